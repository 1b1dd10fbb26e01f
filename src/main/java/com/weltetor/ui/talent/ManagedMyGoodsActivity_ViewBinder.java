/*
 * Builds the ButterKnife binding object for ManagedMyGoodsActivity, passing the target, finder and
 * source to ManagedMyGoodsActivity_ViewBinding.
 */
package com.weltetor.ui.talent;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// 达人管理我的商品

public final class ManagedMyGoodsActivity_ViewBinder implements ViewBinder<ManagedMyGoodsActivity> {
  @Override
  public Unbinder bind(Finder finder, ManagedMyGoodsActivity target, Object source) {
    return new ManagedMyGoodsActivity_ViewBinding<>(target, finder, source);
  }
}
