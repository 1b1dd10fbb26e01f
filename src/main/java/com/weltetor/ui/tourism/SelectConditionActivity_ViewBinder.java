/*
 * Butter Knife entry point: bind passes the activity, finder and source to a new
 * SelectConditionActivity_ViewBinding, which does the lookups and is returned as the Unbinder.
 */
package com.weltetor.ui.tourism;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class SelectConditionActivity_ViewBinder implements ViewBinder<SelectConditionActivity> {
  @Override
  public Unbinder bind(Finder finder, SelectConditionActivity target, Object source) {
    return new SelectConditionActivity_ViewBinding<>(target, finder, source);
  }
}
