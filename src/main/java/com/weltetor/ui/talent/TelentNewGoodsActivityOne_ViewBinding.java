/*
 * Looks up twenty-one views of a TelentNewGoodsActivityOne in the given source, stores each in its
 * matching target field, and attaches click handlers to thirteen of them. Every handler forwards
 * the clicked view to the single target.onClick, so that method must tell the sources apart by the
 * view it receives. The thirteen clickable views are also kept in private fields of this object so
 * that unbind can detach their listeners. The constructor does all binding at once, and unbind may
 * then run only once, leaving every bound target field null.
 */
package com.weltetor.ui.talent;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.weltetor.R;

public class TelentNewGoodsActivityOne_ViewBinding<T extends TelentNewGoodsActivityOne> implements Unbinder {
  /**
   * Held until unbind and set to null there, which is how a second unbind call is detected.
   */
  protected T target;

  /**
   * Each of these private view fields keeps one clickable view so unbind can remove its listener;
   * views without a click handler get no such field.
   */
  private View view2131624150;

  private View view2131624800;

  private View view2131624802;

  private View view2131624803;

  private View view2131624804;

  private View view2131624805;

  private View view2131624807;

  private View view2131624810;

  private View view2131624818;

  private View view2131624812;

  private View view2131624814;

  private View view2131624815;

  private View view2131624817;

  /**
   * Binds in a fixed sequence, so a missing view or one of the wrong class throws partway through,
   * leaving earlier target fields set and earlier listeners attached with no Unbinder returned to
   * clear them.
   */
  public TelentNewGoodsActivityOne_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The description string names the field and the method, and Butter Knife puts it in the error
    // it raises when no view with this id is found.
    view = finder.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onClick'");
    // castView checks the same view against the field's declared type, here ImageView, and fails
    // with the field description if it does not match.
    target.ivReturn = finder.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    // Kept so unbind can later clear this view's listener.
    view2131624150 = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until a posted reset
    // runs, so a fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_savedata, "field 'tvSavedata' and method 'onClick'");
    target.tvSavedata = finder.castView(view, R.id.tv_savedata, "field 'tvSavedata'", TextView.class);
    view2131624800 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // etName gets no listener, so findRequiredViewAsType finds and casts it in one call and
    // nothing is kept for unbind.
    target.etName = finder.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    view = finder.findRequiredView(source, R.id.btn_producttype, "field 'btnProducttype' and method 'onClick'");
    // Bound as a TextView, so the layout entry for this id must be a TextView or a subclass of it.
    target.btnProducttype = finder.castView(view, R.id.btn_producttype, "field 'btnProducttype'", TextView.class);
    view2131624802 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_producttheme, "field 'btnProducttheme' and method 'onClick'");
    target.btnProducttheme = finder.castView(view, R.id.btn_producttheme, "field 'btnProducttheme'", TextView.class);
    view2131624803 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_chufadi, "field 'btnChufadi' and method 'onClick'");
    target.btnChufadi = finder.castView(view, R.id.btn_chufadi, "field 'btnChufadi'", TextView.class);
    view2131624804 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_mudidi, "field 'btnMudidi' and method 'onClick'");
    target.btnMudidi = finder.castView(view, R.id.btn_mudidi, "field 'btnMudidi'", TextView.class);
    view2131624805 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both date controls are cast to ImageButton; onClick receives the ImageButton itself as its
    // argument.
    view = finder.findRequiredView(source, R.id.ibn_startdate, "field 'ibnStartdate' and method 'onClick'");
    target.ibnStartdate = finder.castView(view, R.id.ibn_startdate, "field 'ibnStartdate'", ImageButton.class);
    view2131624807 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ibn_enddate, "field 'ibnEnddate' and method 'onClick'");
    target.ibnEnddate = finder.castView(view, R.id.ibn_enddate, "field 'ibnEnddate'", ImageButton.class);
    view2131624810 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three text fields are bound for reading and writing only: no listener is attached and
    // nothing is kept for unbind.
    target.tvShengyuzishu = finder.findRequiredViewAsType(source, R.id.tv_shengyuzishu, "field 'tvShengyuzishu'", TextView.class);
    target.tvQishiShijian = finder.findRequiredViewAsType(source, R.id.tv_qishi_shijian, "field 'tvQishiShijian'", TextView.class);
    target.tvJieshushijian = finder.findRequiredViewAsType(source, R.id.tv_jieshu_shijian, "field 'tvJieshushijian'", TextView.class);
    view = finder.findRequiredView(source, R.id.ll_next_btn, "field 'llNextBtn' and method 'onClick'");
    // Cast to Button, unlike the TextView-typed controls above, so the layout entry must be a
    // Button or subclass.
    target.llNextBtn = finder.castView(view, R.id.ll_next_btn, "field 'llNextBtn'", Button.class);
    view2131624818 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvJian1, tvJia1, tvJian2 and tvJia2 each get their own listener, all routed to the same
    // onClick, while tvtext1 and tvtext2 bound between them get none.
    view = finder.findRequiredView(source, R.id.tv_jian1, "field 'tvJian1' and method 'onClick'");
    target.tvJian1 = finder.castView(view, R.id.tv_jian1, "field 'tvJian1'", TextView.class);
    view2131624812 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvtext1 = finder.findRequiredViewAsType(source, R.id.tvtext1, "field 'tvtext1'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_jia1, "field 'tvJia1' and method 'onClick'");
    target.tvJia1 = finder.castView(view, R.id.tv_jia1, "field 'tvJia1'", TextView.class);
    view2131624814 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_jian2, "field 'tvJian2' and method 'onClick'");
    target.tvJian2 = finder.castView(view, R.id.tv_jian2, "field 'tvJian2'", TextView.class);
    view2131624815 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvtext2 = finder.findRequiredViewAsType(source, R.id.tvtext2, "field 'tvtext2'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_jia2, "field 'tvJia2' and method 'onClick'");
    target.tvJia2 = finder.castView(view, R.id.tv_jia2, "field 'tvJia2'", TextView.class);
    view2131624817 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // textView6 is bound as an ImageView, so the layout view with this id must be an ImageView
    // whatever the field name suggests.
    target.textView6 = finder.findRequiredViewAsType(source, R.id.textView6, "field 'textView6'", ImageView.class);
    target.textView3 = finder.findRequiredViewAsType(source, R.id.textView3, "field 'textView3'", TextView.class);
  }

  /**
   * May run only once; the null check on target turns a repeated call into an
   * IllegalStateException instead of a NullPointerException further down.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears all twenty-one bound fields, so any code in the target that reads them after unbind
    // sees null.
    target.ivReturn = null;
    target.tvSavedata = null;
    target.etName = null;
    target.btnProducttype = null;
    target.btnProducttheme = null;
    target.btnChufadi = null;
    target.btnMudidi = null;
    target.ibnStartdate = null;
    target.ibnEnddate = null;
    target.tvShengyuzishu = null;
    target.tvQishiShijian = null;
    target.tvJieshushijian = null;
    target.llNextBtn = null;
    target.tvJian1 = null;
    target.tvtext1 = null;
    target.tvJia1 = null;
    target.tvJian2 = null;
    target.tvtext2 = null;
    target.tvJia2 = null;
    target.textView6 = null;
    target.textView3 = null;

    // Listeners are removed from the kept views because each anonymous listener captures the
    // target; left attached, they would keep the target reachable from the view tree.
    view2131624150.setOnClickListener(null);
    view2131624150 = null;
    view2131624800.setOnClickListener(null);
    view2131624800 = null;
    view2131624802.setOnClickListener(null);
    view2131624802 = null;
    view2131624803.setOnClickListener(null);
    view2131624803 = null;
    view2131624804.setOnClickListener(null);
    view2131624804 = null;
    view2131624805.setOnClickListener(null);
    view2131624805 = null;
    view2131624807.setOnClickListener(null);
    view2131624807 = null;
    view2131624810.setOnClickListener(null);
    view2131624810 = null;
    view2131624818.setOnClickListener(null);
    view2131624818 = null;
    view2131624812.setOnClickListener(null);
    view2131624812 = null;
    view2131624814.setOnClickListener(null);
    view2131624814 = null;
    view2131624815.setOnClickListener(null);
    view2131624815 = null;
    view2131624817.setOnClickListener(null);
    view2131624817 = null;

    // Cleared last, so the check at the top of unbind fails on any later call.
    this.target = null;
  }
}
