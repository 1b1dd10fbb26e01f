/*
 * Lets ButterKnife bind a TalentFragment by creating a TalentFragment_ViewBinding for it.
 */
package com.weltetor.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TalentFragment_ViewBinder implements ViewBinder<TalentFragment> {
  @Override public Unbinder bind(final Finder finder, TalentFragment target, Object source) {
    return new TalentFragment_ViewBinding<>(target, finder, source);
  }
}
