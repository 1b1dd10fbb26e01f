/*
 * Factory for the binding library: bind returns a new OrderSucceedActivity_ViewBinding, which
 * looks up the four views and acts as their Unbinder.
 */
package com.weltetor.ui.product;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderSucceedActivity_ViewBinder implements ViewBinder<OrderSucceedActivity> {
  @Override
  public Unbinder bind(Finder finder, OrderSucceedActivity target, Object source) {
    return new OrderSucceedActivity_ViewBinding<>(target, finder, source);
  }
}
