/*
 * Finds the result screen's back arrow, notice text and pay-again button by id, casts each to its
 * widget type and stores it on PayResultActivity. unbind nulls those three fields and the target,
 * and a second unbind throws. A missing id, or a view of another type, makes construction throw.
 */
package com.weltetor.ui.mine.pays;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.weltetor.R;

public class PayResultActivity_ViewBinding<T extends PayResultActivity> implements Unbinder {
  protected T target;

  public PayResultActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.iv_payresult_back_arrow = finder.findRequiredViewAsType(source, R.id.iv_payresult_back_arrow, "field 'iv_payresult_back_arrow'", ImageView.class);
    target.tv_pay_notify = finder.findRequiredViewAsType(source, R.id.tv_pay_notify, "field 'tv_pay_notify'", TextView.class);
    target.btn_goon_pay = finder.findRequiredViewAsType(source, R.id.btn_goon_pay, "field 'btn_goon_pay'", Button.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_payresult_back_arrow = null;
    target.tv_pay_notify = null;
    target.btn_goon_pay = null;

    this.target = null;
  }
}
