/*
 * Builds a CollectionAllFragment_ViewBinding for the target and source and returns it as the
 * Unbinder that later releases it.
 */
package com.weltetor.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CollectionAllFragment_ViewBinder implements ViewBinder<CollectionAllFragment> {
  @Override public Unbinder bind(Finder finder, CollectionAllFragment target, Object source) {
    return new CollectionAllFragment_ViewBinding<>(target, finder, source);
  }
}
