/*
 * ButterKnife entry point that binds a ShowPhotoActivity by creating a
 * ShowPhotoActivity_ViewBinding for it.
 */
package com.weltetor.ui.detailsinfo;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShowPhotoActivity_ViewBinder implements ViewBinder<ShowPhotoActivity> {
  @Override
  public Unbinder bind(Finder finder, ShowPhotoActivity target, Object source) {
    return new ShowPhotoActivity_ViewBinding<>(target, finder, source);
  }
}
