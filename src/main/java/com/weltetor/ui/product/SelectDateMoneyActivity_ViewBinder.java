/*
 * Butter Knife binder for SelectDateMoneyActivity; bind delegates all view lookups to a new
 * SelectDateMoneyActivity_ViewBinding.
 */
package com.weltetor.ui.product;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SelectDateMoneyActivity_ViewBinder implements ViewBinder<SelectDateMoneyActivity> {
  @Override
  public Unbinder bind(Finder finder, SelectDateMoneyActivity target, Object source) {
    return new SelectDateMoneyActivity_ViewBinding<>(target, finder, source);
  }
}
