/*
 * Binds an AStrategyFragment_M for ButterKnife by passing the target, finder and source to a new
 * AStrategyFragment_M_ViewBinding, which is returned as the Unbinder.
 */
package com.weltetor.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AStrategyFragment_M_ViewBinder implements ViewBinder<AStrategyFragment_M> {
  @Override
  public Unbinder bind(Finder finder, AStrategyFragment_M target, Object source) {
    return new AStrategyFragment_M_ViewBinding<>(target, finder, source);
  }
}
