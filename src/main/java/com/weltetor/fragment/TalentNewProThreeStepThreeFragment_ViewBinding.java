/*
 * Assigns the fragment's two buttons and three text fields by looking each id up in source and
 * casting it to the declared type; a required view that is missing makes the lookup fail, using
 * the quoted field name in its message. unbind nulls those fields and drops the target, and
 * calling it a second time throws IllegalStateException.
 */
package com.weltetor.fragment;

import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.weltetor.R;

public class TalentNewProThreeStepThreeFragment_ViewBinding<T extends TalentNewProThreeStepThreeFragment> implements Unbinder {
  protected T target;

  public TalentNewProThreeStepThreeFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.btn_next_step = finder.findRequiredViewAsType(source, R.id.btn_next_step, "field 'btn_next_step'", Button.class);
    target.btn_back_pre = finder.findRequiredViewAsType(source, R.id.btn_back_pre, "field 'btn_back_pre'", Button.class);
    target.et_fee_include = finder.findRequiredViewAsType(source, R.id.et_fee_include, "field 'et_fee_include'", EditText.class);
    target.et_fee_no_include = finder.findRequiredViewAsType(source, R.id.et_fee_no_include, "field 'et_fee_no_include'", EditText.class);
    target.et_pre_need_know = finder.findRequiredViewAsType(source, R.id.et_pre_need_know, "field 'et_pre_need_know'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is cleared at the end of unbind, so this guards against a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btn_next_step = null;
    target.btn_back_pre = null;
    target.et_fee_include = null;
    target.et_fee_no_include = null;
    target.et_pre_need_know = null;

    this.target = null;
  }
}
