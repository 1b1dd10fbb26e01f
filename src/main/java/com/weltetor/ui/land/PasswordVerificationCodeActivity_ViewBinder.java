/*
 * ButterKnife ViewBinder for PasswordVerificationCodeActivity; bind only constructs a
 * PasswordVerificationCodeActivity_ViewBinding from the target, finder and source and returns it
 * as the Unbinder.
 */
package com.weltetor.ui.land;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PasswordVerificationCodeActivity_ViewBinder implements ViewBinder<PasswordVerificationCodeActivity> {
  @Override
  public Unbinder bind(Finder finder, PasswordVerificationCodeActivity target, Object source) {
    return new PasswordVerificationCodeActivity_ViewBinding<>(target, finder, source);
  }
}
