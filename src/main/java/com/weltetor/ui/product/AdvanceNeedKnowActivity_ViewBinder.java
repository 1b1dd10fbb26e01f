/*
 * Factory for the binding library: bind builds an AdvanceNeedKnowActivity_ViewBinding, which looks
 * up the views and later acts as the Unbinder.
 */
package com.weltetor.ui.product;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AdvanceNeedKnowActivity_ViewBinder implements ViewBinder<AdvanceNeedKnowActivity> {
  @Override
  public Unbinder bind(Finder finder, AdvanceNeedKnowActivity target, Object source) {
    return new AdvanceNeedKnowActivity_ViewBinding<>(target, finder, source);
  }
}
