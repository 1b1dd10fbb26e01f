/*
 * Binds PhonePasswordLoginFragmentM's etPhoneNumber field and its getmima button from source,
 * routing debounced clicks on getmima to onViewClicked. unbind clears both fields, detaches the
 * listener and refuses a second call.
 */
package com.weltetor.ui.land;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.weltetor.R;

public class PhonePasswordLoginFragmentM_ViewBinding<T extends PhonePasswordLoginFragmentM> implements Unbinder {
  protected T target;

  private View view2131624849;

  public PhonePasswordLoginFragmentM_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // If the layout lacks either id, binding fails here.
    target.etPhoneNumber = finder.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", EditText.class);
    view = finder.findRequiredView(source, R.id.getmima, "field 'getmima' and method 'onViewClicked'");
    target.getmima = finder.castView(view, R.id.getmima, "field 'getmima'", Button.class);
    view2131624849 = view;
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
    // A repeat unbind throws, because target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etPhoneNumber = null;
    target.getmima = null;

    view2131624849.setOnClickListener(null);
    view2131624849 = null;

    this.target = null;
  }
}
