/*
 * Looks up the four views a TabLayoutFragment needs in the source, stores them in its fields, and
 * clears them again on unbind.
 */
package com.weltetor.fragment;

import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.ldoublem.loadingviewlib.view.LVCircularSmile;
import com.weltetor.R;
import com.weltetor.widget.EmptyView;

public class TabLayoutFragment_ViewBinding<T extends TabLayoutFragment> implements Unbinder {
  protected T target;

  public TabLayoutFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required, so a missing id or wrong view type fails during binding rather than
    // when the field is used.
    target.lvProductSon = finder.findRequiredViewAsType(source, R.id.lv_product_son, "field 'lvProductSon'", ListView.class);
    target.mRefreshLayout = finder.findRequiredViewAsType(source, R.id.rl_refresh, "field 'mRefreshLayout'", BGARefreshLayout.class);
    target.emptyView = finder.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
    target.lvCircularSmile = finder.findRequiredViewAsType(source, R.id.lv_ringp, "field 'lvCircularSmile'", LVCircularSmile.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvProductSon = null;
    target.mRefreshLayout = null;
    target.emptyView = null;
    target.lvCircularSmile = null;

    this.target = null;
  }
}
