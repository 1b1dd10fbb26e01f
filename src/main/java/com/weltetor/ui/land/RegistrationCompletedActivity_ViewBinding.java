/*
 * Wires the views of a RegistrationCompletedActivity layout into the activity's fields and routes
 * clicks on three of them to its onViewClicked method, and unbind later reverses all of it. The
 * constructor finds each view by id in source. Through the Finder it fails if a required view is
 * absent or of the wrong type. It then stores the view on target and, for each clickable view,
 * keeps its own reference so the listener can be removed later. unbind can succeed only once: a
 * second call finds target already null and throws.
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

public class RegistrationCompletedActivity_ViewBinding<T extends RegistrationCompletedActivity> implements Unbinder {
  protected T target;

  /**
   * References to the three clickable views, kept here because unbind needs them to detach
   * listeners after the target's fields have been set to null.
   */
  private View view2131624428;

  private View view2131624431;

  private View view2131624432;

  public RegistrationCompletedActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.iv_closs, "field 'ivCloss' and method 'onViewClicked'");
    target.ivCloss = finder.castView(view, R.id.iv_closs, "field 'ivCloss'", ImageView.class);
    view2131624428 = view;
    // All three listeners call the same onViewClicked, so the activity tells the clicks apart by
    // the view it is passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPosword = finder.findRequiredViewAsType(source, R.id.et_posword, "field 'etPosword'", EditText.class);
    view = finder.findRequiredView(source, R.id.bt_seemima, "field 'btSeemima' and method 'onViewClicked'");
    target.btSeemima = finder.castView(view, R.id.bt_seemima, "field 'btSeemima'", Button.class);
    view2131624431 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rl = finder.findRequiredViewAsType(source, R.id.rl_, "field 'rl'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.bt_complete_register, "field 'btCompleteRegister' and method 'onViewClicked'");
    target.btCompleteRegister = finder.castView(view, R.id.bt_complete_register, "field 'btCompleteRegister'", Button.class);
    view2131624432 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivCloss = null;
    target.etPosword = null;
    target.btSeemima = null;
    target.rl = null;
    target.btCompleteRegister = null;

    view2131624428.setOnClickListener(null);
    view2131624428 = null;
    view2131624431.setOnClickListener(null);
    view2131624431 = null;
    view2131624432.setOnClickListener(null);
    view2131624432 = null;

    this.target = null;
  }
}
