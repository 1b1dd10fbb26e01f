/*
 * Connects BannerAdActivity to ButterKnife: bind returns a BannerAdActivity_ViewBinding, which
 * fills the activity's view fields and later clears them.
 */
package com.weltetor.ui.homepage;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BannerAdActivity_ViewBinder implements ViewBinder<BannerAdActivity> {
  @Override
  public Unbinder bind(Finder finder, BannerAdActivity target, Object source) {
    return new BannerAdActivity_ViewBinding<>(target, finder, source);
  }
}
