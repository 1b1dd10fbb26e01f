/*
 * Gives ButterKnife a binding for PhonePasswordLoginActivity by constructing
 * PhonePasswordLoginActivity_ViewBinding, whose constructor does all the view lookups.
 */
package com.weltetor.ui.land;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PhonePasswordLoginActivity_ViewBinder implements ViewBinder<PhonePasswordLoginActivity> {
  @Override public Unbinder bind(Finder finder, PhonePasswordLoginActivity target, Object source) {
    return new PhonePasswordLoginActivity_ViewBinding<>(target, finder, source);
  }
}
