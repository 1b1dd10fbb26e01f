/*
 * Creates the binding that wires DROrderInfoActivity's annotated views and back-button click
 * against a given source.
 */
package com.weltetor.ui.talent;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DROrderInfoActivity_ViewBinder implements ViewBinder<DROrderInfoActivity> {
  @Override
  public Unbinder bind(Finder finder, DROrderInfoActivity target, Object source) {
    return new DROrderInfoActivity_ViewBinding<>(target, finder, source);
  }
}
