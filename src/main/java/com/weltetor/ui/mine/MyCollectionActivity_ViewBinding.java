/*
 * Wires MyCollectionActivity to its layout. The constructor looks up each required view by id,
 * stores four of them in the activity's fields and routes clicks on three views to the activity's
 * onClick. unbind undoes all of this, so the clicked views are also kept here for it.
 */
package com.weltetor.ui.mine;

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

  /**
   * view2131624150, view2131624184 and view2131624022 hold the back, edit and btn_qu_xiao views,
   * kept only so that unbind can remove their listeners.
   */
  private View view2131624150;

  private View view2131624184;

  private View view2131624022;

  public MyCollectionActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id; the description string names the field and method in
    // that error.
    view = finder.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onClick'");
    target.ivReturn = finder.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    view2131624150 = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before doClick forwards to the
    // activity's single onClick switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_bianji, "field 'tvBianji' and method 'onClick'");
    target.tvBianji = finder.castView(view, R.id.tv_bianji, "field 'tvBianji'", TextView.class);
    view2131624184 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tabFindFragmentTitle = finder.findRequiredViewAsType(source, R.id.tab_FindFragment_title, "field 'tabFindFragmentTitle'", TabLayout.class);
    target.vpFindFragmentPager = finder.findRequiredViewAsType(source, R.id.vp_FindFragment_pager, "field 'vpFindFragmentPager'", NoScrollViewPager.class);
    // btn_qu_xiao gets only a click binding and no activity field.
    view = finder.findRequiredView(source, R.id.btn_qu_xiao, "method 'onClick'");
    view2131624022 = view;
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
    // Bindings clear only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.ivReturn = null;
    target.tvBianji = null;
    target.tabFindFragmentTitle = null;
    target.vpFindFragmentPager = null;

    view2131624150.setOnClickListener(null);
    view2131624150 = null;
    view2131624184.setOnClickListener(null);
    view2131624184 = null;
    view2131624022.setOnClickListener(null);
    view2131624022 = null;

    this.target = null;
  }
}
