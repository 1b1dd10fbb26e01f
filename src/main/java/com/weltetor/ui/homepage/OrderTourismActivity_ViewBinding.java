/*
 * Fills OrderTourismActivity's eight annotated view fields by looking each one up by resource id
 * and casting it to its declared type. unbind sets all of them back to null.
 * OrderTourismActivity's setup and click handlers read these fields, so they rely on this binding
 * having been made.
 */
package com.weltetor.ui.homepage;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.weltetor.R;

public class OrderTourismActivity_ViewBinding<T extends OrderTourismActivity> implements Unbinder {
  protected T target;

  public OrderTourismActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

      // Each description string names the field, to identify it in the error raised when the id is
      // missing or its view has another type.
      target.iv_back_arrow = finder.findRequiredViewAsType(source, R.id.iv_back_arrow, "field 'iv_back_arrow'", ImageView.class);
      target.et_other_need = finder.findRequiredViewAsType(source, R.id.et_other_need, "field 'et_other_need'", EditText.class);
      target.tv_choose_number = finder.findRequiredViewAsType(source, R.id.tv_choose_number, "field 'tv_choose_number'", TextView.class);
      target.btn_need = finder.findRequiredViewAsType(source, R.id.btn_need, "field 'btn_need'", Button.class);
      target.et_arr = finder.findRequiredViewAsType(source, R.id.et_arr, "field 'et_arr'", EditText.class);
      target.et_name = finder.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
      target.et_phone = finder.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
      target.et_mail = finder.findRequiredViewAsType(source, R.id.et_mail, "field 'et_mail'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws. After the first call, all eight activity
    // fields are null, so any later use of them in the activity would fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.iv_back_arrow = null;
      target.et_other_need = null;
      target.tv_choose_number = null;
      target.btn_need = null;
      target.et_arr = null;
      target.et_name = null;
      target.et_phone = null;
      target.et_mail = null;

    // Clearing the reference ends this binding's hold on the activity and marks the binding as
    // used.
    this.target = null;
  }
}
