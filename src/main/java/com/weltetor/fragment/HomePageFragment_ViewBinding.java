/*
 * Fills a HomePageFragment's view fields from a layout and later clears them. The constructor
 * looks up each layout id through the Finder in the given source and assigns the cast view to the
 * matching target field. unbind nulls those same fields and then drops its reference to the
 * target. Calls must run in the order construct, then unbind once; a second unbind throws.
 */
package com.weltetor.fragment;

import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.ldoublem.loadingviewlib.view.LVCircularSmile;
import com.weltetor.R;
import com.weltetor.widget.AutoPlayViewPager;
import com.weltetor.widget.EmptyView;
import com.weltetor.widget.MyRecyclerView;

public class HomePageFragment_ViewBinding<T extends HomePageFragment> implements Unbinder {
  protected T target;

  /**
   * findRequiredViewAsType throws when an id has no view in source or the view is of another type,
   * and the quoted string names the field in that message.
   */
  public HomePageFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mViewPager = finder.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", AutoPlayViewPager.class);
    target.dotLayout = finder.findRequiredViewAsType(source, R.id.ll_dot_layout, "field 'dotLayout'", LinearLayout.class);
    target.ll_all_all = finder.findRequiredViewAsType(source, R.id.ll_all_all, "field 'll_all_all'", RelativeLayout.class);
    target.iv_order_tourism = finder.findRequiredViewAsType(source, R.id.iv_order_tourism, "field 'iv_order_tourism'", ImageView.class);
    target.rl_order_tourism = finder.findRequiredViewAsType(source, R.id.rl_order_tourism, "field 'rl_order_tourism'", RelativeLayout.class);
    target.ll_talent_see_world = finder.findRequiredViewAsType(source, R.id.ll_talent_see_world, "field 'll_talent_see_world'", LinearLayout.class);
    target.lv_talent_see = finder.findRequiredViewAsType(source, R.id.lv_talent_see, "field 'lv_talent_see'", ListView.class);
    target.rcl_season_hot = finder.findRequiredViewAsType(source, R.id.rcl_season_hot, "field 'rcl_season_hot'", MyRecyclerView.class);
    target.fl_top = finder.findRequiredViewAsType(source, R.id.fl_top, "field 'fl_top'", FrameLayout.class);
    target.gv_theme = finder.findRequiredViewAsType(source, R.id.gv_theme, "field 'gv_theme'", GridView.class);
    target.iv_relpace = finder.findRequiredViewAsType(source, R.id.iv_relpace, "field 'iv_relpace'", ImageView.class);
    target.tv_change_theme = finder.findRequiredViewAsType(source, R.id.tv_change_theme, "field 'tv_change_theme'", TextView.class);
    // A field name need not match its id: mRefreshLayout is bound from rl_refresh, and
    // lvCircularSmile below is bound from lv_ringp.
    target.mRefreshLayout = finder.findRequiredViewAsType(source, R.id.rl_refresh, "field 'mRefreshLayout'", BGARefreshLayout.class);
    target.empty_view = finder.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", EmptyView.class);
    target.lvCircularSmile = finder.findRequiredViewAsType(source, R.id.lv_ringp, "field 'lvCircularSmile'", LVCircularSmile.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeat call fails fast instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field lets the fragment drop its references to the views once the layout is
    // torn down.
    target.mViewPager = null;
    target.dotLayout = null;
    target.ll_all_all = null;
    target.iv_order_tourism = null;
    target.rl_order_tourism = null;
    target.ll_talent_see_world = null;
    target.lv_talent_see = null;
    target.rcl_season_hot = null;
    target.fl_top = null;
    target.gv_theme = null;
    target.iv_relpace = null;
    target.tv_change_theme = null;
    target.mRefreshLayout = null;
    target.empty_view = null;
    target.lvCircularSmile = null;

    // Clearing the target last lets the null check above catch repeat calls, and this binding no
    // longer holds the fragment.
    this.target = null;
  }
}
