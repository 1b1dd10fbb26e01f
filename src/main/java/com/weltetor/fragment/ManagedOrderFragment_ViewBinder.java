/*
 * Gives ButterKnife a ManagedOrderFragment_ViewBinding for each bind request, which fills the
 * fragment's annotated view fields from the source.
 */
package com.weltetor.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ManagedOrderFragment_ViewBinder implements ViewBinder<ManagedOrderFragment> {
  @Override public Unbinder bind(Finder finder, ManagedOrderFragment target, Object source) {
    return new ManagedOrderFragment_ViewBinding<>(target, finder, source);
  }
}
