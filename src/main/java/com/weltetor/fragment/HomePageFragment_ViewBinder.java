/*
 * Bridges ButterKnife's ViewBinder to HomePageFragment: bind builds a
 * HomePageFragment_ViewBinding, which fills the view fields and serves as the returned Unbinder.
 */
package com.weltetor.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomePageFragment_ViewBinder implements ViewBinder<HomePageFragment> {
  @Override public Unbinder bind(Finder finder, HomePageFragment target, Object source) {
    return new HomePageFragment_ViewBinding<>(target, finder, source);
  }
}
