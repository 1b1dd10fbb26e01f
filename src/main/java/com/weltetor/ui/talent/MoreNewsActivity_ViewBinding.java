/*
 * Finds MoreNewsActivity's return icon, list, refresh layout, empty view and loading animation in
 * source and assigns them to its fields. It also wires clicks on the icon to onClick(). Each
 * lookup is required, so a view absent from the layout makes the binding fail. unbind() nulls
 * those fields, detaches the icon's listener and clears target, after which a repeat call throws
 * IllegalStateException.
 */
package com.weltetor.ui.talent;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.ldoublem.loadingviewlib.view.LVCircularSmile;
import com.weltetor.R;
import com.weltetor.widget.EmptyView;

public class MoreNewsActivity_ViewBinding<T extends MoreNewsActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind() can remove the return icon's click listener.
   */
  private View view2131624796;

  public MoreNewsActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.iv_morenews_return, "field 'ivMorenewsReturn' and method 'onClick'");
    target.ivMorenewsReturn = finder.castView(view, R.id.iv_morenews_return, "field 'ivMorenewsReturn'", ImageView.class);
    view2131624796 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on because onClick() takes no argument and simply
        // finishes the activity.
        target.onClick();
      }
    });
    target.lvMoreNews = finder.findRequiredViewAsType(source, R.id.lv_more_news, "field 'lvMoreNews'", ListView.class);
    target.mRefreshLayout = finder.findRequiredViewAsType(source, R.id.rl_refresh, "field 'mRefreshLayout'", BGARefreshLayout.class);
    target.emptyView = finder.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
    target.lvCircularSmile = finder.findRequiredViewAsType(source, R.id.lv_ringp, "field 'lvCircularSmile'", LVCircularSmile.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivMorenewsReturn = null;
    target.lvMoreNews = null;
    target.mRefreshLayout = null;
    target.emptyView = null;
    target.lvCircularSmile = null;

    view2131624796.setOnClickListener(null);
    view2131624796 = null;

    this.target = null;
  }
}
