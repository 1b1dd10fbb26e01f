/*
 * Butter Knife entry point for LVMoreNewsAdapter.ViewHolder: bind creates a ViewBinding that fills
 * the holder's fields and returns it as the Unbinder.
 */
package com.weltetor.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LVMoreNewsAdapter$ViewHolder_ViewBinder implements ViewBinder<LVMoreNewsAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, LVMoreNewsAdapter.ViewHolder target, Object source) {
    return new LVMoreNewsAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
