/*
 * Assigns the two buttons and the feature text field of a TalentNewProThreeOneFragment from the
 * source view, and nulls them on unbind.
 */
package com.weltetor.fragment;

import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.weltetor.R;

public class TalentNewProThreeOneFragment_ViewBinding<T extends TalentNewProThreeOneFragment> implements Unbinder {
  protected T target;

  public TalentNewProThreeOneFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.btn_next_step = finder.findRequiredViewAsType(source, R.id.btn_next_step, "field 'btn_next_step'", Button.class);
    target.btn_back_pre = finder.findRequiredViewAsType(source, R.id.btn_back_pre, "field 'btn_back_pre'", Button.class);
    target.et_pro = finder.findRequiredViewAsType(source, R.id.et_pro, "field 'et_pro'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second unbind, as target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btn_next_step = null;
    target.btn_back_pre = null;
    target.et_pro = null;

    this.target = null;
  }
}
