/*
 * Binds DROrderInfoActivity's annotated fields by looking up each view id in the source and
 * assigning the typed view into the target. The back button gets a debounced click listener that
 * forwards to target.onClick(). unbind() reverses all of this: it nulls every bound field,
 * detaches the click listener and clears target. A second unbind call throws because target is
 * already null.
 */
package com.weltetor.ui.talent;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ldoublem.loadingviewlib.view.LVCircularSmile;
import com.weltetor.R;
import com.weltetor.widget.EmptyView;

public class DROrderInfoActivity_ViewBinding<T extends DROrderInfoActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind() can detach the click listener after the target's ivReturn field has been
   * cleared.
   */
  private View ivReturnView;

  public DROrderInfoActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted field description if the id is missing or the
    // view has another type, so a layout change surfaces here at bind time.
    target.tableLayout = finder.findRequiredViewAsType(source, R.id.tableLayout, "field 'tableLayout'", TableLayout.class);
    target.tableLayout_liuzhuan_mingxi = finder.findRequiredViewAsType(source, R.id.tableLayout_liuzhuan_mingxi, "field 'tableLayout_liuzhuan_mingxi'", TableLayout.class);
    // Looked up once as a plain View and cast separately, because the same view serves both as the
    // ivReturn field and as the click source.
    view = finder.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onClick'");
    target.ivReturn = finder.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    ivReturnView = view;
    // The debouncing listener drops rapid repeat taps, so finish() runs once per burst of clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Forwards to the activity's @OnClick method, which finishes the screen.
        target.onClick();
      }
    });
    target.dingdanhao = finder.findRequiredViewAsType(source, R.id.dingdanhao, "field 'dingdanhao'", TextView.class);
    target.dingdanzhuangtai = finder.findRequiredViewAsType(source, R.id.dingdanzhuangtai, "field 'dingdanzhuangtai'", TextView.class);
    target.dingdanjine = finder.findRequiredViewAsType(source, R.id.dingdanjine, "field 'dingdanjine'", TextView.class);
    target.dingdanrenshu = finder.findRequiredViewAsType(source, R.id.dingdanrenshu, "field 'dingdanrenshu'", TextView.class);
    target.chanpinmingcheng = finder.findRequiredViewAsType(source, R.id.chanpinmingcheng, "field 'chanpinmingcheng'", TextView.class);
    target.chuxingriqi = finder.findRequiredViewAsType(source, R.id.chuxingriqi, "field 'chuxingriqi'", TextView.class);
    target.lianxiren = finder.findRequiredViewAsType(source, R.id.lianxiren, "field 'lianxiren'", TextView.class);
    target.lianxidianhua = finder.findRequiredViewAsType(source, R.id.lianxidianhua, "field 'lianxidianhua'", TextView.class);
    target.youxiang = finder.findRequiredViewAsType(source, R.id.youxiang, "field 'youxiang'", TextView.class);
    target.teshuyaoqiu = finder.findRequiredViewAsType(source, R.id.teshuyaoqiu, "field 'teshuyaoqiu'", TextView.class);
    target.tableLayoutTwo = finder.findRequiredViewAsType(source, R.id.tableLayout_two, "field 'tableLayoutTwo'", TableLayout.class);
    target.feiyongzongji = finder.findRequiredViewAsType(source, R.id.feiyongzongji, "field 'feiyongzongji'", TextView.class);
    target.emptyView = finder.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
    target.lvCircularSmile = finder.findRequiredViewAsType(source, R.id.lv_ringp, "field 'lvCircularSmile'", LVCircularSmile.class);
    target.scrollView = finder.findRequiredViewAsType(source, R.id.lllllllll, "field 'scrollView'", ScrollView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tableLayout = null;
    target.tableLayout_liuzhuan_mingxi = null;
    target.ivReturn = null;
    target.dingdanhao = null;
    target.dingdanzhuangtai = null;
    target.dingdanjine = null;
    target.dingdanrenshu = null;
    target.chanpinmingcheng = null;
    target.chuxingriqi = null;
    target.lianxiren = null;
    target.lianxidianhua = null;
    target.youxiang = null;
    target.teshuyaoqiu = null;
    target.tableLayoutTwo = null;
    target.feiyongzongji = null;
    target.emptyView = null;
    target.lvCircularSmile = null;
    target.scrollView = null;

    // Removing the listener drops its captured reference to target, so the view no longer keeps
    // the activity reachable.
    ivReturnView.setOnClickListener(null);
    ivReturnView = null;

    // Clearing target is what makes any later unbind() throw.
    this.target = null;
  }
}
