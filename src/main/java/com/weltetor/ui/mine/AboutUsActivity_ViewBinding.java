/*
 * Fills AboutUsActivity's WebView and back-arrow fields with views found by id in source, and
 * clears them again in unbind. Neither view gets a listener here, because the activity registers
 * its own in setup.
 */
package com.weltetor.ui.mine;

import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.weltetor.R;

public class AboutUsActivity_ViewBinding<T extends AboutUsActivity> implements Unbinder {
  protected T target;

  public AboutUsActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.wv_aboutus = finder.findRequiredViewAsType(source, R.id.wv_aboutus, "field 'wv_aboutus'", WebView.class);
    target.iv_aboutus_back_arrow = finder.findRequiredViewAsType(source, R.id.iv_aboutus_back_arrow, "field 'iv_aboutus_back_arrow'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.wv_aboutus = null;
    target.iv_aboutus_back_arrow = null;

    this.target = null;
  }
}
