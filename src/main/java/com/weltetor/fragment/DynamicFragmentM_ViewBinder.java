/*
 * Supplies ButterKnife's binder for DynamicFragmentM, handing every view lookup to a new binding
 * object.
 */
package com.weltetor.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DynamicFragmentM_ViewBinder implements ViewBinder<DynamicFragmentM> {
  @Override
  public Unbinder bind(Finder finder, DynamicFragmentM target, Object source) {
    // The returned Unbinder later clears those fields.
    return new DynamicFragmentM_ViewBinding<>(target, finder, source);
  }
}
