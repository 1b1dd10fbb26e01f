/*
 * Binds the four view fields that OrderSucceedActivity reads in setup and initView, and nulls them
 * in unbind. target doubles as the bound flag, so unbind throws if it is called twice.
 */
package com.weltetor.ui.product;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.weltetor.R;

public class OrderSucceedActivity_ViewBinding<T extends OrderSucceedActivity> implements Unbinder {
  protected T target;

  public OrderSucceedActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // iv_back takes its view from id iv_ordersucceed_back_arrow, the same id the activity's
    // onClick switches on.
    target.iv_back = finder.findRequiredViewAsType(source, R.id.iv_ordersucceed_back_arrow, "field 'iv_back'", ImageView.class);
    target.tv_togo_order = finder.findRequiredViewAsType(source, R.id.tv_togo_order, "field 'tv_togo_order'", TextView.class);
    target.tv_tohomepage = finder.findRequiredViewAsType(source, R.id.tv_tohomepage, "field 'tv_tohomepage'", TextView.class);
    target.tv_order_number = finder.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tv_order_number'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_back = null;
    target.tv_togo_order = null;
    target.tv_tohomepage = null;
    target.tv_order_number = null;

    this.target = null;
  }
}
