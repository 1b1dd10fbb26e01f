/*
 * Binds the five OrdinaryLoginFragmentM fields to views in the source. Clicks on the login button,
 * the register link and the forgot-password link go to onViewClicked, which switches on the view
 * id. The clicked views are also held in their own fields, so unbind can detach their listeners
 * after clearing the target's fields. Construction fails if any required view is absent or of
 * another type.
 */
package com.weltetor.ui.land;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.weltetor.R;

public class OrdinaryLoginFragmentM_ViewBinding<T extends OrdinaryLoginFragmentM> implements Unbinder {
  protected T target;

  private View view2131624852;

  private View view2131624853;

  private View view2131624854;

  public OrdinaryLoginFragmentM_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.etPhoneNumber = finder.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", EditText.class);
    target.etPassword = finder.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    view = finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = finder.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    view2131624852 = view;
    // Each listener captures target, so the fragment stays reachable from the view until unbind
    // sets the listener to null.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
    target.tvRegister = finder.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    view2131624853 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_forget_password, "field 'tvForgetPassword' and method 'onViewClicked'");
    target.tvForgetPassword = finder.castView(view, R.id.tv_forget_password, "field 'tvForgetPassword'", TextView.class);
    view2131624854 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind: target is nulled at the end of this method, so a repeat call
    // fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etPhoneNumber = null;
    target.etPassword = null;
    target.btnLogin = null;
    target.tvRegister = null;
    target.tvForgetPassword = null;

    // Listeners are detached and the view fields cleared, so afterwards this object holds neither
    // the views nor the fragment.
    view2131624852.setOnClickListener(null);
    view2131624852 = null;
    view2131624853.setOnClickListener(null);
    view2131624853 = null;
    view2131624854.setOnClickListener(null);
    view2131624854 = null;

    this.target = null;
  }
}
