/*
 * Looks up the two images and three texts of a strategy row by id, casts each one and stores it in
 * a LVStrategyAdapter.ViewHolder; unbind nulls those fields.
 */
package com.weltetor.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.weltetor.R;

public class LVStrategyAdapter$ViewHolder_ViewBinding<T extends LVStrategyAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public LVStrategyAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws if the id is missing or is not of the requested widget class, and the
    // quoted field name appears in that error.
    target.ivStrategyItem = finder.findRequiredViewAsType(source, R.id.iv_strategy_item, "field 'ivStrategyItem'", ImageView.class);
    target.tvDaBaioti = finder.findRequiredViewAsType(source, R.id.tv_da_baioti, "field 'tvDaBaioti'", TextView.class);
    target.tvXiaoBiaoti = finder.findRequiredViewAsType(source, R.id.tv_xiao_biaoti, "field 'tvXiaoBiaoti'", TextView.class);
    target.ivPhoto = finder.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivStrategyItem = null;
    target.tvDaBaioti = null;
    target.tvXiaoBiaoti = null;
    target.ivPhoto = null;
    target.tvName = null;

    this.target = null;
  }
}
