/*
 * Connects the QinSonActivityM fields to their views in the given source and routes clicks on
 * fenxiang, ll_top and ivFanhui to its onViewClicked; unbind reverses all of this. The three
 * clickable views are also kept in their own fields, so unbind can remove their listeners after
 * the target's fields are nulled. A required view that is missing or of the wrong type fails
 * during construction, and unbind may run only once.
 */
package com.weltetor.ui.detailsinfo;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.weltetor.R;

public class QinSonActivityM_ViewBinding<T extends QinSonActivityM> implements Unbinder {
  protected T target;

  private View view2131624210;

  private View view2131624212;

  private View view2131624213;

  public QinSonActivityM_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.fenxiang, "field 'fenxiang' and method 'onViewClicked'");
    target.fenxiang = finder.castView(view, R.id.fenxiang, "field 'fenxiang'", ImageView.class);
    view2131624210 = view;
    // The debouncing listener ignores further clicks until the main thread has posted back, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvQinzi = finder.findRequiredViewAsType(source, R.id.tv_qinzi, "field 'tvQinzi'", TextView.class);
    view = finder.findRequiredView(source, R.id.ll_top, "field 'll_top' and method 'onViewClicked'");
    target.ll_top = finder.castView(view, R.id.ll_top, "field 'll_top'", LinearLayout.class);
    view2131624212 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_fanhui, "field 'ivFanhui' and method 'onViewClicked'");
    target.ivFanhui = finder.castView(view, R.id.iv_fanhui, "field 'ivFanhui'", ImageView.class);
    view2131624213 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tabFragmentTitle = finder.findRequiredViewAsType(source, R.id.tab_Fragment_title, "field 'tabFragmentTitle'", TabLayout.class);
    target.vpFragmentPager = finder.findRequiredViewAsType(source, R.id.vp_Fragment_pager, "field 'vpFragmentPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran; a second call fails here instead of touching views
    // that were released earlier.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fenxiang = null;
    target.tvQinzi = null;
    target.ll_top = null;
    target.ivFanhui = null;
    target.tabFragmentTitle = null;
    target.vpFragmentPager = null;

    // Removing the listeners drops their references to target, so the view tree no longer keeps
    // the activity reachable after unbinding.
    view2131624210.setOnClickListener(null);
    view2131624210 = null;
    view2131624212.setOnClickListener(null);
    view2131624212 = null;
    view2131624213.setOnClickListener(null);
    view2131624213 = null;

    this.target = null;
  }
}
