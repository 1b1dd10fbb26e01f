/*
 * Creates the binding for a TalentUploadPicActivity, so its view fields are filled when bind is
 * called.
 */
package com.weltetor.ui.talent;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TalentUploadPicActivity_ViewBinder implements ViewBinder<TalentUploadPicActivity> {
  @Override public Unbinder bind(Finder finder, TalentUploadPicActivity target, Object source) {
    return new TalentUploadPicActivity_ViewBinding<>(target, finder, source);
  }
}
