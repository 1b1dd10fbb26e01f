/*
 * Assigns SeeMorePicActivity's back-arrow and grid fields from the source in the constructor and
 * clears them in unbind.
 */
package com.weltetor.ui.product;

import android.widget.GridView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.weltetor.R;

public class SeeMorePicActivity_ViewBinding<T extends SeeMorePicActivity> implements Unbinder {
  protected T target;

  public SeeMorePicActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing or has another view type, so the layout
    // must hold both views.
    target.iv_see_more_pic_back_arrow = finder.findRequiredViewAsType(source, R.id.iv_see_more_pic_back_arrow, "field 'iv_see_more_pic_back_arrow'", ImageView.class);
    target.gridView1 = finder.findRequiredViewAsType(source, R.id.gridView1, "field 'gridView1'", GridView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end, so unbind works once and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_see_more_pic_back_arrow = null;
    target.gridView1 = null;

    this.target = null;
  }
}
