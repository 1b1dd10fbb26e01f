/*
 * Butter Knife binding for SelectConditionActivity: the constructor looks up each annotated view
 * in the source by its R.id and assigns it to the matching field, and unbind sets the same
 * thirteen fields back to null and drops the target.
 */
package com.weltetor.ui.tourism;

import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.weltetor.R;

// Generated code from Butter Knife. Do not modify!
public class SelectConditionActivity_ViewBinding<T extends SelectConditionActivity> implements Unbinder {
  /**
   * Held so unbind can clear the fields; it is null once unbind has run.
   */
  protected T target;

  public SelectConditionActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from the source or the view is not of the
    // given class, naming the quoted field in its error.
    target.mSeekBar = finder.findRequiredViewAsType(source, R.id.seekBar, "field 'mSeekBar'", SeekBar.class);
    target.tv_select_goday = finder.findRequiredViewAsType(source, R.id.tv_select_goday, "field 'tv_select_goday'", TextView.class);
    target.tv_select_arrive = finder.findRequiredViewAsType(source, R.id.tv_select_arrive, "field 'tv_select_arrive'", TextView.class);
    target.tv_select_setout = finder.findRequiredViewAsType(source, R.id.tv_select_setout, "field 'tv_select_setout'", TextView.class);
    target.gv_arrive = finder.findRequiredViewAsType(source, R.id.gv_arrive, "field 'gv_arrive'", GridView.class);
    target.gv_setout = finder.findRequiredViewAsType(source, R.id.gv_setout, "field 'gv_setout'", GridView.class);
    target.iv_screen_back_arrow = finder.findRequiredViewAsType(source, R.id.iv_screen_back_arrow, "field 'iv_screen_back_arrow'", ImageView.class);
    target.reStart = finder.findRequiredViewAsType(source, R.id.reStart, "field 'reStart'", TextView.class);
    target.btn_sure = finder.findRequiredViewAsType(source, R.id.btn_sure, "field 'btn_sure'", Button.class);
    target.tv_expand_arrive = finder.findRequiredViewAsType(source, R.id.tv_expand_arrive, "field 'tv_expand_arrive'", ImageView.class);
    target.tv_expand_destin = finder.findRequiredViewAsType(source, R.id.tv_expand_destin, "field 'tv_expand_destin'", ImageView.class);
    target.ll_expand_destin = finder.findRequiredViewAsType(source, R.id.ll_expand_destin, "field 'll_expand_destin'", LinearLayout.class);
    target.ll_expand_arrive = finder.findRequiredViewAsType(source, R.id.ll_expand_arrive, "field 'll_expand_arrive'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSeekBar = null;
    target.tv_select_goday = null;
    target.tv_select_arrive = null;
    target.tv_select_setout = null;
    target.gv_arrive = null;
    target.gv_setout = null;
    target.iv_screen_back_arrow = null;
    target.reStart = null;
    target.btn_sure = null;
    target.tv_expand_arrive = null;
    target.tv_expand_destin = null;
    target.ll_expand_destin = null;
    target.ll_expand_arrive = null;

    // Dropping the reference marks the binding as cleared for the check above.
    this.target = null;
  }
}
