/*
 * Finds the seven views AddRouteActivity marks with @BindView, assigns them to its fields, and
 * clears them again on unbind.
 */
package com.weltetor.ui.talent;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.weltetor.R;
import com.weltetor.widget.MyGridView;

public class AddRouteActivity_ViewBinding<T extends AddRouteActivity> implements Unbinder {
  protected T target;

  /**
   * Each lookup is required and typed, so a missing id or a view of another class fails here, with
   * the field name in the message, instead of later as a null field.
   */
  public AddRouteActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.gv_img = finder.findRequiredViewAsType(source, R.id.gv_img, "field 'gv_img'", MyGridView.class);
    target.save = finder.findRequiredViewAsType(source, R.id.save, "field 'save'", TextView.class);
    target.tv_transport = finder.findRequiredViewAsType(source, R.id.tv_transport, "field 'tv_transport'", TextView.class);
    target.btn_sure = finder.findRequiredViewAsType(source, R.id.btn_sure, "field 'btn_sure'", Button.class);
    target.et_route_title = finder.findRequiredViewAsType(source, R.id.et_route_title, "field 'et_route_title'", EditText.class);
    target.et_route_detail = finder.findRequiredViewAsType(source, R.id.et_route_detail, "field 'et_route_detail'", EditText.class);
    target.iv_addroute_back_arrow = finder.findRequiredViewAsType(source, R.id.iv_addroute_back_arrow, "field 'iv_addroute_back_arrow'", ImageView.class);
  }

  /**
   * Nulls every bound view field so the activity no longer holds its layout. A second call throws
   * because target has already been cleared.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.gv_img = null;
    target.save = null;
    target.tv_transport = null;
    target.btn_sure = null;
    target.et_route_title = null;
    target.et_route_detail = null;
    target.iv_addroute_back_arrow = null;

    this.target = null;
  }
}
