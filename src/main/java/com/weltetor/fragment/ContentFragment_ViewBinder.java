/*
 * Lets ButterKnife create a ContentFragment_ViewBinding for a ContentFragment and a view source,
 * returned as its Unbinder.
 */
package com.weltetor.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ContentFragment_ViewBinder implements ViewBinder<ContentFragment> {
  @Override public Unbinder bind(Finder finder, ContentFragment target, Object source) {
    return new ContentFragment_ViewBinding<>(target, finder, source);
  }
}
