/*
 * Creates the ViewBinding for TalentNewProThreeStepThreeFragment, which fills its five view
 * fields; the returned Unbinder clears them again.
 */
package com.weltetor.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TalentNewProThreeStepThreeFragment_ViewBinder implements ViewBinder<TalentNewProThreeStepThreeFragment> {
  @Override
  public Unbinder bind(Finder finder, TalentNewProThreeStepThreeFragment target, Object source) {
    return new TalentNewProThreeStepThreeFragment_ViewBinding<>(target, finder, source);
  }
}
