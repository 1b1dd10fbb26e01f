/*
 * Implements ButterKnife's ViewBinder for GoToTalentActivity by handing each bind call to a new
 * GoToTalentActivity_ViewBinding, which is returned as the Unbinder.
 */
package com.weltetor.ui.talent;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GoToTalentActivity_ViewBinder implements ViewBinder<GoToTalentActivity> {
  @Override public Unbinder bind(Finder finder, GoToTalentActivity target, Object source) {
    return new GoToTalentActivity_ViewBinding<>(target, finder, source);
  }
}
