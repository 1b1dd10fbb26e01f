/*
 * Lets ButterKnife create a CustomerServiceFragment_ViewBinding for a CustomerServiceFragment and
 * a view source, returned as its Unbinder.
 */
package com.weltetor.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CustomerServiceFragment_ViewBinder implements ViewBinder<CustomerServiceFragment> {
  @Override public Unbinder bind(Finder finder, CustomerServiceFragment target, Object source) {
    return new CustomerServiceFragment_ViewBinding<>(target, finder, source);
  }
}
