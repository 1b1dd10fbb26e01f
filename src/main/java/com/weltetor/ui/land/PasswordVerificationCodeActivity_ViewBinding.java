/*
 * Looks up the five PasswordVerificationCodeActivity fields in the source view and routes clicks
 * on ivBlack, btnNext and btnCountdown to onClick. phoneNumber and etYanzhengma are only assigned,
 * so they get no listener and no field of their own. The three clickable views are kept so unbind
 * can remove their listeners. A missing or wrongly typed view makes construction fail, and unbind
 * works only once.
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

public class PasswordVerificationCodeActivity_ViewBinding<T extends PasswordVerificationCodeActivity> implements Unbinder {
  protected T target;

  private View view2131624286;

  private View view2131624291;

  private View view2131624295;

  public PasswordVerificationCodeActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView followed by castView lets one lookup serve both the field and the listener;
    // fields without a click use findRequiredViewAsType instead.
    view = finder.findRequiredView(source, R.id.iv_black, "field 'ivBlack' and method 'onClick'");
    target.ivBlack = finder.castView(view, R.id.iv_black, "field 'ivBlack'", ImageView.class);
    view2131624286 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.phoneNumber = finder.findRequiredViewAsType(source, R.id.phone_number, "field 'phoneNumber'", TextView.class);
    target.etYanzhengma = finder.findRequiredViewAsType(source, R.id.et_yanzhengma, "field 'etYanzhengma'", EditText.class);
    view = finder.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = finder.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    view2131624291 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_Countdown, "field 'btnCountdown' and method 'onClick'");
    target.btnCountdown = finder.castView(view, R.id.btn_Countdown, "field 'btnCountdown'", Button.class);
    view2131624295 = view;
    // The listener is debounced, so several quick taps on the countdown button reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBlack = null;
    target.phoneNumber = null;
    target.etYanzhengma = null;
    target.btnNext = null;
    target.btnCountdown = null;

    // The listeners are cleared after the target fields; the stored views are still valid here
    // because only target's fields were nulled.
    view2131624286.setOnClickListener(null);
    view2131624286 = null;
    view2131624291.setOnClickListener(null);
    view2131624291 = null;
    view2131624295.setOnClickListener(null);
    view2131624295 = null;

    this.target = null;
  }
}
