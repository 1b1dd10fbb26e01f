/*
 * Assigns the chat container and the title-bar image of a CustomerChatActivity by id from the
 * given source, and fails if either is missing or of another type. unbind sets both fields and the
 * stored target to null, and throws if it is called a second time.
 */
package com.weltetor.ui.customer;

import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.weltetor.R;

public class CustomerChatActivity_ViewBinding<T extends CustomerChatActivity>
    implements Unbinder {
  protected T target;

  public CustomerChatActivity_ViewBinding(T target, Finder finder,
      Object source) {
    this.target = target;

    target.framentChatKefu = finder.findRequiredViewAsType(source, R.id.frament_chat_kefu, "field 'framentChatKefu'", FrameLayout.class);
    target.title_bar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.framentChatKefu = null;
    target.title_bar = null;

    this.target = null;
  }
}
