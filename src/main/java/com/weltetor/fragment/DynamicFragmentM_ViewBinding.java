/*
 * Fills four of the fragment's view fields from required lookups in the source, and clears them
 * again on unbind, which may run only once.
 */
package com.weltetor.fragment;

import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.ldoublem.loadingviewlib.view.LVCircularSmile;
import com.weltetor.R;
import com.weltetor.widget.EmptyView;

public class DynamicFragmentM_ViewBinding<T extends DynamicFragmentM> implements Unbinder {
  protected T target;

  public DynamicFragmentM_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type; the quoted text names
    // the field in that error.
    target.lvDynmic = finder.findRequiredViewAsType(source, R.id.lv_dynmic, "field 'lvDynmic'", ListView.class);
    target.empty_view = finder.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", EmptyView.class);
    target.mRefreshLayout = finder.findRequiredViewAsType(source, R.id.rl_refresh, "field 'mRefreshLayout'", BGARefreshLayout.class);
    target.lvCircularSmile = finder.findRequiredViewAsType(source, R.id.lv_ringp, "field 'lvCircularSmile'", LVCircularSmile.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call fails here, since the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvDynmic = null;
    target.empty_view = null;
    target.mRefreshLayout = null;
    target.lvCircularSmile = null;

    this.target = null;
  }
}
