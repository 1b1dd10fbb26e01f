/*
 * Looks up the fragment's list view and refresh layout in the source view and stores them in its
 * fields, then sets them back to null on unbind; unbind works only once.
 */
package com.weltetor.fragment;

import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.weltetor.R;

public class AStrategyFragment_M_ViewBinding<T extends AStrategyFragment_M> implements Unbinder {
  protected T target;

  public AStrategyFragment_M_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Both lookups are required, so a missing id or a view of the wrong type fails here, and the
    // quoted text names the field in that error.
    target.lvStrategy = finder.findRequiredViewAsType(source, R.id.lv_strategy, "field 'lvStrategy'", ListView.class);
    target.mRefreshLayout = finder.findRequiredViewAsType(source, R.id.rl_refresh, "field 'mRefreshLayout'", BGARefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbind nulls this.target at its end, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvStrategy = null;
    target.mRefreshLayout = null;

    this.target = null;
  }
}
