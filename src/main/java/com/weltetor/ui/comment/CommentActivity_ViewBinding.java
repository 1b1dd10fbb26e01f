/*
 * Assigns CommentActivity's six annotated view fields by looking up each id in source, and clears
 * them again on unbind. findRequiredViewAsType also checks each view's type and names the quoted
 * field when a required view is absent. unbind nulls the same fields and drops target, so a second
 * call throws IllegalStateException.
 */
package com.weltetor.ui.comment;

import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.ldoublem.loadingviewlib.view.LVCircularSmile;
import com.weltetor.R;
import com.weltetor.widget.EmptyView;
import com.weltetor.widget.MyRecyclerView;

// Generated code from Butter Knife. Do not modify!
@SuppressWarnings("unchecked")
public class CommentActivity_ViewBinding<T extends CommentActivity> implements Unbinder {
  protected T target;

  /**
   * Runs against the activity's inflated layout, since every id must resolve to a view inside
   * source.
   */
  public CommentActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.listView = finder.findRequiredViewAsType(source, R.id.listview, "field 'listView'", MyRecyclerView.class);
    target.iv_comment_back_arrow = finder.findRequiredViewAsType(source, R.id.iv_comment_back_arrow, "field 'iv_comment_back_arrow'", ImageView.class);
    target.btn_write_comment = finder.findRequiredViewAsType(source, R.id.btn_write_comment, "field 'btn_write_comment'", Button.class);
    target.empty_view = finder.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", EmptyView.class);
    target.lvCircularSmile = finder.findRequiredViewAsType(source, R.id.lv_ringp, "field 'lvCircularSmile'", LVCircularSmile.class);
    target.mRefreshLayout = finder.findRequiredViewAsType(source, R.id.rl_refresh, "field 'mRefreshLayout'", BGARefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listView = null;
    target.iv_comment_back_arrow = null;
    target.btn_write_comment = null;
    target.empty_view = null;
    target.lvCircularSmile = null;
    target.mRefreshLayout = null;

    this.target = null;
  }
}
