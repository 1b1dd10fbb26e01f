/*
 * Butter Knife calls bind to attach views to AMasterFragment_M; it returns a new
 * AMasterFragment_M_ViewBinding, which serves as the Unbinder.
 */
package com.weltetor.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AMasterFragment_M_ViewBinder implements ViewBinder<AMasterFragment_M> {
  @Override public Unbinder bind(Finder finder, AMasterFragment_M target, Object source) {
    return new AMasterFragment_M_ViewBinding<>(target, finder, source);
  }
}
