/*
 * ButterKnife ViewBinder for PhoneNumberRegister; bind just builds and returns a
 * PhoneNumberRegister_ViewBinding for the target, finder and source.
 */
package com.weltetor.ui.land;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PhoneNumberRegister_ViewBinder implements ViewBinder<PhoneNumberRegister> {
  @Override
  public Unbinder bind(Finder finder, PhoneNumberRegister target, Object source) {
    return new PhoneNumberRegister_ViewBinding<>(target, finder, source);
  }
}
