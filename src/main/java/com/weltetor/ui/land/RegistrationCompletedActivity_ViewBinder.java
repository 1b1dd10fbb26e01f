/*
 * Answers a bind request by returning a new RegistrationCompletedActivity_ViewBinding built from
 * the target, finder and source as its Unbinder.
 */
package com.weltetor.ui.land;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RegistrationCompletedActivity_ViewBinder implements ViewBinder<RegistrationCompletedActivity> {
  @Override public Unbinder bind(Finder finder, RegistrationCompletedActivity target, Object source) {
    return new RegistrationCompletedActivity_ViewBinding<>(target, finder, source);
  }
}
