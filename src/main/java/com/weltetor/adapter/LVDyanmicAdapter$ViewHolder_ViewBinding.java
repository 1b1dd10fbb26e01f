/*
 * Fills the thirteen view fields of the feed holder by looking each id up in source through the
 * finder: two LinearLayouts, two ImageViews and nine TextViews. unbind nulls them all. Every
 * lookup is required, so a missing id, or a view that cannot be cast to the given class, stops
 * binding with an error naming the field.
 */
package com.weltetor.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.weltetor.R;

public class LVDyanmicAdapter$ViewHolder_ViewBinding<T extends LVDyanmicAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public LVDyanmicAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.llGonglue = finder.findRequiredViewAsType(source, R.id.ll_gonglue, "field 'llGonglue'", LinearLayout.class);
    target.ivTouxiang = finder.findRequiredViewAsType(source, R.id.iv_touxiang, "field 'ivTouxiang'", ImageView.class);
    target.tvNameDynamic = finder.findRequiredViewAsType(source, R.id.tv_name_dynamic, "field 'tvNameDynamic'", TextView.class);
    target.tvZhiyeDynamic = finder.findRequiredViewAsType(source, R.id.tv_zhiye_dynamic, "field 'tvZhiyeDynamic'", TextView.class);
    // The llDareninfo field takes the ll_dareninfo LinearLayout, so its declared type must stay
    // LinearLayout.
    target.llDareninfo = finder.findRequiredViewAsType(source, R.id.ll_dareninfo, "field 'llDareninfo'", LinearLayout.class);
    target.ivZuopinItem = finder.findRequiredViewAsType(source, R.id.iv_zuopin_item, "field 'ivZuopinItem'", ImageView.class);
    target.tvSheying = finder.findRequiredViewAsType(source, R.id.tv_sheying, "field 'tvSheying'", TextView.class);
    target.tvWeizhi = finder.findRequiredViewAsType(source, R.id.tv_weizhi, "field 'tvWeizhi'", TextView.class);
    target.tvMiaoshu = finder.findRequiredViewAsType(source, R.id.tv_miaoshu, "field 'tvMiaoshu'", TextView.class);
    target.tvJiage = finder.findRequiredViewAsType(source, R.id.tv_jiage, "field 'tvJiage'", TextView.class);
    // The field named tv takes the view with id tv_, and the quoted name is what appears in the
    // error if that view is missing.
    target.tv = finder.findRequiredViewAsType(source, R.id.tv_, "field 'tv'", TextView.class);
    target.bigbiaoti = finder.findRequiredViewAsType(source, R.id.bigbiaoti, "field 'bigbiaoti'", TextView.class);
    target.jieshao = finder.findRequiredViewAsType(source, R.id.jieshao, "field 'jieshao'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind can run once; the target is cleared at the end, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llGonglue = null;
    target.ivTouxiang = null;
    target.tvNameDynamic = null;
    target.tvZhiyeDynamic = null;
    target.llDareninfo = null;
    target.ivZuopinItem = null;
    target.tvSheying = null;
    target.tvWeizhi = null;
    target.tvMiaoshu = null;
    target.tvJiage = null;
    target.tv = null;
    target.bigbiaoti = null;
    target.jieshao = null;

    // Dropping the target reference lets the holder and its views be released from this binding.
    this.target = null;
  }
}
