/*
 * Fills the activity's view fields from source and sends clicks on four views to the activity's
 * onClick(View), and unbind() undoes all of it. The constructor finds each required view through
 * the Finder, casts it to the field's type and assigns it. It also keeps the four clickable views
 * in private fields so that unbind() can later remove their listeners. unbind() must run after
 * construction and only once, because a second call finds target null and throws
 * IllegalStateException.
 */
package com.weltetor.ui.talent;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.ldoublem.loadingviewlib.view.LVCircularSmile;
import com.weltetor.R;
import com.weltetor.widget.EmptyView;

public class ManagedMyGoodsActivity_ViewBinding<T extends ManagedMyGoodsActivity> implements Unbinder {
  /**
   * The activity whose fields are filled. unbind() sets it to null, and that null is what marks
   * the bindings as already cleared.
   */
  protected T target;

  /**
   * Each of these view fields holds one clickable view only so that unbind() can remove its
   * listener.
   */
  private View view2131624150;

  private View view2131624792;

  private View view2131624785;

  private View view2131624788;

  public ManagedMyGoodsActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView is used here instead of findRequiredViewAsType because the same view both
    // fills a field and gets a listener. The description string names both, for the error raised
    // when the view is absent.
    view = finder.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onClick'");
    target.ivReturn = finder.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    view2131624150 = view;
    // The debouncing listener passes the clicked view to onClick(View), so the activity's single
    // handler must tell the four sources apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.btnAllGoods = finder.findRequiredViewAsType(source, R.id.btn_all_goods, "field 'btnAllGoods'", TextView.class);
    target.btnAllState = finder.findRequiredViewAsType(source, R.id.btn_all_state, "field 'btnAllState'", TextView.class);
    target.emptyView = finder.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
    target.lvCircularSmile = finder.findRequiredViewAsType(source, R.id.lv_ringp, "field 'lvCircularSmile'", LVCircularSmile.class);
    target.lvListviewAllgoods = finder.findRequiredViewAsType(source, R.id.lv_listview_allgoods, "field 'lvListviewAllgoods'", ListView.class);
    view = finder.findRequiredView(source, R.id.btn_new_goods, "field 'btnNewGoods' and method 'onClick'");
    target.btnNewGoods = finder.castView(view, R.id.btn_new_goods, "field 'btnNewGoods'", Button.class);
    view2131624792 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rgRadiogroup = finder.findRequiredViewAsType(source, R.id.rg_radiogroup, "field 'rgRadiogroup'", LinearLayout.class);
    target.mRefreshLayout = finder.findRequiredViewAsType(source, R.id.rl_refresh, "field 'mRefreshLayout'", BGARefreshLayout.class);
    target.ivXiaosanjiaoZuo = finder.findRequiredViewAsType(source, R.id.iv_xiaosanjiao_zuo, "field 'ivXiaosanjiaoZuo'", ImageView.class);
    target.ivXiaosanjiaoYou = finder.findRequiredViewAsType(source, R.id.iv_xiaosanjiao_you, "field 'ivXiaosanjiaoYou'", ImageView.class);
    // This view and the next get a listener but no field, so the private view fields are the only
    // references kept to them.
    view = finder.findRequiredView(source, R.id.ll_allgoods, "method 'onClick'");
    view2131624785 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_allzhuangtai, "method 'onClick'");
    view2131624788 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind() has nothing left to clear, so it fails loudly instead of dereferencing
    // null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivReturn = null;
    target.btnAllGoods = null;
    target.btnAllState = null;
    target.emptyView = null;
    target.lvCircularSmile = null;
    target.lvListviewAllgoods = null;
    target.btnNewGoods = null;
    target.rgRadiogroup = null;
    target.mRefreshLayout = null;
    target.ivXiaosanjiaoZuo = null;
    target.ivXiaosanjiaoYou = null;

    // Listeners are removed before the references are dropped, so the views stop holding the
    // anonymous listeners, which capture target.
    view2131624150.setOnClickListener(null);
    view2131624150 = null;
    view2131624792.setOnClickListener(null);
    view2131624792 = null;
    view2131624785.setOnClickListener(null);
    view2131624785 = null;
    view2131624788.setOnClickListener(null);
    view2131624788 = null;

    this.target = null;
  }
}
