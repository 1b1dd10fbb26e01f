/*
 * Assigns the three views of a GVContentAdapter.ViewHolder from the source when constructed,
 * finding each by id and expected type, and sets them back to null on unbind. The target is kept
 * so that unbind knows which holder to clear.
 */
package com.weltetor.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.weltetor.R;

public class GVContentAdapter$ViewHolder_ViewBinding<T extends GVContentAdapter.ViewHolder>
    implements Unbinder {
  protected T target;

  public GVContentAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type, and the
    // quoted field name appears in that error.
    target.ivMasterTou = finder.findRequiredViewAsType(source, R.id.iv_master_tou, "field 'ivMasterTou'", ImageView.class);
    target.tvNameTou = finder.findRequiredViewAsType(source, R.id.tv_name_tou, "field 'tvNameTou'", TextView.class);
    target.tvNameZhiye = finder.findRequiredViewAsType(source, R.id.tv_name_zhiye, "field 'tvNameZhiye'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivMasterTou = null;
    target.tvNameTou = null;
    target.tvNameZhiye = null;

    this.target = null;
  }
}
