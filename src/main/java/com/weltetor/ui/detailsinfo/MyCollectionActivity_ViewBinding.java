/*
 * Binds MyCollectionActivity's views by id and routes clicks on iv_return, tv_bianji and
 * btn_qu_xiao to its onClick through ButterKnife's debouncing listener. The constructor looks up
 * each required view and casts it into the activity field. It keeps each clicked view in a private
 * field so unbind can later detach its listener; btn_qu_xiao gets a listener but no activity
 * field. unbind clears the fields and listeners and can run only once.
 */
package com.weltetor.ui.detailsinfo;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.weltetor.R;
import com.weltetor.view.NoScrollViewPager;

public class MyCollectionActivity_ViewBinding<T extends MyCollectionActivity> implements Unbinder {
  protected T target;

  private View ivReturnView;

  private View tvBianjiView;

  private View btnQuXiaoView;

  public MyCollectionActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is absent from the source, so
    // every bound id must exist in the layout.
    view = finder.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onClick'");
    target.ivReturn = finder.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    ivReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_bianji, "field 'tvBianji' and method 'onClick'");
    target.tvBianji = finder.castView(view, R.id.tv_bianji, "field 'tvBianji'", TextView.class);
    tvBianjiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handlers are looked up and cast in one step.
    target.tabFindFragmentTitle = finder.findRequiredViewAsType(source, R.id.tab_FindFragment_title, "field 'tabFindFragmentTitle'", TabLayout.class);
    target.vpFindFragmentPager = finder.findRequiredViewAsType(source, R.id.vp_FindFragment_pager, "field 'vpFindFragmentPager'", NoScrollViewPager.class);
    view = finder.findRequiredView(source, R.id.btn_qu_xiao, "method 'onClick'");
    btnQuXiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of unbind, so a second call hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivReturn = null;
    target.tvBianji = null;
    target.tabFindFragmentTitle = null;
    target.vpFindFragmentPager = null;

    ivReturnView.setOnClickListener(null);
    ivReturnView = null;
    tvBianjiView.setOnClickListener(null);
    tvBianjiView = null;
    btnQuXiaoView.setOnClickListener(null);
    btnQuXiaoView = null;

    this.target = null;
  }
}
