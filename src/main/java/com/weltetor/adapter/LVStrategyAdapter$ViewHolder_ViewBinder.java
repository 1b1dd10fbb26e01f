/*
 * Gives ButterKnife a factory for LVStrategyAdapter.ViewHolder: bind returns a new binding that
 * fills the holder's five view fields from source.
 */
package com.weltetor.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LVStrategyAdapter$ViewHolder_ViewBinder implements ViewBinder<LVStrategyAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, LVStrategyAdapter.ViewHolder target, Object source) {
    return new LVStrategyAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
