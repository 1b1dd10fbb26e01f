/*
 * Assigns the six view fields of MyOrderActivity from its layout and throws if an id is missing or
 * its view has another type; unbind sets them back to null.
 */
package com.weltetor.ui.mine;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.ldoublem.loadingviewlib.view.LVCircularSmile;
import com.weltetor.R;
import com.weltetor.widget.EmptyView;

public class MyOrderActivity_ViewBinding<T extends MyOrderActivity> implements Unbinder {
  protected T target;

  /**
   * No click listeners are set here, since the back arrow's click is wired in the activity's setup
   * through ViewHelper.
   */
  public MyOrderActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.iv_myorder_back_arrow = finder.findRequiredViewAsType(source, R.id.iv_myorder_back_arrow, "field 'iv_myorder_back_arrow'", ImageView.class);
    target.rcl_my_order = finder.findRequiredViewAsType(source, R.id.rcl_my_order, "field 'rcl_my_order'", RecyclerView.class);
    target.mRefreshLayout = finder.findRequiredViewAsType(source, R.id.rl_refresh, "field 'mRefreshLayout'", BGARefreshLayout.class);
    target.tv_loadmore = finder.findRequiredViewAsType(source, R.id.tv_loadmore, "field 'tv_loadmore'", TextView.class);
    target.empty_view = finder.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", EmptyView.class);
    target.lvCircularSmile = finder.findRequiredViewAsType(source, R.id.lv_ringp, "field 'lvCircularSmile'", LVCircularSmile.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Bindings clear only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_myorder_back_arrow = null;
    target.rcl_my_order = null;
    target.mRefreshLayout = null;
    target.tv_loadmore = null;
    target.empty_view = null;
    target.lvCircularSmile = null;

    // Nulling target marks this binding as cleared for the check above.
    this.target = null;
  }
}
