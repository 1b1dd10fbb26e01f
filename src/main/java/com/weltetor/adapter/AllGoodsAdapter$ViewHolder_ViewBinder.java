/*
 * Factory that ButterKnife calls to bind an AllGoodsAdapter ViewHolder: bind creates the
 * ViewBinding that looks up the views and returns it as the Unbinder.
 */
package com.weltetor.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AllGoodsAdapter$ViewHolder_ViewBinder implements ViewBinder<AllGoodsAdapter.ViewHolder> {
  public AllGoodsAdapter$ViewHolder_ViewBinder() {
  }

  public Unbinder bind(Finder finder, AllGoodsAdapter.ViewHolder target, Object source) {
    return new AllGoodsAdapter$ViewHolder_ViewBinding(target, finder, source);
  }
}
