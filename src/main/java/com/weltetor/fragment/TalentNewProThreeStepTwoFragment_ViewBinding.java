/*
 * Assigns the fragment's expandable list and two buttons by looking each id up in source as its
 * declared type; a missing view makes the lookup fail. unbind nulls all three and the target, and
 * a second call throws IllegalStateException.
 */
package com.weltetor.fragment;

import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.weltetor.R;
import com.weltetor.widget.MyExpandableListView;

public class TalentNewProThreeStepTwoFragment_ViewBinding<T extends TalentNewProThreeStepTwoFragment> implements Unbinder {
  protected T target;

  public TalentNewProThreeStepTwoFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.expand_lv = finder.findRequiredViewAsType(source, R.id.expand_lv, "field 'expand_lv'", MyExpandableListView.class);
    target.btn_next_step = finder.findRequiredViewAsType(source, R.id.btn_next_step, "field 'btn_next_step'", Button.class);
    target.btn_back_pre = finder.findRequiredViewAsType(source, R.id.btn_back_pre, "field 'btn_back_pre'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.expand_lv = null;
    target.btn_next_step = null;
    target.btn_back_pre = null;

    this.target = null;
  }
}
