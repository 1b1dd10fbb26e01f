/*
 * Assigns ten view fields of an OrderFillActivity from its layout and sets each back to null in
 * unbind. The constructor must finish before unbind is called. A second unbind throws, because
 * target is cleared at the end of the first.
 */
package com.weltetor.ui.product;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.weltetor.R;

public class OrderFillActivity_ViewBinding<T extends OrderFillActivity> implements Unbinder {
  protected T target;

  /**
   * Lookups run in field order and stop at the first missing id or wrong view type, with an
   * exception naming that field. The fields after that point stay unset, while those before it
   * remain assigned.
   */
  public OrderFillActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.iv_back_arrow = finder.findRequiredViewAsType(source, R.id.iv_back_arrow, "field 'iv_back_arrow'", ImageView.class);
    target.iv_contact = finder.findRequiredViewAsType(source, R.id.iv_contact, "field 'iv_contact'", ImageView.class);
    target.et_name = finder.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_phone = finder.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    // The field and id names differ here, and also for tv_toatalmoney and btn_next_step. The id
    // given decides which layout view is bound; the field name only appears in the error text.
    target.tv_arr = finder.findRequiredViewAsType(source, R.id.tv__fill_arr, "field 'tv_arr'", TextView.class);
    target.tv_choose_number = finder.findRequiredViewAsType(source, R.id.tv_choose_number, "field 'tv_choose_number'", TextView.class);
    target.tv_toatalmoney = finder.findRequiredViewAsType(source, R.id.tv_totalmoney, "field 'tv_toatalmoney'", TextView.class);
    target.et_special_need = finder.findRequiredViewAsType(source, R.id.et_special_need, "field 'et_special_need'", EditText.class);
    target.btn_next_step = finder.findRequiredViewAsType(source, R.id.btn_next_step_to, "field 'btn_next_step'", Button.class);
    target.rb_order_service = finder.findRequiredViewAsType(source, R.id.rb_order_service, "field 'rb_order_service'", RadioButton.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws because the first unbind ended by nulling target, so a repeated call fails here
    // instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_back_arrow = null;
    target.iv_contact = null;
    target.et_name = null;
    target.et_phone = null;
    target.tv_arr = null;
    target.tv_choose_number = null;
    target.tv_toatalmoney = null;
    target.et_special_need = null;
    target.btn_next_step = null;
    target.rb_order_service = null;

    this.target = null;
  }
}
