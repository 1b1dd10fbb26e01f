/*
 * Returns a new FixPsdActivity_ViewBinding for the target; it binds the views and serves as the
 * Unbinder.
 */
package com.weltetor.ui.mine;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FixPsdActivity_ViewBinder implements ViewBinder<FixPsdActivity> {
  @Override
  public Unbinder bind(Finder finder, FixPsdActivity target, Object source) {
    return new FixPsdActivity_ViewBinding<>(target, finder, source);
  }
}
