/*
 * ButterKnife's factory for DaPeopleActivity: bind creates a DaPeopleActivity_ViewBinding, which
 * assigns the annotated views, and returns it as the Unbinder.
 */
package com.weltetor.ui.detailsinfo;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DaPeopleActivity_ViewBinder implements ViewBinder<DaPeopleActivity> {
  @Override public Unbinder bind(Finder finder, DaPeopleActivity target, Object source) {
    return new DaPeopleActivity_ViewBinding<>(target, finder, source);
  }
}
