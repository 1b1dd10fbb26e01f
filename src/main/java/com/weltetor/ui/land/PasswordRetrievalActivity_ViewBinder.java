/*
 * Creates a PasswordRetrievalActivity_ViewBinding for the target and source and returns it as the
 * Unbinder that later clears those bindings.
 */
package com.weltetor.ui.land;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PasswordRetrievalActivity_ViewBinder implements ViewBinder<PasswordRetrievalActivity> {
  @Override
  public Unbinder bind(Finder finder, PasswordRetrievalActivity target, Object source) {
    return new PasswordRetrievalActivity_ViewBinding<>(target, finder, source);
  }
}
