/*
 * Lets ButterKnife bind a GVContentAdapter.ViewHolder by creating a
 * GVContentAdapter$ViewHolder_ViewBinding for it, which assigns the views and can clear them
 * later.
 */
package com.weltetor.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

 public final class GVContentAdapter$ViewHolder_ViewBinder implements ViewBinder<GVContentAdapter.ViewHolder> {
  @Override public Unbinder bind(Finder finder, GVContentAdapter.ViewHolder target,
      Object source) {
    return new GVContentAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
