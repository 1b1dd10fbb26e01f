/*
 * Fills the tab strip and pager fields of a TalentFragment from the source view and nulls them
 * again on unbind.
 */
package com.weltetor.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.weltetor.R;

/**
 * 达人
 */
public class TalentFragment_ViewBinding<T extends TalentFragment> implements Unbinder {
  protected T target;

  public TalentFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tabFindFragmentTitle = finder.findRequiredViewAsType(source, R.id.tab_FindFragment_title, "field 'tabFindFragmentTitle'", TabLayout.class);
    target.vpFindFragmentPager = finder.findRequiredViewAsType(source, R.id.vp_FindFragment_pager, "field 'vpFindFragmentPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tabFindFragmentTitle = null;
    target.vpFindFragmentPager = null;

    this.target = null;
  }
}
