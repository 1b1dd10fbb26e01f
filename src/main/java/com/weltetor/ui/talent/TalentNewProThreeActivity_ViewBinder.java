/*
 * Creates the TalentNewProThreeActivity_ViewBinding that assigns the activity's four view fields
 * and returns it as their Unbinder.
 */
package com.weltetor.ui.talent;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TalentNewProThreeActivity_ViewBinder implements ViewBinder<TalentNewProThreeActivity> {
  @Override public Unbinder bind(Finder finder, TalentNewProThreeActivity target, Object source) {
    return new TalentNewProThreeActivity_ViewBinding<>(target, finder, source);
  }
}
