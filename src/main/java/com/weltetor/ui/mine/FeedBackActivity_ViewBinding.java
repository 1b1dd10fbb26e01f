/*
 * Fills FeedBackActivity's five view fields by id from source and sets them to null in unbind.
 * Every lookup is required, so binding fails if the layout lacks one of these ids or holds a view
 * of a different type there. No click listeners are set here, because the activity registers its
 * own through ViewHelper.click.
 */
package com.weltetor.ui.mine;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.weltetor.R;

public class FeedBackActivity_ViewBinding<T extends FeedBackActivity> implements Unbinder {
  protected T target;

  public FeedBackActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.iv_feed_back = finder.findRequiredViewAsType(source, R.id.iv_feed_back, "field 'iv_feed_back'", ImageView.class);
    target.btn_commit = finder.findRequiredViewAsType(source, R.id.btn_commit, "field 'btn_commit'", Button.class);
    target.et_mail = finder.findRequiredViewAsType(source, R.id.et_mail, "field 'et_mail'", EditText.class);
    target.et_commit_content = finder.findRequiredViewAsType(source, R.id.et_commit_content, "field 'et_commit_content'", EditText.class);
    target.tv_tel_number = finder.findRequiredViewAsType(source, R.id.tv_tel_number, "field 'tv_tel_number'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind works once; after that target is null and another call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_feed_back = null;
    target.btn_commit = null;
    target.et_mail = null;
    target.et_commit_content = null;
    target.tv_tel_number = null;

    this.target = null;
  }
}
