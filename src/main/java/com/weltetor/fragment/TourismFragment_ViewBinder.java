/*
 * Hands TourismFragment binding to TourismFragment_ViewBinding with target, finder and source,
 * returning the Unbinder that undoes it.
 */
package com.weltetor.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TourismFragment_ViewBinder implements ViewBinder<TourismFragment> {
  @Override
  public Unbinder bind(Finder finder, TourismFragment target, Object source) {
    return new TourismFragment_ViewBinding<>(target, finder, source);
  }
}
