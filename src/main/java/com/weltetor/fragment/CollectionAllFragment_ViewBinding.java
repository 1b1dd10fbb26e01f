/*
 * Fills the fragment's view fields by finding each id in the source and casting it to the field's
 * type, and routes clicks on the cancel button to the fragment's onClick. unbind reverses this: it
 * nulls those fields, removes the click listener and clears the target, so a second call throws.
 */
package com.weltetor.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.ldoublem.loadingviewlib.view.LVCircularSmile;
import com.weltetor.R;
import com.weltetor.widget.EmptyView;

public class CollectionAllFragment_ViewBinding<T extends CollectionAllFragment> implements Unbinder {
  /**
   * Held until unbind; null means the bindings are already cleared.
   */
  protected T target;

  /**
   * Kept so unbind can remove the click listener.
   */
  private View btnQuXiaoClickView;

  public CollectionAllFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.lvCollectionAll = finder.findRequiredViewAsType(source, R.id.lv_collection_all, "field 'lvCollectionAll'", ListView.class);
    target.mRefreshLayout = finder.findRequiredViewAsType(source, R.id.rl_refresh, "field 'mRefreshLayout'", BGARefreshLayout.class);
    target.lvCircularSmile = finder.findRequiredViewAsType(source, R.id.lv_ringp, "field 'lvCircularSmile'", LVCircularSmile.class);
    target.empty_view = finder.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", EmptyView.class);
    // The button is found once and used both for the field and for the click listener.
    view = finder.findRequiredView(source, R.id.btn_qu_xiao, "field 'btnQuXiao' and method 'onClick'");
    target.btnQuXiao = finder.castView(view, R.id.btn_qu_xiao, "field 'btnQuXiao'", Button.class);
    btnQuXiaoClickView = view;
    // The debouncing listener guards against rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvCollectionAll = null;
    target.mRefreshLayout = null;
    target.lvCircularSmile = null;
    target.empty_view = null;
    target.btnQuXiao = null;

    btnQuXiaoClickView.setOnClickListener(null);
    btnQuXiaoClickView = null;

    this.target = null;
  }

}
