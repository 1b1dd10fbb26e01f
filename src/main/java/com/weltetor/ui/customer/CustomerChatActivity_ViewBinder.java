/*
 * ButterKnife's factory for CustomerChatActivity: bind creates a CustomerChatActivity_ViewBinding,
 * whose constructor does the view lookups, and returns it as the Unbinder.
 */
package com.weltetor.ui.customer;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CustomerChatActivity_ViewBinder implements ViewBinder<CustomerChatActivity> {
  @Override public Unbinder bind(Finder finder, CustomerChatActivity target, Object source) {
    return new CustomerChatActivity_ViewBinding<>(target, finder, source);
  }
}
