/*
 * Assigns the tab layout, pager, back arrow and save text of TalentNewProThreeActivity from their
 * ids, and nulls them again in unbind(). No click handling is wired here; the activity registers
 * its own listener in setup.
 */
package com.weltetor.ui.talent;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.weltetor.R;

public class TalentNewProThreeActivity_ViewBinding<T extends TalentNewProThreeActivity> implements Unbinder {
  protected T target;

  public TalentNewProThreeActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mTablayout = finder.findRequiredViewAsType(source, R.id.tablayout, "field 'mTablayout'", TabLayout.class);
    target.mViewPager = finder.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.iv_newprothree_back_arrow = finder.findRequiredViewAsType(source, R.id.iv_newprothree_back_arrow, "field 'iv_newprothree_back_arrow'", ImageView.class);
    target.save = finder.findRequiredViewAsType(source, R.id.save, "field 'save'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind() throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTablayout = null;
    target.mViewPager = null;
    target.iv_newprothree_back_arrow = null;
    target.save = null;

    this.target = null;
  }
}
