/*
 * Butter Knife binder for the feed holder: bind builds the binding that fills the holder's views
 * from source and hands it back as the Unbinder.
 */
package com.weltetor.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LVDyanmicAdapter$ViewHolder_ViewBinder implements ViewBinder<LVDyanmicAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, LVDyanmicAdapter.ViewHolder target, Object source) {
    return new LVDyanmicAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
