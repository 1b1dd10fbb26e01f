/*
 * Fills the five TextView fields of the order-list holder by id from source through the finder,
 * and clears them again in unbind.
 */
package com.weltetor.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.weltetor.R;

public class LVDROrderAdapter$ViewHolder_ViewBinding<T extends LVDROrderAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public LVDROrderAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType needs each id present in source and the view assignable to TextView,
    // and fails with the quoted field name in its message otherwise.
    target.tvZhuangtai1 = finder.findRequiredViewAsType(source, R.id.tv_zhuangtai1, "field 'tvZhuangtai1'", TextView.class);
    target.tvDingdanhao = finder.findRequiredViewAsType(source, R.id.tv_dingdanhao, "field 'tvDingdanhao'", TextView.class);
    target.tvChanpinMingcheng = finder.findRequiredViewAsType(source, R.id.tv_chanpin_mingcheng, "field 'tvChanpinMingcheng'", TextView.class);
    target.tvDingdanJinE = finder.findRequiredViewAsType(source, R.id.tv_dingdan_jin_e, "field 'tvDingdanJinE'", TextView.class);
    target.tvChuxingRiqi = finder.findRequiredViewAsType(source, R.id.tv_chuxing_riqi, "field 'tvChuxingRiqi'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvZhuangtai1 = null;
    target.tvDingdanhao = null;
    target.tvChanpinMingcheng = null;
    target.tvDingdanJinE = null;
    target.tvChuxingRiqi = null;

    this.target = null;
  }
}
