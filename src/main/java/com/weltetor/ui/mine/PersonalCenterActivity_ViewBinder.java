/*
 * Creates a PersonalCenterActivity_ViewBinding for the given PersonalCenterActivity and returns it
 * as the Unbinder for that screen.
 */
package com.weltetor.ui.mine;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PersonalCenterActivity_ViewBinder implements ViewBinder<PersonalCenterActivity> {
  @Override public Unbinder bind(Finder finder, PersonalCenterActivity target, Object source) {
    return new PersonalCenterActivity_ViewBinding<>(target, finder, source);
  }
}
