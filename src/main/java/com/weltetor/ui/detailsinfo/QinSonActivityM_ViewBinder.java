/*
 * ButterKnife entry point that binds a QinSonActivityM by creating a QinSonActivityM_ViewBinding
 * for it.
 */
package com.weltetor.ui.detailsinfo;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class QinSonActivityM_ViewBinder implements ViewBinder<QinSonActivityM> {
  @Override
  public Unbinder bind(Finder finder, QinSonActivityM target, Object source) {
    return new QinSonActivityM_ViewBinding<>(target, finder, source);
  }
}
