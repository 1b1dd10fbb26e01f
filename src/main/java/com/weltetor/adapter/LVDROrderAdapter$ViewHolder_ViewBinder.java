/*
 * Butter Knife binder for the order-list holder: bind creates the binding that fills the holder's
 * views from source and returns it as the Unbinder.
 */
package com.weltetor.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LVDROrderAdapter$ViewHolder_ViewBinder implements ViewBinder<LVDROrderAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, LVDROrderAdapter.ViewHolder target, Object source) {
    return new LVDROrderAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
