/*
 * Binds the five views of the write-comment screen onto fields of a WriteCommentActivity, and
 * later clears them. The constructor looks up each view by id in the given source and stores it on
 * the target, so the target's layout must already be in place. unbind sets those same fields to
 * null and drops the target reference, so a second unbind call throws.
 */
package com.weltetor.ui.comment;

import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.weltetor.R;

public class WriteCommentActivity_ViewBinding<T extends WriteCommentActivity> implements Unbinder {
  protected T target;

  public WriteCommentActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is not found in the source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.iv_write_comment_back_arrow = finder.findRequiredViewAsType(source, R.id.iv_write_comment_back_arrow, "field 'iv_write_comment_back_arrow'", ImageView.class);
    target.et_content = finder.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.tv_content_num = finder.findRequiredViewAsType(source, R.id.tv_content_num, "field 'tv_content_num'", TextView.class);
    target.gv_comment_imgs = finder.findRequiredViewAsType(source, R.id.gv_comment_imgs, "field 'gv_comment_imgs'", GridView.class);
    target.btn_commit = finder.findRequiredViewAsType(source, R.id.btn_commit, "field 'btn_commit'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_write_comment_back_arrow = null;
    target.et_content = null;
    target.tv_content_num = null;
    target.gv_comment_imgs = null;
    target.btn_commit = null;

    // Clearing the target last is what lets the null check above detect a repeated unbind.
    this.target = null;
  }
}
