/*
 * Assigns the EaseTitleBar and the chat container of a GroupChatActivity by id from the given
 * source, and fails if either is missing or of another type. unbind sets both fields and the
 * stored target to null; a repeated call throws.
 */
package com.weltetor.ui.customer;

import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.easemob.easeui.widget.EaseTitleBar;
import com.weltetor.R;

public class GroupChatActivity_ViewBinding<T extends GroupChatActivity>
    implements Unbinder {
  protected T target;

  public GroupChatActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.titleBar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    target.container = finder.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.container = null;

    this.target = null;
  }
}
