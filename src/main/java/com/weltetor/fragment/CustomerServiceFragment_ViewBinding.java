/*
 * Connects CustomerServiceFragment to its layout: the constructor finds the required row, casts it
 * into rlCustomerService and attaches a debouncing click listener that calls onViewClicked. unbind
 * reverses this by clearing the field, the listener and the target, and a second call throws
 * IllegalStateException.
 */
package com.weltetor.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.weltetor.R;

public class CustomerServiceFragment_ViewBinding<T extends CustomerServiceFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener from the same view it was set on.
   */
  private View view2131624310;

  public CustomerServiceFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.rl_customer_service, "field 'rlCustomerService' and method 'onViewClicked'");
    target.rlCustomerService = finder.castView(view, R.id.rl_customer_service, "field 'rlCustomerService'", RelativeLayout.class);
    view2131624310 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so this check turns a repeated unbind into an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlCustomerService = null;

    view2131624310.setOnClickListener(null);
    view2131624310 = null;

    this.target = null;
  }
}
