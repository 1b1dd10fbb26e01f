/*
 * Lets ButterKnife bind a TabLayoutFragment by creating the TabLayoutFragment_ViewBinding that
 * fills its fields.
 */
package com.weltetor.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TabLayoutFragment_ViewBinder implements ViewBinder<TabLayoutFragment> {
  @Override public Unbinder bind(final Finder finder, TabLayoutFragment target, Object source) {
    return new TabLayoutFragment_ViewBinding<>(target, finder, source);
  }
}
