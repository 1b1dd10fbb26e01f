/*
 * Connects a ProductDetailActivity to the views of its layout. The constructor finds each view by
 * resource id, checks its type where a class is given, and stores it in a field. unbind sets every
 * one of those fields back to null. Construction must come first. unbind uses target as the sign
 * that bindings are live, so it works once and throws after that. Fields and lookups are paired
 * one to one: a new view needs a lookup here and a matching null in unbind.
 */
package com.weltetor.ui.product;

import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ldoublem.loadingviewlib.view.LVCircularSmile;
import com.weltetor.R;
import com.weltetor.view.CircleImageView;
import com.weltetor.widget.EmptyView;
import com.weltetor.widget.FolderTextView;

public class ProductDetailActivity_ViewBinding<T extends ProductDetailActivity> implements Unbinder {
  /**
   * Set only between construction and unbind; null means the fields have already been cleared.
   */
  protected T target;

  /**
   * Each lookup throws an exception naming the field when the id is absent from source or the view
   * is not of the stated class. Fields assigned before the failing lookup stay assigned, and those
   * after it stay unset.
   */
  public ProductDetailActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The id picks the view, not the field name: lv_intro takes the view with id wv_intro, and
    // that view must be a LinearLayout.
    target.lv_intro = finder.findRequiredViewAsType(source, R.id.wv_intro, "field 'lv_intro'", LinearLayout.class);
    target.wv_pro_exs = finder.findRequiredViewAsType(source, R.id.wv_pro_exs, "field 'wv_pro_exs'", WebView.class);
    target.ll_top_cover = finder.findRequiredViewAsType(source, R.id.ll_top_cover, "field 'll_top_cover'", LinearLayout.class);
    target.iv_right_arrow = finder.findRequiredViewAsType(source, R.id.iv_right_arrow, "field 'iv_right_arrow'", ImageView.class);
    target.iv_main = finder.findRequiredViewAsType(source, R.id.iv_main, "field 'iv_main'", ImageView.class);
    target.iv_see_more_pic = finder.findRequiredViewAsType(source, R.id.iv_see_more_pic, "field 'iv_see_more_pic'", ImageView.class);
    target.tv_theme = finder.findRequiredViewAsType(source, R.id.tv_theme, "field 'tv_theme'", TextView.class);
    target.tv_area = finder.findRequiredViewAsType(source, R.id.tv_area, "field 'tv_area'", TextView.class);
    target.tv_pro_number = finder.findRequiredViewAsType(source, R.id.tv_pro_number, "field 'tv_pro_number'", TextView.class);
    target.tv_pro_name = finder.findRequiredViewAsType(source, R.id.tv_pro_name, "field 'tv_pro_name'", TextView.class);
    target.tv_daren_name = finder.findRequiredViewAsType(source, R.id.tv_daren_name, "field 'tv_daren_name'", TextView.class);
    target.tv_daren_intro = finder.findRequiredViewAsType(source, R.id.tv_daren_intro, "field 'tv_daren_intro'", TextView.class);
    // iv_daren_head is checked against the project's CircleImageView, not a plain ImageView, so
    // the layout view must be of that type.
    target.iv_daren_head = finder.findRequiredViewAsType(source, R.id.iv_daren_head, "field 'iv_daren_head'", CircleImageView.class);
    target.tv_early_togo = finder.findRequiredViewAsType(source, R.id.tv_early_togo, "field 'tv_early_togo'", TextView.class);
    target.tv_last_to_date = finder.findRequiredViewAsType(source, R.id.tv_last_to_date, "field 'tv_last_to_date'", TextView.class);
    target.tv_need_to_early_day = finder.findRequiredViewAsType(source, R.id.tv_need_to_early_day, "field 'tv_need_to_early_day'", TextView.class);
    // tv_totalmoney reads the view with id tv_total.
    target.tv_totalmoney = finder.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_totalmoney'", TextView.class);
    target.tv_fee_include = finder.findRequiredViewAsType(source, R.id.tv_fee_include, "field 'tv_fee_include'", TextView.class);
    target.tv_no_include = finder.findRequiredViewAsType(source, R.id.tv_no_include, "field 'tv_no_include'", TextView.class);
    target.iv_back = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    // Buttons come in plain and 1-suffixed pairs (pro_exp, ex, fee). Each member has its own id,
    // so both views of every pair must exist in the layout.
    target.btn_pro_exp = finder.findRequiredViewAsType(source, R.id.btn_pro_exp, "field 'btn_pro_exp'", Button.class);
    target.btn_pro_exp1 = finder.findRequiredViewAsType(source, R.id.btn_pro_exp1, "field 'btn_pro_exp1'", Button.class);
    target.btn_ex = finder.findRequiredViewAsType(source, R.id.btn_ex, "field 'btn_ex'", Button.class);
    target.btn_ex1 = finder.findRequiredViewAsType(source, R.id.btn_ex1, "field 'btn_ex1'", Button.class);
    target.btn_fee = finder.findRequiredViewAsType(source, R.id.btn_fee, "field 'btn_fee'", Button.class);
    target.btn_fee1 = finder.findRequiredViewAsType(source, R.id.btn_fee1, "field 'btn_fee1'", Button.class);
    // These calls use findRequiredView with no class, so they bind a plain View and accept any
    // view type with the id. Only a missing id fails.
    target.view_pro = finder.findRequiredView(source, R.id.view_pro, "field 'view_pro'");
    target.view_pro1 = finder.findRequiredView(source, R.id.view_pro1, "field 'view_pro1'");
    target.view_ex = finder.findRequiredView(source, R.id.view_ex, "field 'view_ex'");
    target.view_ex1 = finder.findRequiredView(source, R.id.view_ex1, "field 'view_ex1'");
    target.view_fee = finder.findRequiredView(source, R.id.view_fee, "field 'view_fee'");
    target.view_fee1 = finder.findRequiredView(source, R.id.view_fee1, "field 'view_fee1'");
    target.scroll_view = finder.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", ScrollView.class);
    target.rl_fee_info = finder.findRequiredViewAsType(source, R.id.rl_fee_info, "field 'rl_fee_info'", RelativeLayout.class);
    target.rl_no = finder.findRequiredViewAsType(source, R.id.rl_no, "field 'rl_no'", RelativeLayout.class);
    // tv_xinyi_service must be the project's FolderTextView.
    target.tv_xinyi_service = finder.findRequiredViewAsType(source, R.id.tv_xinyi_service, "field 'tv_xinyi_service'", FolderTextView.class);
    // btn_next_step_to is bound as a TextView, so any TextView subclass passes the type check,
    // including a Button.
    target.btn_next_step_to = finder.findRequiredViewAsType(source, R.id.btn_next_step_to, "field 'btn_next_step_to'", TextView.class);
    target.tv_see_more = finder.findRequiredViewAsType(source, R.id.tv_see_more, "field 'tv_see_more'", TextView.class);
    target.rb_orderdetail_service = finder.findRequiredViewAsType(source, R.id.rb_orderdetail_service, "field 'rb_orderdetail_service'", RadioButton.class);
    // no15 and no18 are bound as plain views, like the view_ entries above.
    target.no15 = finder.findRequiredView(source, R.id.no15, "field 'no15'");
    target.no18 = finder.findRequiredView(source, R.id.no18, "field 'no18'");
    target.rl_pre_need_konw = finder.findRequiredViewAsType(source, R.id.rl_pre_need_konw, "field 'rl_pre_need_konw'", RelativeLayout.class);
    target.rl_daren_info = finder.findRequiredViewAsType(source, R.id.rl_daren_info, "field 'rl_daren_info'", RelativeLayout.class);
    target.rl_bottom = finder.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rl_bottom'", RelativeLayout.class);
    target.rl_wv_ex = finder.findRequiredViewAsType(source, R.id.rl_wv_ex, "field 'rl_wv_ex'", RelativeLayout.class);
    // rl_three and rl_pro_exs are checked as LinearLayout, while the other rl_ fields are
    // RelativeLayout, so the prefix does not decide the type.
    target.rl_three = finder.findRequiredViewAsType(source, R.id.rl_three, "field 'rl_three'", LinearLayout.class);
    target.rl_pro_exs = finder.findRequiredViewAsType(source, R.id.rl_pro_exs, "field 'rl_pro_exs'", LinearLayout.class);
    target.rl_all = finder.findRequiredViewAsType(source, R.id.rl_all, "field 'rl_all'", RelativeLayout.class);
    // ll_pro_detail, in turn, must be a RelativeLayout.
    target.ll_pro_detail = finder.findRequiredViewAsType(source, R.id.ll_pro_detail, "field 'll_pro_detail'", RelativeLayout.class);
    target.iv_totop = finder.findRequiredViewAsType(source, R.id.iv_totop, "field 'iv_totop'", ImageView.class);
    target.iv_false_back = finder.findRequiredViewAsType(source, R.id.iv_false_back, "field 'iv_false_back'", ImageView.class);
    // empty_view binds to the project's EmptyView. lvCircularSmile binds to the loading library's
    // LVCircularSmile and reads id lv_ringp.
    target.empty_view = finder.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", EmptyView.class);
    target.lvCircularSmile = finder.findRequiredViewAsType(source, R.id.lv_ringp, "field 'lvCircularSmile'", LVCircularSmile.class);
    target.rl_pro_comment = finder.findRequiredViewAsType(source, R.id.rl_pro_comment, "field 'rl_pro_comment'", RelativeLayout.class);
    target.tv_cus_name = finder.findRequiredViewAsType(source, R.id.tv_cus_name, "field 'tv_cus_name'", TextView.class);
    target.tv_comment_date = finder.findRequiredViewAsType(source, R.id.tv_comment_date, "field 'tv_comment_date'", TextView.class);
    target.tv_comment_content = finder.findRequiredViewAsType(source, R.id.tv_comment_content, "field 'tv_comment_content'", TextView.class);
    // iv_cus, like iv_daren_head, must be a CircleImageView.
    target.iv_cus = finder.findRequiredViewAsType(source, R.id.iv_cus, "field 'iv_cus'", CircleImageView.class);
    // The share and collect icons are bound in plain and 1-suffixed pairs, each with its own id.
    target.iv_share1 = finder.findRequiredViewAsType(source, R.id.iv_share1, "field 'iv_share1'", ImageView.class);
    target.iv_share = finder.findRequiredViewAsType(source, R.id.iv_share, "field 'iv_share'", ImageView.class);
    target.iv_collect = finder.findRequiredViewAsType(source, R.id.iv_collect, "field 'iv_collect'", ImageView.class);
    target.iv_collect1 = finder.findRequiredViewAsType(source, R.id.iv_collect1, "field 'iv_collect1'", ImageView.class);
    target.tv_see_more_comment = finder.findRequiredViewAsType(source, R.id.tv_see_more_comment, "field 'tv_see_more_comment'", TextView.class);
  }

  /**
   * Clears the fields in the same order they were assigned, then drops target. Only the activity's
   * references are removed; the views themselves are not touched.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws here, since the first one ends by setting target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field assigned in the constructor is nulled here. A field added above without a
    // matching line here would keep its view after unbind.
    target.lv_intro = null;
    target.wv_pro_exs = null;
    target.ll_top_cover = null;
    target.iv_right_arrow = null;
    target.iv_main = null;
    target.iv_see_more_pic = null;
    target.tv_theme = null;
    target.tv_area = null;
    target.tv_pro_number = null;
    target.tv_pro_name = null;
    target.tv_daren_name = null;
    target.tv_daren_intro = null;
    target.iv_daren_head = null;
    target.tv_early_togo = null;
    target.tv_last_to_date = null;
    target.tv_need_to_early_day = null;
    target.tv_totalmoney = null;
    target.tv_fee_include = null;
    target.tv_no_include = null;
    target.iv_back = null;
    target.btn_pro_exp = null;
    target.btn_pro_exp1 = null;
    target.btn_ex = null;
    target.btn_ex1 = null;
    target.btn_fee = null;
    target.btn_fee1 = null;
    target.view_pro = null;
    target.view_pro1 = null;
    target.view_ex = null;
    target.view_ex1 = null;
    target.view_fee = null;
    target.view_fee1 = null;
    target.scroll_view = null;
    target.rl_fee_info = null;
    target.rl_no = null;
    target.tv_xinyi_service = null;
    target.btn_next_step_to = null;
    target.tv_see_more = null;
    target.rb_orderdetail_service = null;
    target.no15 = null;
    target.no18 = null;
    target.rl_pre_need_konw = null;
    target.rl_daren_info = null;
    target.rl_bottom = null;
    target.rl_wv_ex = null;
    target.rl_three = null;
    target.rl_pro_exs = null;
    target.rl_all = null;
    target.ll_pro_detail = null;
    target.iv_totop = null;
    target.iv_false_back = null;
    target.empty_view = null;
    target.lvCircularSmile = null;
    target.rl_pro_comment = null;
    target.tv_cus_name = null;
    target.tv_comment_date = null;
    target.tv_comment_content = null;
    target.iv_cus = null;
    target.iv_share1 = null;
    target.iv_share = null;
    target.iv_collect = null;
    target.iv_collect1 = null;
    target.tv_see_more_comment = null;

    // Done last, so the null check above can recognise a finished unbind.
    this.target = null;
  }
}
