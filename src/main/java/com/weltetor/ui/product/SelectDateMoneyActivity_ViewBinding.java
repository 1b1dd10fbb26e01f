/*
 * Binds the seven annotated views of SelectDateMoneyActivity in the constructor and nulls them in
 * unbind, so the activity's fields are only valid between the two.
 */
package com.weltetor.ui.product;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.weltetor.R;
import com.weltetor.widget.CommonCalendarView;

public class SelectDateMoneyActivity_ViewBinding<T extends SelectDateMoneyActivity> implements Unbinder {
  protected T target;

  /**
   * findRequiredViewAsType throws if an id is missing or the view is of another type, so the
   * layout must contain all seven.
   */
  public SelectDateMoneyActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.iv_select_date_back_arrow = finder.findRequiredViewAsType(source, R.id.iv_select_date_back_arrow, "field 'iv_select_date_back_arrow'", ImageView.class);
    target.tv_people_number = finder.findRequiredViewAsType(source, R.id.tv_people_number, "field 'tv_people_number'", TextView.class);
    target.tv_total = finder.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
    target.btn_next_step = finder.findRequiredViewAsType(source, R.id.btn_next_step, "field 'btn_next_step'", Button.class);
    target.iv_reduce = finder.findRequiredViewAsType(source, R.id.iv_reduce, "field 'iv_reduce'", ImageView.class);
    target.iv_add = finder.findRequiredViewAsType(source, R.id.iv_add, "field 'iv_add'", ImageView.class);
    // The calendar is looked up by main_dp, an id that differs from the field name, so renaming
    // either side must keep the other in step.
    target.calendarView = finder.findRequiredViewAsType(source, R.id.main_dp, "field 'calendarView'", CommonCalendarView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // this.target is cleared at the end, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_select_date_back_arrow = null;
    target.tv_people_number = null;
    target.tv_total = null;
    target.btn_next_step = null;
    target.iv_reduce = null;
    target.iv_add = null;
    target.calendarView = null;

    this.target = null;
  }
}
