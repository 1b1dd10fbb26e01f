/*
 * Finds the close icon, tab strip and pager inside source and stores them in LoginActivity's
 * fields. It also routes clicks on the close icon to onViewClicked. unbind reverses all of this
 * exactly once: it nulls the fields, detaches the click listener and drops the target, and a
 * second call throws.
 */
package com.weltetor.ui.land;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.weltetor.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the close icon so unbind can remove its listener, which captures target.
   */
  private View view2131624175;

  public LoginActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming the field and method if source has no view
    // with this id.
    view = finder.findRequiredView(source, R.id.closs, "field 'closs' and method 'onViewClicked'");
    target.closs = finder.castView(view, R.id.closs, "field 'closs'", ImageView.class);
    view2131624175 = view;
    // The debouncing listener filters rapid repeat clicks, so a double tap calls onViewClicked,
    // and therefore finish, once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tabLoginTitle = finder.findRequiredViewAsType(source, R.id.tab_login_title, "field 'tabLoginTitle'", TabLayout.class);
    target.vpLoginPager = finder.findRequiredViewAsType(source, R.id.vp_login_pager, "field 'vpLoginPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.closs = null;
    target.tabLoginTitle = null;
    target.vpLoginPager = null;

    view2131624175.setOnClickListener(null);
    view2131624175 = null;

    this.target = null;
  }
}
