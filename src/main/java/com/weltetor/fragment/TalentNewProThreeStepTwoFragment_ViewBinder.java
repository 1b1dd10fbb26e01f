/*
 * Creates the ViewBinding for TalentNewProThreeStepTwoFragment, which fills its list and two
 * button fields; the returned Unbinder clears them again.
 */
package com.weltetor.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TalentNewProThreeStepTwoFragment_ViewBinder implements ViewBinder<TalentNewProThreeStepTwoFragment> {
  @Override
  public Unbinder bind(Finder finder, TalentNewProThreeStepTwoFragment target, Object source) {
    return new TalentNewProThreeStepTwoFragment_ViewBinding<>(target, finder, source);
  }
}
