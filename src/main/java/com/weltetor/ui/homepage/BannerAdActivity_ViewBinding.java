/*
 * Looks up BannerAdActivity's two annotated views by resource id, casts each to its field type and
 * stores it in the activity. unbind sets those fields back to null.
 */
package com.weltetor.ui.homepage;

import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.weltetor.R;

public class BannerAdActivity_ViewBinding<T extends BannerAdActivity> implements Unbinder {
  protected T target;

  public BannerAdActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

      target.iv_banner_back_arrow = finder.findRequiredViewAsType(source, R.id.iv_banner_back_arrow, "field 'iv_banner_back_arrow'", ImageView.class);
      target.wv_banner = finder.findRequiredViewAsType(source, R.id.wv_banner, "field 'wv_banner'", WebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.iv_banner_back_arrow = null;
      target.wv_banner = null;

    this.target = null;
  }
}
