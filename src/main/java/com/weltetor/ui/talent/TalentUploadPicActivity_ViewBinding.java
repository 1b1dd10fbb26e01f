/*
 * Fills the activity's five view fields by id, and unbind clears them again. It attaches no click
 * listeners, because the activity wires its own clicks in setup through ViewHelper.click.
 * findRequiredViewAsType throws if an id is missing from the layout or has another type. A second
 * unbind call throws instead of passing silently.
 */
package com.weltetor.ui.talent;

import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.weltetor.R;

public class TalentUploadPicActivity_ViewBinding<T extends TalentUploadPicActivity> implements Unbinder {
  protected T target;

  public TalentUploadPicActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.iv_newpro_back_arrow = finder.findRequiredViewAsType(source, R.id.iv_newpro_back_arrow, "field 'iv_newpro_back_arrow'", ImageView.class);
    target.gv_pic = finder.findRequiredViewAsType(source, R.id.gv_pic, "field 'gv_pic'", GridView.class);
    target.btn_next_step = finder.findRequiredViewAsType(source, R.id.btn_next_step, "field 'btn_next_step'", Button.class);
    target.btn_back_pre = finder.findRequiredViewAsType(source, R.id.btn_back_pre, "field 'btn_back_pre'", Button.class);
    target.save = finder.findRequiredViewAsType(source, R.id.save, "field 'save'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_newpro_back_arrow = null;
    target.gv_pic = null;
    target.btn_next_step = null;
    target.btn_back_pre = null;
    target.save = null;

    this.target = null;
  }
}
