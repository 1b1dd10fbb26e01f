/*
 * Fills the fragment's list and refresh layout fields from the source when constructed, and sets
 * them back to null on unbind.
 */
package com.weltetor.fragment;

import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.weltetor.R;

public class AProductFragment_M_ViewBinding<T extends AProductFragment_M> implements Unbinder {
  protected T target;

  public AProductFragment_M_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Required lookups fail with an error naming the field if the view is absent or of the wrong
    // type.
    target.lvProductSon = finder.findRequiredViewAsType(source, R.id.lv_product_son, "field 'lvProductSon'", ListView.class);
    target.mRefreshLayout = finder.findRequiredViewAsType(source, R.id.rl_refresh, "field 'mRefreshLayout'", BGARefreshLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Stops a second unbind, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvProductSon = null;
    target.mRefreshLayout = null;

    this.target = null;
  }
}
