/*
 * Wires GoToTalentActivity's views at bind time and tears them down on unbind. The constructor
 * looks up each required view by id and casts it into the matching target field; for the six
 * clickable ones it also keeps the view in a private field and attaches a
 * DebouncingOnClickListener that calls target.onClick. unbind reverses both steps: it nulls each
 * target field, removes each stored listener and clears target, so one binding can be released
 * only once.
 */
package com.weltetor.ui.talent;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.weltetor.R;

public class GoToTalentActivity_ViewBinding<T extends GoToTalentActivity> implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  protected T target;

  /**
   * Clickable views are kept here so unbind can remove their listeners after the target's own
   * fields are nulled.
   */
  private View ivBlackView;

  private View tvRegisterView;

  private View tvManagedGoodsView;

  private View orderManagementView;

  private View tvMoreNewsView;

  private View tvContentView;

  public GoToTalentActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Reused for each clickable view in turn; the private View fields keep each one.
    View view;
    // findRequiredView throws when the id is missing from the layout, and the description string
    // names the field and method in that message.
    view = finder.findRequiredView(source, R.id.iv_black, "field 'ivBlack' and method 'onClick'");
    target.ivBlack = finder.castView(view, R.id.iv_black, "field 'ivBlack'", ImageView.class);
    ivBlackView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks and forwards the rest to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onClick'");
    target.tvRegister = finder.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_managed_goods, "field 'tvManagedGoods' and method 'onClick'");
    target.tvManagedGoods = finder.castView(view, R.id.tv_managed_goods, "field 'tvManagedGoods'", TextView.class);
    tvManagedGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.order_management, "field 'orderManagement' and method 'onClick'");
    target.orderManagement = finder.castView(view, R.id.order_management, "field 'orderManagement'", TextView.class);
    orderManagementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are found and cast in one step and need no stored reference.
    target.tvSignOut = finder.findRequiredViewAsType(source, R.id.tv_sign_out, "field 'tvSignOut'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_more_news, "field 'tvMoreNews' and method 'onClick'");
    target.tvMoreNews = finder.castView(view, R.id.tv_more_news, "field 'tvMoreNews'", TextView.class);
    tvMoreNewsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvNewsTitle = finder.findRequiredViewAsType(source, R.id.tv_news_title, "field 'tvNewsTitle'", TextView.class);
    target.tvCreateDate = finder.findRequiredViewAsType(source, R.id.tv_createDate, "field 'tvCreateDate'", TextView.class);
    // tv_content carries two onClick bindings, the no-argument one and onClick(View), so its
    // single listener calls both.
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent', method 'onClick', and method 'onClick'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'", TextView.class);
    tvContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The empty onClick() runs first, then onClick(View) opens NewsDetailActivity when
        // newsBean is set.
        target.onClick();
        target.onClick(p0);
      }
    });
    target.iviviv = finder.findRequiredViewAsType(source, R.id.iviviv, "field 'iviviv'", ImageView.class);
    target.ivWuyong = finder.findRequiredViewAsType(source, R.id.iv_wuyong, "field 'ivWuyong'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here because the last step clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBlack = null;
    target.tvRegister = null;
    target.tvManagedGoods = null;
    target.orderManagement = null;
    target.tvSignOut = null;
    target.tvMoreNews = null;
    target.tvNewsTitle = null;
    target.tvCreateDate = null;
    target.tvContent = null;
    target.iviviv = null;
    target.ivWuyong = null;

    // Listeners are removed from the stored views so those views no longer reach the activity
    // after unbind.
    ivBlackView.setOnClickListener(null);
    ivBlackView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    tvManagedGoodsView.setOnClickListener(null);
    tvManagedGoodsView = null;
    orderManagementView.setOnClickListener(null);
    orderManagementView = null;
    tvMoreNewsView.setOnClickListener(null);
    tvMoreNewsView = null;
    tvContentView.setOnClickListener(null);
    tvContentView = null;

    this.target = null;
  }
}
