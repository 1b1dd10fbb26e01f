/*
 * Connects each annotated view field of MyOrderDetailActivity to its view by id, and clears those
 * fields again on request. The constructor looks up every id from source through the Finder,
 * checks it against the field's type, and keeps the activity as target. unbind nulls the same
 * seventeen fields and then drops target, so a second unbind call throws IllegalStateException.
 */
package com.weltetor.ui.mine;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ldoublem.loadingviewlib.view.LVCircularSmile;
import com.weltetor.R;
import com.weltetor.widget.EmptyView;

public class MyOrderDetailActivity_ViewBinding<T extends MyOrderDetailActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind's null check relies on this to detect a repeat
   * call.
   */
  protected T target;

  public MyOrderDetailActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup passes a description naming the field, which the Finder can use in its error
    // when the id is absent or the view has another type.
    target.iv_back = finder.findRequiredViewAsType(source, R.id.iv_order_detail_back_arrow, "field 'iv_back'", ImageView.class);
    target.iv_fee = finder.findRequiredViewAsType(source, R.id.iv_fee, "field 'iv_fee'", ImageView.class);
    target.rb_orderdetail_service = finder.findRequiredViewAsType(source, R.id.rb_orderdetail_service, "field 'rb_orderdetail_service'", RadioButton.class);
    target.btn_next_step_to = finder.findRequiredViewAsType(source, R.id.btn_next_step_to, "field 'btn_next_step_to'", Button.class);
    target.tv_order_detail_number = finder.findRequiredViewAsType(source, R.id.tv_order_detail_number, "field 'tv_order_detail_number'", TextView.class);
    target.tv_order_detail_pre_date = finder.findRequiredViewAsType(source, R.id.tv_order_detail_pre_date, "field 'tv_order_detail_pre_date'", TextView.class);
    target.tv_pro_name = finder.findRequiredViewAsType(source, R.id.tv_pro_name, "field 'tv_pro_name'", TextView.class);
    target.tv_go_date = finder.findRequiredViewAsType(source, R.id.tv_go_date, "field 'tv_go_date'", TextView.class);
    target.tv_go_people = finder.findRequiredViewAsType(source, R.id.tv_go_people, "field 'tv_go_people'", TextView.class);
    target.tv_contant = finder.findRequiredViewAsType(source, R.id.tv_contant, "field 'tv_contant'", TextView.class);
    target.tv_contact_phone = finder.findRequiredViewAsType(source, R.id.tv_contact_phone, "field 'tv_contact_phone'", TextView.class);
    // The id tv_total1 fills the field tv_order_money, so the names differ here while every other
    // id matches its field.
    target.tv_order_money = finder.findRequiredViewAsType(source, R.id.tv_total1, "field 'tv_order_money'", TextView.class);
    target.rl_gopay = finder.findRequiredViewAsType(source, R.id.rl_gopay, "field 'rl_gopay'", RelativeLayout.class);
    target.scroll_view = finder.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", ScrollView.class);
    target.empty_view = finder.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", EmptyView.class);
    target.btn_togo_comment = finder.findRequiredViewAsType(source, R.id.btn_togo_comment, "field 'btn_togo_comment'", Button.class);
    target.lvCircularSmile = finder.findRequiredViewAsType(source, R.id.lv_ringp, "field 'lvCircularSmile'", LVCircularSmile.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field lets the views be collected once the activity releases its binding, even
    // while the activity object itself is still referenced.
    target.iv_back = null;
    target.iv_fee = null;
    target.rb_orderdetail_service = null;
    target.btn_next_step_to = null;
    target.tv_order_detail_number = null;
    target.tv_order_detail_pre_date = null;
    target.tv_pro_name = null;
    target.tv_go_date = null;
    target.tv_go_people = null;
    target.tv_contant = null;
    target.tv_contact_phone = null;
    target.tv_order_money = null;
    target.rl_gopay = null;
    target.scroll_view = null;
    target.empty_view = null;
    target.btn_togo_comment = null;
    target.lvCircularSmile = null;

    // Clearing target last marks this binding as spent, so the guard above rejects any later call.
    this.target = null;
  }
}
