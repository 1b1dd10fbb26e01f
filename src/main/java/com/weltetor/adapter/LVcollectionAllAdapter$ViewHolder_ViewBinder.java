/*
 * Gives ButterKnife a factory for LVcollectionAllAdapter.ViewHolder: bind returns a new binding
 * that fills all nine of the holder's view fields from source.
 */
package com.weltetor.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LVcollectionAllAdapter$ViewHolder_ViewBinder implements ViewBinder<LVcollectionAllAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, LVcollectionAllAdapter.ViewHolder target, Object source) {
    return new LVcollectionAllAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
