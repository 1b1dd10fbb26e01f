/*
 * Creates the NewsDetailActivity_ViewBinding that fills the activity's view fields and returns it
 * as the Unbinder that later clears them.
 */
package com.weltetor.ui.talent;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NewsDetailActivity_ViewBinder implements ViewBinder<NewsDetailActivity> {
  @Override public Unbinder bind(Finder finder, NewsDetailActivity target, Object source) {
    return new NewsDetailActivity_ViewBinding<>(target, finder, source);
  }
}
