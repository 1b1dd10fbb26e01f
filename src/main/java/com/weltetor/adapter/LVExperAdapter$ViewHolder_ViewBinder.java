/*
 * Gives ButterKnife a factory for LVExperAdapter.ViewHolder: bind returns a new binding that fills
 * the holder's view fields from source.
 */
package com.weltetor.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LVExperAdapter$ViewHolder_ViewBinder implements ViewBinder<LVExperAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, LVExperAdapter.ViewHolder target, Object source) {
    return new LVExperAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
