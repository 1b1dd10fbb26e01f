/*
 * Binds a TelentNewGoodsActivityOne by passing finder, target and source to a new
 * TelentNewGoodsActivityOne_ViewBinding, whose constructor does every lookup and is the returned
 * Unbinder.
 */
package com.weltetor.ui.talent;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public final class TelentNewGoodsActivityOne_ViewBinder implements ViewBinder<TelentNewGoodsActivityOne> {
  @Override public Unbinder bind(final Finder finder, final TelentNewGoodsActivityOne target, Object source) {
    return new TelentNewGoodsActivityOne_ViewBinding<>(target, finder, source);
  }
}
