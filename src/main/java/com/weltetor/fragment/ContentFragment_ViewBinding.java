/*
 * Assigns ContentFragment's tex TextView and gdtext GridView from the source by id and clears both
 * fields on unbind; a second unbind throws IllegalStateException because the target is already
 * null.
 */
package com.weltetor.fragment;

import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.weltetor.R;

public class ContentFragment_ViewBinding<T extends ContentFragment> implements Unbinder {
  protected T target;

  public ContentFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tex = finder.findRequiredViewAsType(source, R.id.tex, "field 'tex'", TextView.class);
    target.gdtext = finder.findRequiredViewAsType(source, R.id.gdtext, "field 'gdtext'", GridView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tex = null;
    target.gdtext = null;

    this.target = null;
  }
}
