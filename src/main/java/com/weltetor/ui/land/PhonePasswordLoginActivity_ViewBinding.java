/*
 * Wires PhonePasswordLoginActivity's views. The constructor finds each required view in source,
 * casts it into the target's fields, and gives the back, login and countdown views debounced
 * listeners that all call onViewClicked. The three clickable views are kept so unbind can detach
 * their listeners; unbind then clears the target's fields and may run only once.
 */
package com.weltetor.ui.land;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.weltetor.R;

public class PhonePasswordLoginActivity_ViewBinding<T extends PhonePasswordLoginActivity> implements Unbinder {
  protected T target;

  /**
   * The clickable views are held only so unbind can remove their listeners.
   */
  private View view2131624328;

  private View view2131624336;

  private View view2131624337;

  public PhonePasswordLoginActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails with this quoted description if the layout lacks the id, so the
    // layout and these ids must change together.
    view = finder.findRequiredView(source, R.id.fanhui_iv, "field 'fanhuiIv' and method 'onViewClicked'");
    target.fanhuiIv = finder.castView(view, R.id.fanhui_iv, "field 'fanhuiIv'", ImageView.class);
    view2131624328 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a fast double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views have no listeners and only need a typed lookup.
    target.tvNumberLogin = finder.findRequiredViewAsType(source, R.id.tv_number_login, "field 'tvNumberLogin'", TextView.class);
    target.tv = finder.findRequiredViewAsType(source, R.id.tv_, "field 'tv'", TextView.class);
    target.etYanzhengmaLogin = finder.findRequiredViewAsType(source, R.id.et_yanzhengma_login, "field 'etYanzhengmaLogin'", EditText.class);
    target.ll = finder.findRequiredViewAsType(source, R.id.ll_, "field 'll'", LinearLayout.class);
    target.iv = finder.findRequiredViewAsType(source, R.id.iv_, "field 'iv'", ImageView.class);
    view = finder.findRequiredView(source, R.id.login_button, "field 'loginButton' and method 'onViewClicked'");
    target.loginButton = finder.castView(view, R.id.login_button, "field 'loginButton'", Button.class);
    view2131624336 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_main_btn_countdown, "field 'btnCountdown' and method 'onViewClicked'");
    target.btnCountdown = finder.castView(view, R.id.activity_main_btn_countdown, "field 'btnCountdown'", Button.class);
    view2131624337 = view;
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
    // A second unbind throws, because the first one leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fanhuiIv = null;
    target.tvNumberLogin = null;
    target.tv = null;
    target.etYanzhengmaLogin = null;
    target.ll = null;
    target.iv = null;
    target.loginButton = null;
    target.btnCountdown = null;

    // Detaching the listeners drops their references to target, so the view tree no longer holds
    // the activity through them.
    view2131624328.setOnClickListener(null);
    view2131624328 = null;
    view2131624336.setOnClickListener(null);
    view2131624336 = null;
    view2131624337.setOnClickListener(null);
    view2131624337 = null;

    // Clearing target last is what lets the guard at the top of unbind reject a repeat call.
    this.target = null;
  }
}
