/*
 * Fills the view fields of a CollectionInvalidFragment from the view source and sends the cancel
 * button's clicks to its onClick, then undoes all of it on unbind.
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

public class CollectionInvalidFragment_ViewBinding<T extends CollectionInvalidFragment> implements Unbinder {
  /**
   * Cleared by unbind, so a second unbind finds it null and throws.
   */
  protected T target;

  /**
   * Kept so that unbind can remove the click listener from the same view.
   */
  private View btnQuXiaoView;

  public CollectionInvalidFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Each required lookup fails with an error that names the field if the id is missing or the
    // view has the wrong type.
    target.lvCollectionAll = finder.findRequiredViewAsType(source, R.id.lv_collection_all, "field 'lvCollectionAll'", ListView.class);
    target.mRefreshLayout = finder.findRequiredViewAsType(source, R.id.rl_refresh, "field 'mRefreshLayout'", BGARefreshLayout.class);
    target.lvCircularSmile = finder.findRequiredViewAsType(source, R.id.lv_ringp, "field 'lvCircularSmile'", LVCircularSmile.class);
    target.empty_view = finder.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", EmptyView.class);
    View view;
    view = finder.findRequiredView(source, R.id.btn_qu_xiao, "field 'btnQuXiao' and method 'onClick'");
    target.btnQuXiao = finder.castView(view, R.id.btn_qu_xiao, "field 'btnQuXiao'", Button.class);
    btnQuXiaoView = view;
    // Debounced, so rapid repeated taps do not each trigger onClick.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvCollectionAll = null;
    target.mRefreshLayout = null;
    target.lvCircularSmile = null;
    target.empty_view = null;
    target.btnQuXiao = null;

    btnQuXiaoView.setOnClickListener(null);
    btnQuXiaoView = null;

    this.target = null;
  }
}
