/*
 * Resolves twenty-four views of TalentNewProFourStepActivity by id and assigns each to the
 * activity field of the same name, then nulls all of them in unbind(). Unlike the other bindings
 * here, it installs no click listeners, so unbind() only has to clear fields. The constructor must
 * finish before the activity reads any of these fields, and after unbind() they read as null.
 */
package com.weltetor.ui.talent;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ldoublem.loadingviewlib.view.LVCircularSmile;
import com.weltetor.R;
import com.weltetor.widget.CommonCalendarView;
import com.weltetor.widget.EmptyView;

public class TalentNewProFourStepActivity_ViewBinding<T extends TalentNewProFourStepActivity> implements Unbinder {
  protected T target;

  /**
   * Every lookup is required: if the layout lacks one of these ids, or a view has a different
   * class, construction stops with an exception naming the field.
   */
  public TalentNewProFourStepActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.iv_newprofour_back_arrow = finder.findRequiredViewAsType(source, R.id.iv_newprofour_back_arrow, "field 'iv_newprofour_back_arrow'", ImageView.class);
    target.btn_back_pro_detail = finder.findRequiredViewAsType(source, R.id.btn_back_pro_detail, "field 'btn_back_pro_detail'", Button.class);
    target.btn_next_step = finder.findRequiredViewAsType(source, R.id.btn_next_step, "field 'btn_next_step'", Button.class);
    target.btn_add = finder.findRequiredViewAsType(source, R.id.btn_add, "field 'btn_add'", Button.class);
    // The seven check boxes ck_1 to ck_7 are bound one by one from the ids of the same names.
    target.ck_1 = finder.findRequiredViewAsType(source, R.id.ck_1, "field 'ck_1'", CheckBox.class);
    target.ck_2 = finder.findRequiredViewAsType(source, R.id.ck_2, "field 'ck_2'", CheckBox.class);
    target.ck_3 = finder.findRequiredViewAsType(source, R.id.ck_3, "field 'ck_3'", CheckBox.class);
    target.ck_4 = finder.findRequiredViewAsType(source, R.id.ck_4, "field 'ck_4'", CheckBox.class);
    target.ck_5 = finder.findRequiredViewAsType(source, R.id.ck_5, "field 'ck_5'", CheckBox.class);
    target.ck_6 = finder.findRequiredViewAsType(source, R.id.ck_6, "field 'ck_6'", CheckBox.class);
    target.ck_7 = finder.findRequiredViewAsType(source, R.id.ck_7, "field 'ck_7'", CheckBox.class);
    target.tv_choose_type = finder.findRequiredViewAsType(source, R.id.tv_choose_type, "field 'tv_choose_type'", TextView.class);
    target.start_date = finder.findRequiredViewAsType(source, R.id.start_date, "field 'start_date'", TextView.class);
    target.end_date = finder.findRequiredViewAsType(source, R.id.end_date, "field 'end_date'", TextView.class);
    target.choose_day = finder.findRequiredViewAsType(source, R.id.choose_day, "field 'choose_day'", TextView.class);
    target.save = finder.findRequiredViewAsType(source, R.id.save, "field 'save'", TextView.class);
    // Bound as an EditText, so the activity can read typed input from it.
    target.money = finder.findRequiredViewAsType(source, R.id.money, "field 'money'", EditText.class);
    target.empty_view = finder.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", EmptyView.class);
    target.ll_ck = finder.findRequiredViewAsType(source, R.id.ll_ck, "field 'll_ck'", LinearLayout.class);
    target.ll_ck1 = finder.findRequiredViewAsType(source, R.id.ll_ck1, "field 'll_ck1'", LinearLayout.class);
    target.ll_no = finder.findRequiredViewAsType(source, R.id.ll_no, "field 'll_no'", LinearLayout.class);
    // This field name differs from its id: lvCircularSmile comes from lv_ringp, and below,
    // calendarView comes from main_dp.
    target.lvCircularSmile = finder.findRequiredViewAsType(source, R.id.lv_ringp, "field 'lvCircularSmile'", LVCircularSmile.class);
    target.rl_all = finder.findRequiredViewAsType(source, R.id.rl_all, "field 'rl_all'", RelativeLayout.class);
    target.calendarView = finder.findRequiredViewAsType(source, R.id.main_dp, "field 'calendarView'", CommonCalendarView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind() a second time throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_newprofour_back_arrow = null;
    target.btn_back_pro_detail = null;
    target.btn_next_step = null;
    target.btn_add = null;
    target.ck_1 = null;
    target.ck_2 = null;
    target.ck_3 = null;
    target.ck_4 = null;
    target.ck_5 = null;
    target.ck_6 = null;
    target.ck_7 = null;
    target.tv_choose_type = null;
    target.start_date = null;
    target.end_date = null;
    target.choose_day = null;
    target.save = null;
    target.money = null;
    target.empty_view = null;
    target.ll_ck = null;
    target.ll_ck1 = null;
    target.ll_no = null;
    target.lvCircularSmile = null;
    target.rl_all = null;
    target.calendarView = null;

    // target is dropped last, so the null check above can detect a repeated call.
    this.target = null;
  }
}
