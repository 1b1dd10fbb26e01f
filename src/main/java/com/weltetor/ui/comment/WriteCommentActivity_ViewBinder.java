/*
 * Lets Butter Knife bind WriteCommentActivity's views by returning a
 * WriteCommentActivity_ViewBinding built for the given target and view source.
 */
package com.weltetor.ui.comment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
@SuppressWarnings({"unchecked", "ConstantConditions"})
public final class WriteCommentActivity_ViewBinder implements ViewBinder<WriteCommentActivity> {
  @Override public Unbinder bind(Finder finder, WriteCommentActivity target, Object source) {
    return new WriteCommentActivity_ViewBinding<>(target, finder, source);
  }
}
