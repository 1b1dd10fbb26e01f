/*
 * Fills ManagedOrderActivity's return icon, tab strip and pager fields from source, and makes
 * clicks on the icon call onClick(), which takes no argument. unbind() clears the three fields,
 * removes the listener and nulls target. A second unbind() call therefore throws
 * IllegalStateException.
 */
package com.weltetor.ui.talent;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.weltetor.R;

public class ManagedOrderActivity_ViewBinding<T extends ManagedOrderActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so that unbind() can detach the return icon's click listener.
   */
  private View view2131624150;

  public ManagedOrderActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onClick'");
    target.ivReturn = finder.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    view2131624150 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because the activity's handler takes no parameters.
        target.onClick();
      }
    });
    target.tabs = finder.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.vpView = finder.findRequiredViewAsType(source, R.id.vp_view, "field 'vpView'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivReturn = null;
    target.tabs = null;
    target.vpView = null;

    view2131624150.setOnClickListener(null);
    view2131624150 = null;

    this.target = null;
  }
}
