/*
 * Builds the FixNewPsdActivity_ViewBinding that fills the activity's views and returns it as the
 * Unbinder for later cleanup.
 */
package com.weltetor.ui.mine;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FixNewPsdActivity_ViewBinder implements ViewBinder<FixNewPsdActivity> {
  @Override
  public Unbinder bind(Finder finder, FixNewPsdActivity target, Object source) {
    return new FixNewPsdActivity_ViewBinding<>(target, finder, source);
  }
}
