/*
 * Fills the activity's two view fields from its layout in the constructor and clears them in
 * unbind. The held target marks whether bindings are live, so unbind can run only once.
 */
package com.weltetor.ui.product;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.weltetor.R;

public class AdvanceNeedKnowActivity_ViewBinding<T extends AdvanceNeedKnowActivity> implements Unbinder {
  protected T target;

  public AdvanceNeedKnowActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or its view is of
    // another type.
    target.tv_need_know = finder.findRequiredViewAsType(source, R.id.tv_need_know, "field 'tv_need_know'", TextView.class);
    target.iv_advance_need_know_back_arrow = finder.findRequiredViewAsType(source, R.id.iv_advance_need_know_back_arrow, "field 'iv_advance_need_know_back_arrow'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_need_know = null;
    target.iv_advance_need_know_back_arrow = null;

    this.target = null;
  }
}
