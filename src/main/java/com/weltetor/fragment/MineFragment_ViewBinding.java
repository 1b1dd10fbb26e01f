/*
 * Finds each view MineFragment needs by resource id and stores it in the fragment's fields, then
 * nulls those fields again on unbind. The constructor does every lookup at once, so the fields are
 * usable as soon as it returns. unbind may run only once, because it drops the held target and a
 * second call throws.
 */
package com.weltetor.fragment;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.weltetor.R;
import com.weltetor.view.CircleImageView;

public class MineFragment_ViewBinding<T extends MineFragment> implements Unbinder {
  protected T target;

  public MineFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required: the finder fails at bind time if the id is missing from source or
    // the view is not of the given class, and the quoted string names the field in that error.
    target.rl_check_info = finder.findRequiredViewAsType(source, R.id.rl_check_info, "field 'rl_check_info'", RelativeLayout.class);
    target.rl_my_order = finder.findRequiredViewAsType(source, R.id.rl_my_order, "field 'rl_my_order'", RelativeLayout.class);
    target.rl_feedBack = finder.findRequiredViewAsType(source, R.id.rl_feedback, "field 'rl_feedBack'", RelativeLayout.class);
    target.rl_aboutus = finder.findRequiredViewAsType(source, R.id.rl_aboutus, "field 'rl_aboutus'", RelativeLayout.class);
    target.rl_recommend = finder.findRequiredViewAsType(source, R.id.rl_recommend, "field 'rl_recommend'", RelativeLayout.class);
    target.rl_talent_manage = finder.findRequiredViewAsType(source, R.id.rl_talent_manage, "field 'rl_talent_manage'", RelativeLayout.class);
    target.tv_name = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.iv_head_image = finder.findRequiredViewAsType(source, R.id.iv_head_image, "field 'iv_head_image'", CircleImageView.class);
    target.rlMyCollect = finder.findRequiredViewAsType(source, R.id.rl_my_collect, "field 'rlMyCollect'", RelativeLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rl_check_info = null;
    target.rl_my_order = null;
    target.rl_feedBack = null;
    target.rl_aboutus = null;
    target.rl_recommend = null;
    target.rl_talent_manage = null;
    target.tv_name = null;
    target.iv_head_image = null;
    target.rlMyCollect = null;

    // Clearing the target marks these bindings as released, which the null check at the top of
    // unbind depends on.
    this.target = null;
  }
}
