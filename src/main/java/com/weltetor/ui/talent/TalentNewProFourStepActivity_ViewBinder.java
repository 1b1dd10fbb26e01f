/*
 * Builds a TalentNewProFourStepActivity_ViewBinding for the given activity and source and returns
 * it as the Unbinder that later releases the bound views.
 */
package com.weltetor.ui.talent;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TalentNewProFourStepActivity_ViewBinder implements ViewBinder<TalentNewProFourStepActivity> {
  @Override public Unbinder bind(Finder finder, TalentNewProFourStepActivity target, Object source) {
    return new TalentNewProFourStepActivity_ViewBinding<>(target, finder, source);
  }
}
