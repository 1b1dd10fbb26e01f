/*
 * Factory for the binding library: bind returns a new OrderFillActivity_ViewBinding, which
 * performs the lookups and later undoes them.
 */
package com.weltetor.ui.product;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderFillActivity_ViewBinder implements ViewBinder<OrderFillActivity> {
  @Override
  public Unbinder bind(Finder finder, OrderFillActivity target, Object source) {
    return new OrderFillActivity_ViewBinding<>(target, finder, source);
  }
}
