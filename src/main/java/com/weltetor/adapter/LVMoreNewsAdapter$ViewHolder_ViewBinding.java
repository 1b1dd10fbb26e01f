/*
 * Fills the three TextView fields of a LVMoreNewsAdapter.ViewHolder from a source view by id, and
 * unbind sets them back to null.
 */
package com.weltetor.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.weltetor.R;

public class LVMoreNewsAdapter$ViewHolder_ViewBinding<T extends LVMoreNewsAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public LVMoreNewsAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // string names the field in that error.
    target.tvNewsItemTitle = finder.findRequiredViewAsType(source, R.id.tv_news_item_title, "field 'tvNewsItemTitle'", TextView.class);
    target.tvNewsItemDate = finder.findRequiredViewAsType(source, R.id.tv_news_item_date, "field 'tvNewsItemDate'", TextView.class);
    target.tvNewsItemContent = finder.findRequiredViewAsType(source, R.id.tv_news_item_content, "field 'tvNewsItemContent'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind is refused, so each binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvNewsItemTitle = null;
    target.tvNewsItemDate = null;
    target.tvNewsItemContent = null;

    this.target = null;
  }
}
