/*
 * ButterKnife's factory for GroupChatActivity: bind creates a GroupChatActivity_ViewBinding, which
 * looks up the views, and returns it as the Unbinder.
 */
package com.weltetor.ui.customer;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GroupChatActivity_ViewBinder implements ViewBinder<GroupChatActivity> {
  @Override public Unbinder bind(Finder finder, GroupChatActivity target, Object source) {
    return new GroupChatActivity_ViewBinding<>(target, finder, source);
  }
}
