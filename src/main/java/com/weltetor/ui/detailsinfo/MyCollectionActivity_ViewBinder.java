/*
 * ButterKnife entry point that binds a MyCollectionActivity by creating a
 * MyCollectionActivity_ViewBinding for it from the finder and source.
 */
package com.weltetor.ui.detailsinfo;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyCollectionActivity_ViewBinder implements ViewBinder<MyCollectionActivity> {
  @Override
  public Unbinder bind(Finder finder, MyCollectionActivity target, Object source) {
    return new MyCollectionActivity_ViewBinding<>(target, finder, source);
  }
}
