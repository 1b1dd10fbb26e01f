/*
 * Butter Knife binder for SeeMorePicActivity; bind delegates every view lookup to a new
 * SeeMorePicActivity_ViewBinding.
 */
package com.weltetor.ui.product;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SeeMorePicActivity_ViewBinder implements ViewBinder<SeeMorePicActivity> {
  @Override
  public Unbinder bind(Finder finder, SeeMorePicActivity target, Object source) {
    return new SeeMorePicActivity_ViewBinding<>(target, finder, source);
  }
}
