/*
 * Fills ManagedOrderFragment's three view fields by id on construction and nulls them on unbind,
 * so the fragment's null checks skip work once its view is destroyed.
 */
package com.weltetor.fragment;

import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.weltetor.R;
import com.weltetor.widget.EmptyView;

public class ManagedOrderFragment_ViewBinding<T extends ManagedOrderFragment> implements Unbinder {
  protected T target;

  public ManagedOrderFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // A missing id or a view of another type makes this lookup fail, naming the quoted field.
    target.lvAllOrder = finder.findRequiredViewAsType(source, R.id.lv_all_order, "field 'lvAllOrder'", ListView.class);
    target.emptyView = finder.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
    target.mRefreshLayout = finder.findRequiredViewAsType(source, R.id.rl_refresh, "field 'mRefreshLayout'", BGARefreshLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // The target is cleared at the end of the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvAllOrder = null;
    target.emptyView = null;
    target.mRefreshLayout = null;

    this.target = null;
  }
}
