/*
 * Lets ButterKnife create a DaPeopleFragmentM_ViewBinding for a DaPeopleFragmentM and a view
 * source, returned as its Unbinder.
 */
package com.weltetor.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DaPeopleFragmentM_ViewBinder implements ViewBinder<DaPeopleFragmentM> {
  @Override public Unbinder bind(Finder finder, DaPeopleFragmentM target, Object source) {
    return new DaPeopleFragmentM_ViewBinding<>(target, finder, source);
  }
}
