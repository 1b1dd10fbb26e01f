/*
 * Looks up each view of NewsDetailActivity by id, stores it in the matching field, and routes the
 * back icon's click to onClick(). unbind() later nulls those fields and detaches the click
 * listener.
 */
package com.weltetor.ui.talent;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ldoublem.loadingviewlib.view.LVCircularSmile;
import com.weltetor.R;
import com.weltetor.widget.EmptyView;

public class NewsDetailActivity_ViewBinding<T extends NewsDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind() can remove the click listener installed on it.
   */
  private View view2131624798;

  public NewsDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is absent or the
    // view has another type.
    target.tvBiaotiL = finder.findRequiredViewAsType(source, R.id.tv_biaoti_l, "field 'tvBiaotiL'", TextView.class);
    target.tvRiqi = finder.findRequiredViewAsType(source, R.id.tv_riqi, "field 'tvRiqi'", TextView.class);
    target.tvNeirongo = finder.findRequiredViewAsType(source, R.id.tv_neirongo, "field 'tvNeirongo'", TextView.class);
    view = finder.findRequiredView(source, R.id.iv_fanhuio, "field 'ivFanhuio' and method 'onClick'");
    target.ivFanhuio = finder.castView(view, R.id.iv_fanhuio, "field 'ivFanhuio'", ImageView.class);
    view2131624798 = view;
    // The debouncing listener drops clicks that arrive right after one already handled, so a
    // double tap does not call finish() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.llllll = finder.findRequiredViewAsType(source, R.id.llllll, "field 'llllll'", LinearLayout.class);
    target.emptyView = finder.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
    target.lvCircularSmile = finder.findRequiredViewAsType(source, R.id.lv_ringp, "field 'lvCircularSmile'", LVCircularSmile.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind() throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvBiaotiL = null;
    target.tvRiqi = null;
    target.tvNeirongo = null;
    target.ivFanhuio = null;
    target.llllll = null;
    target.emptyView = null;
    target.lvCircularSmile = null;

    view2131624798.setOnClickListener(null);
    view2131624798 = null;

    this.target = null;
  }
}
