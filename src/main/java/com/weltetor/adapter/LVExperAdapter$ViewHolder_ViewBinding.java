/*
 * Looks up the five views of a product row by id, casts each one to its widget type and stores it
 * in a LVExperAdapter.ViewHolder; unbind nulls those fields again.
 */
package com.weltetor.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.weltetor.R;

public class LVExperAdapter$ViewHolder_ViewBinding<T extends LVExperAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public LVExperAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws rather than returning null when the id is absent or holds
    // another widget type, and the quoted field name labels that error.
    target.ivProductsonItem = finder.findRequiredViewAsType(source, R.id.iv_productson_item, "field 'ivProductsonItem'", ImageView.class);
    target.tvSheying = finder.findRequiredViewAsType(source, R.id.tv_sheying, "field 'tvSheying'", TextView.class);
    target.tvWeizhi = finder.findRequiredViewAsType(source, R.id.tv_weizhi, "field 'tvWeizhi'", TextView.class);
    target.tvMiaoshu = finder.findRequiredViewAsType(source, R.id.tv_miaoshu, "field 'tvMiaoshu'", TextView.class);
    target.tvJiage = finder.findRequiredViewAsType(source, R.id.tv_jiage, "field 'tvJiage'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbind works only once: a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivProductsonItem = null;
    target.tvSheying = null;
    target.tvWeizhi = null;
    target.tvMiaoshu = null;
    target.tvJiage = null;

    this.target = null;
  }
}
