/*
 * Connects OrderTourismActivity to ButterKnife: bind returns an OrderTourismActivity_ViewBinding,
 * which fills the activity's view fields and later clears them.
 */
package com.weltetor.ui.homepage;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderTourismActivity_ViewBinder implements ViewBinder<OrderTourismActivity> {
  @Override
  public Unbinder bind(Finder finder, OrderTourismActivity target, Object source) {
    return new OrderTourismActivity_ViewBinding<>(target, finder, source);
  }
}
