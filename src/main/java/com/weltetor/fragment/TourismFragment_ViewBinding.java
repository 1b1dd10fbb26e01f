/*
 * Binds the views of the tourism fragment's layout into fields of a TourismFragment and releases
 * them again. The constructor runs one Butter Knife Finder lookup per field against the given
 * source, and unbind later sets every one of those fields back to null. The two calls must come in
 * that order and unbind may run only once, because the binding's target reference is the shared
 * state that unbind checks and then clears. The ids ending in 1 form a second set of sort and
 * filter controls, bound separately from the first set, so the layout must contain both.
 */
package com.weltetor.fragment;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.ldoublem.loadingviewlib.view.LVCircularSmile;
import com.weltetor.R;
import com.weltetor.widget.EmptyView;

/**
 * The type parameter lets the same binding fill fields declared on TourismFragment when the target
 * is a subclass.
 */
public class TourismFragment_ViewBinding<T extends TourismFragment> implements Unbinder {
    /**
     * This reference stays set from construction until unbind; null means the bindings are already
     * cleared, which is what the check in unbind tests.
     */
    protected T target;

    /**
     * The same source object is passed to the finder for every lookup, so every id below must be
     * reachable from it.
     */
    public TourismFragment_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        // The quoted text only describes the field in the error raised when a required view is
        // absent; it does not affect which view is found.
        target.ll_sort_all = finder.findRequiredViewAsType(source, R.id.ll_sort_all, "field 'll_sort_all'", LinearLayout.class);
        target.ll_sort_zhuanti = finder.findRequiredViewAsType(source, R.id.ll_sort_zhuanti, "field 'll_sort_zhuanti'", LinearLayout.class);
        target.ll_sort_recommend = finder.findRequiredViewAsType(source, R.id.ll_sort_recommend, "field 'll_sort_recommend'", LinearLayout.class);
        // The ll_sort_*1 views mirror the three sort views above with their own ids, so the
        // fragment receives two independent view sets.
        target.ll_sort_all1 = finder.findRequiredViewAsType(source, R.id.ll_sort_all1, "field 'll_sort_all1'", LinearLayout.class);
        target.ll_sort_zhuanti1 = finder.findRequiredViewAsType(source, R.id.ll_sort_zhuanti1, "field 'll_sort_zhuanti1'", LinearLayout.class);
        target.ll_sort_recommend1 = finder.findRequiredViewAsType(source, R.id.ll_sort_recommend1, "field 'll_sort_recommend1'", LinearLayout.class);
        target.tv_all = finder.findRequiredViewAsType(source, R.id.tv_all, "field 'tv_all'", TextView.class);
        target.tv_zhuanti = finder.findRequiredViewAsType(source, R.id.tv_zhuanti, "field 'tv_zhuanti'", TextView.class);
        target.tv_recommend = finder.findRequiredViewAsType(source, R.id.tv_recommend, "field 'tv_recommend'", TextView.class);
        target.tv_all1 = finder.findRequiredViewAsType(source, R.id.tv_all1, "field 'tv_all1'", TextView.class);
        target.tv_zhuanti1 = finder.findRequiredViewAsType(source, R.id.tv_zhuanti1, "field 'tv_zhuanti1'", TextView.class);
        target.tv_recommend1 = finder.findRequiredViewAsType(source, R.id.tv_recommend1, "field 'tv_recommend1'", TextView.class);
        target.iv_all_arrow = finder.findRequiredViewAsType(source, R.id.iv_all_arrow, "field 'iv_all_arrow'", ImageView.class);
        // The resource id is spelled iv_zhuanti_arrrow while the field is iv_zhuanti_arrow, so
        // renaming the id means editing this lookup, not the field name.
        target.iv_zhuanti_arrow = finder.findRequiredViewAsType(source, R.id.iv_zhuanti_arrrow, "field 'iv_zhuanti_arrow'", ImageView.class);
        target.iv_recommend_arrow = finder.findRequiredViewAsType(source, R.id.iv_recommend_arrow, "field 'iv_recommend_arrow'", ImageView.class);
        target.iv_all_arrow1 = finder.findRequiredViewAsType(source, R.id.iv_all_arrow1, "field 'iv_all_arrow1'", ImageView.class);
        target.iv_zhuanti_arrow1 = finder.findRequiredViewAsType(source, R.id.iv_zhuanti_arrrow1, "field 'iv_zhuanti_arrow1'", ImageView.class);
        target.iv_recommend_arrow1 = finder.findRequiredViewAsType(source, R.id.iv_recommend_arrow1, "field 'iv_recommend_arrow1'", ImageView.class);
        target.iv_totop = finder.findRequiredViewAsType(source, R.id.iv_totop, "field 'iv_totop'", ImageView.class);
        // This lookup has no type argument, so the field receives a plain View with no type check.
        target.view_down = finder.findRequiredView(source, R.id.view_down, "field 'view_down'");
        target.rcl_product = finder.findRequiredViewAsType(source, R.id.rcl_product, "field 'rcl_product'", RecyclerView.class);
        target.empty_view = finder.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", EmptyView.class);
        // The field name and the id differ here: lvCircularSmile is looked up through lv_ringp.
        target.lvCircularSmile = finder.findRequiredViewAsType(source, R.id.lv_ringp, "field 'lvCircularSmile'", LVCircularSmile.class);
        target.scroll_view = finder.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", ScrollView.class);
        target.ll_select = finder.findRequiredViewAsType(source, R.id.ll_select, "field 'll_select'", LinearLayout.class);
        target.ll_select1 = finder.findRequiredViewAsType(source, R.id.ll_select1, "field 'll_select1'", LinearLayout.class);
        target.ll_select_condition = finder.findRequiredViewAsType(source, R.id.ll_select_condition, "field 'll_select_condition'", LinearLayout.class);
        target.ll_select_condition1 = finder.findRequiredViewAsType(source, R.id.ll_select_condition1, "field 'll_select_condition1'", LinearLayout.class);
        target.tv_select_condition = finder.findRequiredViewAsType(source, R.id.tv_select_condition, "field 'tv_select_condition'", TextView.class);
        target.iv_select_condition = finder.findRequiredViewAsType(source, R.id.iv_select_condition, "field 'iv_select_condition'", ImageView.class);
        target.iv_select_condition1 = finder.findRequiredViewAsType(source, R.id.iv_select_condition1, "field 'iv_select_condition1'", ImageView.class);
        target.tv_select_condition1 = finder.findRequiredViewAsType(source, R.id.tv_select_condition1, "field 'tv_select_condition1'", TextView.class);
        target.tv_bottom = finder.findRequiredViewAsType(source, R.id.tv_bottom, "field 'tv_bottom'", TextView.class);
        target.rl_all = finder.findRequiredViewAsType(source, R.id.rl_all, "field 'rl_all'", RelativeLayout.class);
        target.view_down1 = finder.findRequiredView(source, R.id.view_down1, "field 'view_down1'");
        // mRefreshLayout comes from id rl_refresh, not from an id matching the field name.
        target.mRefreshLayout = finder.findRequiredViewAsType(source, R.id.rl_refresh, "field 'mRefreshLayout'", BGARefreshLayout.class);
    }

    @Override
    public void unbind() {
        // The reference is read once into a local so that the check below and the clearing that
        // follows use the same object.
        T target = this.target;
        // A second unbind, or one after the target has been cleared, fails here instead of
        // touching a null reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Each field bound in the constructor is set to null in turn, so the fragment no longer
        // holds its views after unbind.
        target.ll_sort_all = null;
        target.ll_sort_zhuanti = null;
        target.ll_sort_recommend = null;
        target.ll_sort_all1 = null;
        target.ll_sort_zhuanti1 = null;
        target.ll_sort_recommend1 = null;
        target.tv_all = null;
        target.tv_zhuanti = null;
        target.tv_recommend = null;
        target.tv_all1 = null;
        target.tv_zhuanti1 = null;
        target.tv_recommend1 = null;
        target.iv_all_arrow = null;
        target.iv_zhuanti_arrow = null;
        target.iv_recommend_arrow = null;
        target.iv_all_arrow1 = null;
        target.iv_zhuanti_arrow1 = null;
        target.iv_recommend_arrow1 = null;
        target.iv_totop = null;
        target.view_down = null;
        target.rcl_product = null;
        target.empty_view = null;
        target.lvCircularSmile = null;
        target.scroll_view = null;
        target.ll_select = null;
        target.ll_select1 = null;
        target.ll_select_condition = null;
        target.ll_select_condition1 = null;
        target.tv_select_condition = null;
        target.iv_select_condition = null;
        target.iv_select_condition1 = null;
        target.tv_select_condition1 = null;
        target.tv_bottom = null;
        target.rl_all = null;
        target.view_down1 = null;
        target.mRefreshLayout = null;

        // Clearing the reference last is what makes any later unbind stop at the state check
        // above.
        this.target = null;
    }
}
