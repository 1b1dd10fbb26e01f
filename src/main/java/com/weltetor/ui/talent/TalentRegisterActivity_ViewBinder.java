/*
 * Creates the binding for a TalentRegisterActivity, so its view lookups and click wiring happen
 * when bind is called.
 */
package com.weltetor.ui.talent;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TalentRegisterActivity_ViewBinder implements ViewBinder<TalentRegisterActivity> {
  @Override public Unbinder bind(Finder finder, TalentRegisterActivity target, Object source) {
    return new TalentRegisterActivity_ViewBinding<>(target, finder, source);
  }
}
