/*
 * Hands ButterKnife a MyOrderDetailActivity_ViewBinding for the given activity, so its views are
 * looked up when binding starts.
 */
package com.weltetor.ui.mine;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyOrderDetailActivity_ViewBinder implements ViewBinder<MyOrderDetailActivity> {
  @Override public Unbinder bind(Finder finder, MyOrderDetailActivity target, Object source) {
    return new MyOrderDetailActivity_ViewBinding<>(target, finder, source);
  }
}
