/*
 * Wires PsdModifyCompletedActivity's back image, password field and complete button from source.
 * Both clickable views get debounced listeners that call onClick and are kept so unbind can detach
 * them. unbind clears the three fields and may run only once.
 */
package com.weltetor.ui.land;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.weltetor.R;

public class PsdModifyCompletedActivity_ViewBinding<T extends PsdModifyCompletedActivity> implements Unbinder {
  protected T target;

  private View view2131624286;

  private View view2131624417;

  public PsdModifyCompletedActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.iv_black, "field 'ivBlack' and method 'onClick'");
    target.ivBlack = finder.castView(view, R.id.iv_black, "field 'ivBlack'", ImageView.class);
    view2131624286 = view;
    // Repeat clicks in quick succession are ignored, so onClick sees a fast double tap once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etNewPsd = finder.findRequiredViewAsType(source, R.id.et_new_psd, "field 'etNewPsd'", EditText.class);
    view = finder.findRequiredView(source, R.id.btn_complete, "field 'btnComplete' and method 'onClick'");
    target.btnComplete = finder.castView(view, R.id.btn_complete, "field 'btnComplete'", Button.class);
    view2131624417 = view;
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
    // target becomes null after the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBlack = null;
    target.etNewPsd = null;
    target.btnComplete = null;

    // Removing the listeners drops their references to target before the binding lets go of it.
    view2131624286.setOnClickListener(null);
    view2131624286 = null;
    view2131624417.setOnClickListener(null);
    view2131624417 = null;

    this.target = null;
  }
}
