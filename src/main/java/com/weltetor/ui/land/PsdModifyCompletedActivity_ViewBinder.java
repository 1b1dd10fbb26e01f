/*
 * Gives ButterKnife a binding for PsdModifyCompletedActivity by constructing
 * PsdModifyCompletedActivity_ViewBinding.
 */
package com.weltetor.ui.land;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PsdModifyCompletedActivity_ViewBinder implements ViewBinder<PsdModifyCompletedActivity> {
  @Override public Unbinder bind(Finder finder, PsdModifyCompletedActivity target, Object source) {
    return new PsdModifyCompletedActivity_ViewBinding<>(target, finder, source);
  }
}
