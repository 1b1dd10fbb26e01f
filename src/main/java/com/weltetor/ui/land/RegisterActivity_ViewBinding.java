/*
 * Binds RegisterActivity's views and click handlers. The constructor looks up each required view
 * by id, casts it into the matching target field, and routes clicks on closs and next to
 * onViewClicked. Those two clickable views are kept so that unbind can remove their listeners, and
 * unbind then nulls every bound field.
 */
package com.weltetor.ui.land;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.weltetor.R;

public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
  protected T target;

  private View clossView;

  private View nextView;

  /**
   * findRequiredView throws when an id is absent from source, so the layout must contain all six
   * ids.
   */
  public RegisterActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.closs, "field 'closs' and method 'onViewClicked'");
    target.closs = finder.castView(view, R.id.closs, "field 'closs'", ImageView.class);
    clossView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before it calls onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPhoneNumber = finder.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", EditText.class);
    target.llll = finder.findRequiredViewAsType(source, R.id.llll, "field 'llll'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.next, "field 'next' and method 'onViewClicked'");
    target.next = finder.castView(view, R.id.next, "field 'next'", Button.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.seekBar = finder.findRequiredViewAsType(source, R.id.sb, "field 'seekBar'", SeekBar.class);
    target.tv = finder.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws because the first one cleared target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.closs = null;
    target.etPhoneNumber = null;
    target.llll = null;
    target.next = null;
    target.seekBar = null;
    target.tv = null;

    // The listeners hold the target, so they are removed before the view references are dropped.
    clossView.setOnClickListener(null);
    clossView = null;
    nextView.setOnClickListener(null);
    nextView = null;

    this.target = null;
  }
}
