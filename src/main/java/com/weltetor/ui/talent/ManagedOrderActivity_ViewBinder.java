/*
 * Creates a ManagedOrderActivity_ViewBinding for the given target and source and returns it as the
 * Unbinder that later releases those bindings.
 */
package com.weltetor.ui.talent;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ManagedOrderActivity_ViewBinder implements ViewBinder<ManagedOrderActivity> {
  @Override
  public Unbinder bind(Finder finder, ManagedOrderActivity target, Object source) {
    return new ManagedOrderActivity_ViewBinding<>(target, finder, source);
  }
}
