/*
 * Fills the seven view fields of an AllGoodsAdapter ViewHolder from a layout, and clears them
 * again later. The constructor looks up each id in source through the Finder and casts it to the
 * field's type. unbind nulls the same fields and drops the target, so a binding can be undone
 * once.
 */
package com.weltetor.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.weltetor.R;

public class AllGoodsAdapter$ViewHolder_ViewBinding<T extends AllGoodsAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public AllGoodsAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails if an id is absent from the layout; the quoted field name only
    // labels that error.
    target.imageView = finder.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.tvZhuangtai = finder.findRequiredViewAsType(source, R.id.tv_zhuangtai, "field 'tvZhuangtai'", TextView.class);
    target.tvBiaotiAllgoods = finder.findRequiredViewAsType(source, R.id.tv_biaoti_allgoods, "field 'tvBiaotiAllgoods'", TextView.class);
    target.tvJiageShuzi = finder.findRequiredViewAsType(source, R.id.tv_jiage_shuzi, "field 'tvJiageShuzi'", TextView.class);
    target.tvPrice = finder.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.btnGoonline = finder.findRequiredViewAsType(source, R.id.btn_goonline, "field 'btnGoonline'", TextView.class);
    target.btnEditProduct = finder.findRequiredViewAsType(source, R.id.btn_edit_product, "field 'btnEditProduct'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws here because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageView = null;
    target.tvZhuangtai = null;
    target.tvBiaotiAllgoods = null;
    target.tvJiageShuzi = null;
    target.tvPrice = null;
    target.btnGoonline = null;
    target.btnEditProduct = null;

    this.target = null;
  }
}
