/*
 * Binds ShowPhotoActivity's grid and return views by id and forwards return-button clicks,
 * debounced by ButterKnife, to onViewClicked. The return view is kept in a field so unbind can
 * detach its listener. unbind clears both activity fields and throws if called a second time.
 */
package com.weltetor.ui.detailsinfo;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.weltetor.R;

public class ShowPhotoActivity_ViewBinding<T extends ShowPhotoActivity> implements Unbinder {
  protected T target;

  private View ivReturnView;

  public ShowPhotoActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.gvShowPhoto = finder.findRequiredViewAsType(source, R.id.gv_show_photo, "field 'gvShowPhoto'", GridView.class);
    view = finder.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onViewClicked'");
    target.ivReturn = finder.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    ivReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked takes no arguments, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.gvShowPhoto = null;
    target.ivReturn = null;

    ivReturnView.setOnClickListener(null);
    ivReturnView = null;

    this.target = null;
  }
}
