/*
 * Gives ButterKnife an AddRouteActivity_ViewBinding for an activity, which finds and assigns its
 * annotated views.
 */
package com.weltetor.ui.talent;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddRouteActivity_ViewBinder implements ViewBinder<AddRouteActivity> {
  @Override public Unbinder bind(Finder finder, AddRouteActivity target, Object source) {
    return new AddRouteActivity_ViewBinding<>(target, finder, source);
  }
}
