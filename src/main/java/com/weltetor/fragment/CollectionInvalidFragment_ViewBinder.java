/*
 * Lets ButterKnife create the binding object that fills the view fields of a given
 * CollectionInvalidFragment from a view source.
 */
package com.weltetor.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CollectionInvalidFragment_ViewBinder implements ViewBinder<CollectionInvalidFragment> {
  @Override public Unbinder bind(Finder finder, CollectionInvalidFragment target, Object source) {
    return new CollectionInvalidFragment_ViewBinding<>(target, finder, source);
  }
}
