/*
 * Binds four ViewPagers and four LinearLayouts of a DaPeopleFragmentM by resource id, and sets all
 * eight fields back to null on unbind.
 */
package com.weltetor.fragment;

import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.weltetor.R;

public class DaPeopleFragmentM_ViewBinding<T extends DaPeopleFragmentM> implements Unbinder {
  protected T target;

  /**
   * Every lookup is required, so a layout that lacks any of the eight ids fails here instead of
   * leaving a field null.
   */
  public DaPeopleFragmentM_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.vpQinzidaren = finder.findRequiredViewAsType(source, R.id.vp_qinzidaren, "field 'vpQinzidaren'", ViewPager.class);
    target.llDotQinzidaren = finder.findRequiredViewAsType(source, R.id.ll_dot_qinzidaren, "field 'llDotQinzidaren'", LinearLayout.class);
    target.vpHuawaidaren = finder.findRequiredViewAsType(source, R.id.vp_huawaidaren, "field 'vpHuawaidaren'", ViewPager.class);
    target.llDotHuawaidaren = finder.findRequiredViewAsType(source, R.id.ll_dot_huawaidaren, "field 'llDotHuawaidaren'", LinearLayout.class);
    target.vpSheyingdaren = finder.findRequiredViewAsType(source, R.id.vp_sheyingdaren, "field 'vpSheyingdaren'", ViewPager.class);
    target.llDotSheyingdaren = finder.findRequiredViewAsType(source, R.id.ll_dot_sheyingdaren, "field 'llDotSheyingdaren'", LinearLayout.class);
    target.vpYouXuedaren = finder.findRequiredViewAsType(source, R.id.vp_youxue, "field 'vpYouXuedaren'", ViewPager.class);
    target.llDotRenwendaren = finder.findRequiredViewAsType(source, R.id.ll_dot_renwendaren, "field 'llDotRenwendaren'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a second call throws instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vpQinzidaren = null;
    target.llDotQinzidaren = null;
    target.vpHuawaidaren = null;
    target.llDotHuawaidaren = null;
    target.vpSheyingdaren = null;
    target.llDotSheyingdaren = null;
    target.vpYouXuedaren = null;
    target.llDotRenwendaren = null;

    // Clearing the target last marks these bindings as released.
    this.target = null;
  }
}
