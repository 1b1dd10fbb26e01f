/*
 * Creates the MoreNewsActivity_ViewBinding that fills the activity's view fields, and returns it
 * as the Unbinder that releases them.
 */
package com.weltetor.ui.talent;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MoreNewsActivity_ViewBinder implements ViewBinder<MoreNewsActivity> {
  @Override
  public Unbinder bind(Finder finder, MoreNewsActivity target, Object source) {
    return new MoreNewsActivity_ViewBinding<>(target, finder, source);
  }
}
