/*
 * Butter Knife entry point for PayResultActivity: bind returns the binding that fills its three
 * view fields and later clears them.
 */
package com.weltetor.ui.mine.pays;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PayResultActivity_ViewBinder implements ViewBinder<PayResultActivity> {
  @Override public Unbinder bind(Finder finder, PayResultActivity target, Object source) {
    return new PayResultActivity_ViewBinding<>(target, finder, source);
  }
}
