package com.weltetor.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.weltetor.AppTest;
import com.weltetor.R;
import com.weltetor.ui.MainActivity;
import com.weltetor.ui.product.ProductDetailActivity;
import com.weltetor.ui.tourism.SelectConditionActivity;
import com.weltetor.constant.AppConstants;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

public class TourismFragmentTest extends AppTest {

    @After
    public void clearFilter() {
        AppConstants.SELECT_SETOUT = "";
        AppConstants.SELECT_ARRIVE = "";
        AppConstants.SELECT_DAY = "";
    }

    private ActivityController<MainActivity> controller;

    /** The app on its tourism tab. */
    private MainActivity tourism() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity a = controller.get();
        settle();
        a.findViewById(R.id.rb_tourism).performClick();
        settle();
        return a;
    }

    /** The tab's own view (the home tab, hidden, holds views with the same ids). */
    private static View tab(MainActivity a) {
        for (android.support.v4.app.Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof TourismFragment) return f.getView();
        }
        throw new AssertionError("no tourism tab");
    }

    /** The names of the products listed. */
    private static List<String> names(MainActivity a) {
        RecyclerView list = (RecyclerView) tab(a).findViewById(R.id.rcl_product);
        list.measure(0, 0);
        list.layout(0, 0, 480, 20000);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            names.add(((TextView) holder.itemView.findViewById(R.id.tv_pro__hot_name)).getText().toString());
        }
        return names;
    }

    /** Leaves for the filter screen and comes back to the tab, as SelectConditionActivity's OK does. */
    private void leaveAndComeBack() {
        controller.pause().stop();
        controller.restart().start().resume();
        settle();
    }

    /** The seeded products on sale (productStatus "2", 上架), by id. */
    private List<JSONObject> onSale() {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject p : backend.db().table("product")) {
            if ("2".equals(p.getString("productStatus"))) rows.add(p);
        }
        rows.sort(Comparator.comparingLong(p -> Long.parseLong(p.getString("id"))));
        return rows;
    }

    private static List<String> namesOf(List<JSONObject> rows) {
        List<String> names = new ArrayList<>();
        for (JSONObject p : rows) names.add(p.getString("productName"));
        return names;
    }

    /** J12: the tab pages through the products; each sort reorders them; a product opens its detail. */
    @Test
    public void browseAndSort() {
        List<JSONObject> all = onSale();
        assertTrue("the seed fills more than one page", all.size() > 10 && all.size() <= 20);
        MainActivity a = tourism();
        assertEquals(namesOf(all).subList(0, 10), names(a)); // 全部: by id
        assertEquals(View.GONE, tab(a).findViewById(R.id.tv_bottom).getVisibility());

        ((BGARefreshLayout) tab(a).findViewById(R.id.rl_refresh)).beginLoadingMore();
        settle();
        assertEquals(namesOf(all), names(a));
        assertEquals(View.VISIBLE, tab(a).findViewById(R.id.tv_bottom).getVisibility());

        a.findViewById(R.id.ll_sort_recommend).performClick();
        settle();
        List<JSONObject> hot = new ArrayList<>();
        for (JSONObject p : all) if ("Y".equals(p.getString("hot"))) hot.add(0, p);
        // 推荐: the hot ones first, newest first
        assertEquals(namesOf(hot), names(a).subList(0, hot.size()));
        assertTrue(!hot.isEmpty() && hot.size() < 10);

        a.findViewById(R.id.ll_sort_zhuanti).performClick();
        settle();
        List<JSONObject> byTheme = new ArrayList<>(all);
        byTheme.sort(Comparator.comparingLong(p -> Long.parseLong(p.getString("themeId"))));
        // 专题: by theme, then id; the first page again
        assertEquals(namesOf(byTheme).subList(0, 10), names(a));

        RecyclerView list = (RecyclerView) tab(a).findViewById(R.id.rcl_product);
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent intent = started(a);
        assertEquals(ProductDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(byTheme.get(2).getString("id"), intent.getStringExtra("proId"));
    }

    /** Loading more after the last page asks nothing and says all is loaded. */
    @Test
    public void noMoreAfterLastPage() {
        MainActivity a = tourism();
        BGARefreshLayout refresh = (BGARefreshLayout) tab(a).findViewById(R.id.rl_refresh);
        refresh.beginLoadingMore();
        settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400)); // the footer hides after 300 ms
        refresh.beginLoadingMore();
        settle();
        assertEquals(onSale().size(), names(a).size());
        assertEquals("已经全部加载完毕", ShadowToast.getTextOfLatestToast());
    }

    /** The products on sale to a destination with a number of days in [min, max]. */
    private List<String> matching(String dest, int min, int max) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject p : onSale()) {
            int days = Integer.parseInt(p.getString("travelDayNum"));
            if (dest.equals(p.getString("destinationAreaId")) && days >= min && days <= max) rows.add(p);
        }
        return namesOf(rows);
    }

    /** J13: the filter entry opens the filter screen; its choice, read when the tab shows again, filters the list;
     *  a choice that matches nothing shows the empty view; reset brings back all. */
    @Test
    public void filterByDestinationAndDays() {
        MainActivity a = tourism();
        tab(a).findViewById(R.id.ll_select_condition).performClick();
        assertEquals(SelectConditionActivity.class.getName(), started(a).getComponent().getClassName());

        AppConstants.SELECT_ARRIVE = "3"; // 三亚
        AppConstants.SELECT_DAY = "6"; // 7-8 days
        leaveAndComeBack();
        assertEquals(matching("3", 7, 8), names(a));
        assertTrue(names(a).contains("三亚亲子帆船7日"));

        AppConstants.SELECT_ARRIVE = "4"; // 丽江
        AppConstants.SELECT_DAY = "8"; // more than 10 days
        leaveAndComeBack();
        assertEquals(matching("4", 11, Integer.MAX_VALUE), names(a));
        assertTrue(names(a).contains("丽江亲子深度游11日"));

        AppConstants.SELECT_ARRIVE = "999"; // no such place
        AppConstants.SELECT_DAY = "";
        leaveAndComeBack();
        assertEquals(View.VISIBLE, tab(a).findViewById(R.id.empty_view).getVisibility());
        assertEquals(a.getString(R.string.empty_view_no_data), ((TextView) tab(a).findViewById(R.id.ev_msg)).getText().toString());
        assertTrue(tab(a).findViewById(R.id.ll_select_condition).isShown());

        AppConstants.SELECT_ARRIVE = "";
        leaveAndComeBack();
        assertEquals(View.GONE, tab(a).findViewById(R.id.empty_view).getVisibility());
        assertEquals(10, names(a).size());
    }

    /** The backend can't be reached: the error view with its retry; once it can, retry lists the products. */
    @Test
    public void errorViewAndRetry() {
        System.setProperty("weltetor.backend", "http://127.0.0.1:1"); // nothing listens there
        MainActivity a = tourism();
        assertEquals(View.VISIBLE, tab(a).findViewById(R.id.empty_view).getVisibility());
        assertEquals(a.getString(R.string.empty_view_error_net), ((TextView) tab(a).findViewById(R.id.ev_msg)).getText().toString());

        System.setProperty("weltetor.backend", backend.url());
        tab(a).findViewById(R.id.ev_button).performClick();
        settle();
        assertEquals(View.GONE, tab(a).findViewById(R.id.empty_view).getVisibility());
        assertEquals(10, names(a).size());
    }
}
