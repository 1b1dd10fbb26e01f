/*
 * Lets ButterKnife bind a TalentNewProThreeOneFragment by creating its
 * TalentNewProThreeOneFragment_ViewBinding.
 */
package com.weltetor.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TalentNewProThreeOneFragment_ViewBinder implements ViewBinder<TalentNewProThreeOneFragment> {
  @Override public Unbinder bind(final Finder finder, TalentNewProThreeOneFragment target, Object source) {
    return new TalentNewProThreeOneFragment_ViewBinding<>(target, finder, source);
  }
}
