/*
 * Butter Knife binder for the fragment; each bind call creates a fresh binding, which does the
 * view lookups right away.
 */
package com.weltetor.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AProductFragment_M_ViewBinder implements ViewBinder<AProductFragment_M> {
  @Override public Unbinder bind(Finder finder, AProductFragment_M target, Object source) {
    return new AProductFragment_M_ViewBinding<>(target, finder, source);
  }
}
