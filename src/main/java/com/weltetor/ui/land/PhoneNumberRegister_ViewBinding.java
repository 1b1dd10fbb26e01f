/*
 * Binds the views of PhoneNumberRegister. The constructor looks up each required view by id, casts
 * it into the matching target field and, for the back, next and resend views, installs a
 * debouncing click listener that forwards to onViewClicked. The clickable views are kept in fields
 * so unbind can detach their listeners, and unbind nulls every target field and then target
 * itself.
 */
package com.weltetor.ui.land;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.weltetor.R;

public class PhoneNumberRegister_ViewBinding<T extends PhoneNumberRegister> implements Unbinder {
  /**
   * Cleared by unbind; a null target marks the bindings as already released.
   */
  protected T target;

  private View fanhuiIvView;

  private View nextView;

  private View btnCountdownView;

  public PhoneNumberRegister_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the id, and the description string names the
    // field and method in that error.
    view = finder.findRequiredView(source, R.id.fanhui_iv, "field 'fanhuiIv' and method 'onViewClicked'");
    target.fanhuiIv = finder.castView(view, R.id.fanhui_iv, "field 'fanhuiIv'", ImageView.class);
    fanhuiIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in one call and are not kept here.
    target.tvNumber = finder.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.etYanzhengma = finder.findRequiredViewAsType(source, R.id.et_yanzhengma, "field 'etYanzhengma'", EditText.class);
    view = finder.findRequiredView(source, R.id.next, "field 'next' and method 'onViewClicked'");
    target.next = finder.castView(view, R.id.next, "field 'next'", Button.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.getyanzhengmaagain, "field 'btnCountdown' and method 'onViewClicked'");
    target.btnCountdown = finder.castView(view, R.id.getyanzhengmaagain, "field 'btnCountdown'", Button.class);
    btnCountdownView = view;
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
    // A second unbind fails at once instead of running on nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fanhuiIv = null;
    target.tvNumber = null;
    target.etYanzhengma = null;
    target.next = null;
    target.btnCountdown = null;

    // Listeners are removed from the kept views too, so those views no longer call into the
    // activity.
    fanhuiIvView.setOnClickListener(null);
    fanhuiIvView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    btnCountdownView.setOnClickListener(null);
    btnCountdownView = null;

    this.target = null;
  }
}
