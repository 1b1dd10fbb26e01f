/*
 * Looks up the pay screen's five views by id and stores them, cast to their widget types, in
 * PayChooseActivity's fields; unbind nulls the same fields and the target. Construction must come
 * before unbind, and unbind works only once.
 */
package com.weltetor.ui.mine.pays;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.weltetor.R;

public class PayChooseActivity_ViewBinding<T extends PayChooseActivity> implements Unbinder {
  protected T target;

  /**
   * Each lookup throws if the id is missing from source or the view has another type, naming the
   * field in the message.
   */
  public PayChooseActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.iv_paychoose_back_arrow = finder.findRequiredViewAsType(source, R.id.iv_paychoose_back_arrow, "field 'iv_paychoose_back_arrow'", ImageView.class);
    target.btn_topay = finder.findRequiredViewAsType(source, R.id.btn_topay, "field 'btn_topay'", Button.class);
    target.tv_order_number = finder.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tv_order_number'", TextView.class);
    target.tv_ready_pay = finder.findRequiredViewAsType(source, R.id.tv_ready_pay, "field 'tv_ready_pay'", TextView.class);
    target.tv_total_money = finder.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tv_total_money'", EditText.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_paychoose_back_arrow = null;
    target.btn_topay = null;
    target.tv_order_number = null;
    target.tv_ready_pay = null;
    target.tv_total_money = null;

    this.target = null;
  }
}
