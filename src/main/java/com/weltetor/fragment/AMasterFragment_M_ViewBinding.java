/*
 * Looks up the grid view and the refresh layout in source and assigns them to the fragment's
 * fields; unbind clears them again and may run only once per binding.
 */
package com.weltetor.fragment;

import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.weltetor.R;

public class AMasterFragment_M_ViewBinding<T extends AMasterFragment_M> implements Unbinder {
  protected T target;

  public AMasterFragment_M_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // These are required lookups: Butter Knife throws if either id is missing or if the view found
    // has another type.
    target.gvMasterDaren = finder.findRequiredViewAsType(source, R.id.gv_master_daren, "field 'gvMasterDaren'", GridView.class);
    target.mRefreshLayout = finder.findRequiredViewAsType(source, R.id.rl_refresh, "field 'mRefreshLayout'", BGARefreshLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.gvMasterDaren = null;
    target.mRefreshLayout = null;

    // Clearing target makes a second unbind throw the exception above.
    this.target = null;
  }
}
