/*
 * Sets FixPsdActivity's back arrow, confirm button and old-password field from views found by id
 * in source, and sets them to null in unbind. Because the lookups are required, a missing view or
 * one of the wrong type fails at binding time.
 */
package com.weltetor.ui.mine;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.weltetor.R;

public class FixPsdActivity_ViewBinding<T extends FixPsdActivity> implements Unbinder {
  protected T target;

  public FixPsdActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.iv_fix_psd = finder.findRequiredViewAsType(source, R.id.iv_fix_psd, "field 'iv_fix_psd'", ImageView.class);
    target.btn_sure = finder.findRequiredViewAsType(source, R.id.btn_sure, "field 'btn_sure'", Button.class);
    target.et_old_psd = finder.findRequiredViewAsType(source, R.id.et_old_psd, "field 'et_old_psd'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared last, which marks the binding as used, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_fix_psd = null;
    target.btn_sure = null;
    target.et_old_psd = null;

    this.target = null;
  }
}
