/*
 * Creates the generated view binding for an ExperienceInfoActivity, passing ButterKnife's finder
 * and the source that the views are resolved from.
 */
package com.weltetor.ui.detailsinfo;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ExperienceInfoActivity_ViewBinder implements ViewBinder<ExperienceInfoActivity> {
  @Override
  public Unbinder bind(Finder finder, ExperienceInfoActivity target, Object source) {
    return new ExperienceInfoActivity_ViewBinding<>(target, finder, source);
  }
}
