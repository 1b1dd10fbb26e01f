/*
 * Hands the fragment and source to OrdinaryLoginFragmentM_ViewBinding and returns that instance as
 * the Unbinder that clears its bindings.
 */
package com.weltetor.ui.land;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrdinaryLoginFragmentM_ViewBinder implements ViewBinder<OrdinaryLoginFragmentM> {
  @Override
  public Unbinder bind(Finder finder, OrdinaryLoginFragmentM target, Object source) {
    return new OrdinaryLoginFragmentM_ViewBinding<>(target, finder, source);
  }
}
