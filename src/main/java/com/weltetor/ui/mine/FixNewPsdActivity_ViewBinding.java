/*
 * Binds FixNewPsdActivity's back arrow, confirm button and password field by id from source, and
 * clears them in unbind. The arrow's field name differs from its id: the lookup uses
 * iv_fix_new_psd_back but stores the view in iv_new_psd_back. The activity's onClick switches on
 * the id, not on the field name.
 */
package com.weltetor.ui.mine;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.weltetor.R;

public class FixNewPsdActivity_ViewBinding<T extends FixNewPsdActivity> implements Unbinder {
  protected T target;

  public FixNewPsdActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.iv_new_psd_back = finder.findRequiredViewAsType(source, R.id.iv_fix_new_psd_back, "field 'iv_new_psd_back'", ImageView.class);
    target.btn_sure = finder.findRequiredViewAsType(source, R.id.btn_sure, "field 'btn_sure'", Button.class);
    target.et_new_psd = finder.findRequiredViewAsType(source, R.id.et_new_psd, "field 'et_new_psd'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_new_psd_back = null;
    target.btn_sure = null;
    target.et_new_psd = null;

    this.target = null;
  }
}
