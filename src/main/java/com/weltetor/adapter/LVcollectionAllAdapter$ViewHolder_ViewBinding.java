/*
 * Finds the nine views of a collection row by id, casts each one to its widget type and stores it
 * in a LVcollectionAllAdapter.ViewHolder. Unbind later clears those fields and the target
 * reference, so the holder stops pointing at the views.
 */
package com.weltetor.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.weltetor.R;

public class LVcollectionAllAdapter$ViewHolder_ViewBinding<T extends LVcollectionAllAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public LVcollectionAllAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // ll_layout fills the field named layout and ll_all fills all_layout; the quoted names are
    // what a failed lookup reports.
    target.layout = finder.findRequiredViewAsType(source, R.id.ll_layout, "field 'layout'", LinearLayout.class);
    target.all_layout = finder.findRequiredViewAsType(source, R.id.ll_all, "field 'all_layout'", LinearLayout.class);
    target.tvshow_shixiao = finder.findRequiredViewAsType(source, R.id.tv_show_shixiao, "field 'tvshow_shixiao'", TextView.class);
    // btn_edit is cast to CheckBox, so the layout must put a CheckBox there or the lookup throws.
    target.btnEdit = finder.findRequiredViewAsType(source, R.id.btn_edit, "field 'btnEdit'", CheckBox.class);
    target.ivProductsonItem = finder.findRequiredViewAsType(source, R.id.iv_productson_item, "field 'ivProductsonItem'", ImageView.class);
    target.tvSheying = finder.findRequiredViewAsType(source, R.id.tv_sheying, "field 'tvSheying'", TextView.class);
    target.tvWeizhi = finder.findRequiredViewAsType(source, R.id.tv_weizhi, "field 'tvWeizhi'", TextView.class);
    target.tvMiaoshu = finder.findRequiredViewAsType(source, R.id.tv_miaoshu, "field 'tvMiaoshu'", TextView.class);
    target.tvJiage = finder.findRequiredViewAsType(source, R.id.tv_jiage, "field 'tvJiage'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, since target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layout = null;
    target.all_layout = null;
    target.tvshow_shixiao = null;
    target.btnEdit = null;
    target.ivProductsonItem = null;
    target.tvSheying = null;
    target.tvWeizhi = null;
    target.tvMiaoshu = null;
    target.tvJiage = null;

    this.target = null;
  }
}
