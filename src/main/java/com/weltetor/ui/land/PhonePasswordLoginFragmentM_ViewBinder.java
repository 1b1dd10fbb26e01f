/*
 * Gives ButterKnife a binding for PhonePasswordLoginFragmentM by constructing
 * PhonePasswordLoginFragmentM_ViewBinding.
 */
package com.weltetor.ui.land;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PhonePasswordLoginFragmentM_ViewBinder implements ViewBinder<PhonePasswordLoginFragmentM> {
  @Override public Unbinder bind(Finder finder, PhonePasswordLoginFragmentM target, Object source) {
    return new PhonePasswordLoginFragmentM_ViewBinding<>(target, finder, source);
  }
}
