/*
 * Finds the back icon, phone and captcha inputs, the Next button, the refresh area and the captcha
 * image inside source, and stores them in PasswordRetrievalActivity's fields. Clicks on the back
 * icon, Next and the refresh area all go to the single onClick method, which tells them apart by
 * view id. unbind reverses this exactly once: it nulls every field, detaches the three listeners
 * and drops the target, and a second call throws IllegalStateException.
 */
package com.weltetor.ui.land;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.weltetor.R;

public class PasswordRetrievalActivity_ViewBinding<T extends PasswordRetrievalActivity> implements Unbinder {
  protected T target;

  /**
   * These three fields keep the clickable views so unbind can remove their listeners, each of
   * which captures target.
   */
  private View view2131624286;

  private View view2131624291;

  private View view2131624289;

  public PasswordRetrievalActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming the field and method when source lacks this
    // id.
    view = finder.findRequiredView(source, R.id.iv_black, "field 'ivBlack' and method 'onClick'");
    target.ivBlack = finder.castView(view, R.id.iv_black, "field 'ivBlack'", ImageView.class);
    view2131624286 = view;
    // The debouncing listener filters rapid repeat clicks, so a double tap on Next sends one check
    // rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, and onClick reads its id to decide what to do.
        target.onClick(p0);
      }
    });
    target.etPhoneNumber = finder.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", EditText.class);
    target.yanzhengma = finder.findRequiredViewAsType(source, R.id.yanzhengma, "field 'yanzhengma'", EditText.class);
    view = finder.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = finder.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    view2131624291 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.texton, "field 'texton' and method 'onClick'");
    target.texton = finder.castView(view, R.id.texton, "field 'texton'", LinearLayout.class);
    view2131624289 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iviviviiv = finder.findRequiredViewAsType(source, R.id.iviviviiv, "field 'iviviviiv'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran; clearing twice is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBlack = null;
    target.etPhoneNumber = null;
    target.yanzhengma = null;
    target.btnNext = null;
    target.texton = null;
    target.iviviviiv = null;

    // Listeners are removed after the fields are nulled, so the views no longer hold the activity
    // through their click handlers.
    view2131624286.setOnClickListener(null);
    view2131624286 = null;
    view2131624291.setOnClickListener(null);
    view2131624291 = null;
    view2131624289.setOnClickListener(null);
    view2131624289 = null;

    this.target = null;
  }
}
