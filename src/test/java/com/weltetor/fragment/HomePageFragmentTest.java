/*
 * Drives the home tab of MainActivity against the test backend's seeded tables and checks both
 * what it shows and where each tap leads. Each test starts the activity, acts on views by id
 * (clicks, pager pages, refresh), calls settle so the responses land, then compares the views with
 * rows read from backend.db() or checks the component and extras of the intent that started(a)
 * returns. The two private helpers read the theme grid's names in order and build a banner page
 * relative to the pager's current item. The two failure tests point the system property
 * weltetor.backend at a closed port before the start, then restore backend.url() before retrying.
 */
package com.weltetor.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.weltetor.AppTest;
import com.weltetor.R;
import com.weltetor.adapter.HomePageAdAdapter;
import com.weltetor.domain.LabelListBean;
import com.weltetor.domain.ThemeListBean;
import com.weltetor.ui.MainActivity;
import com.weltetor.ui.detailsinfo.ExperienceInfoActivity;
import com.weltetor.ui.detailsinfo.QinSonActivityM;
import com.weltetor.ui.homepage.BannerAdActivity;
import com.weltetor.ui.homepage.OrderTourismActivity;
import com.weltetor.ui.land.LoginActivity;
import com.weltetor.ui.product.ProductDetailActivity;
import com.weltetor.widget.AutoPlayViewPager;

import org.junit.Test;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

public class HomePageFragmentTest extends AppTest {

    /**
     * Reads the grid's labels in adapter order; the grid mixes ThemeListBean and LabelListBean
     * items, so each item is read by its own type, and any item that is not a ThemeListBean is
     * cast to LabelListBean.
     */
    private static List<String> themeGrid(MainActivity a) {
        GridView grid = (GridView) a.findViewById(R.id.gv_theme);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            Object item = grid.getAdapter().getItem(i);
            names.add(item instanceof ThemeListBean ? ((ThemeListBean) item).getThemeName() : ((LabelListBean) item).getLabelName());
        }
        return names;
    }

    /** The page of the banner pager that shows banner n (after the pager's start, which shows banner 0). */
    private static View bannerPage(MainActivity a, int n) {
        AutoPlayViewPager pager = (AutoPlayViewPager) a.findViewById(R.id.viewpager);
        // Positions are offset from the current item and not from 0, since the pager may start
        // past 0; with 3 banners and a current item of 300, n = 2 builds page 302.
        return (View) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem() + n);
    }

    /** J8: banners with their dots, talents' picks, hot products and a set of themes and labels from the seed. */
    @Test
    public void homeShowsSeededLists() {
        MainActivity a = start(MainActivity.class);
        // A hidden empty view means the page's loads succeeded rather than falling back to the
        // error or no-data view.
        assertEquals(View.GONE, a.findViewById(R.id.empty_view).getVisibility());
        AutoPlayViewPager pager = (AutoPlayViewPager) a.findViewById(R.id.viewpager);
        assertTrue(pager.getAdapter() instanceof HomePageAdAdapter);
        // The dot count is compared with the banner table's size, so the test follows the seed
        // instead of a fixed number.
        int banners = backend.db().table("banner").size();
        assertEquals(banners, ((android.view.ViewGroup) a.findViewById(R.id.ll_dot_layout)).getChildCount());
        // Accepts any start position that is a multiple of the banner count; with 3 banners, 0 or
        // 300 both pass.
        assertEquals(0, pager.getCurrentItem() % banners);

        ListView picks = (ListView) a.findViewById(R.id.lv_talent_see);
        assertEquals(2, picks.getAdapter().getCount()); // experiences with two products on sale
        // A null convertView makes the adapter inflate a fresh row, so the row can be read without
        // laying out the list.
        View row = picks.getAdapter().getView(0, null, picks);
        assertEquals("丽江古城慢生活4日", ((TextView) row.findViewById(R.id.tv_pro_left_name)).getText().toString());
        assertEquals("¥2599", ((TextView) row.findViewById(R.id.tv_price_right)).getText().toString());

        RecyclerView hot = (RecyclerView) a.findViewById(R.id.rcl_season_hot);
        // Only hot rows with productStatus "2" are counted, so a hot product that is not on sale
        // must not appear in the list.
        int marked = 0;
        for (JSONObject p : backend.db().findAll("product", "hot", "Y")) {
            if ("2".equals(p.getString("productStatus"))) marked++;
        }
        assertEquals(marked, hot.getAdapter().getItemCount()); // the products on sale marked hot

        List<String> expected = new ArrayList<>();
        expected.add("亲子游");
        expected.add("户外探险");
        expected.add("海岛");
        expected.add("古镇");
        // The first set is two themes followed by two labels, in this fixed order.
        assertEquals(expected, themeGrid(a));
    }

    /** The banner turns to the next page by itself every 3 seconds, and its dot follows. */
    @Test
    public void bannerPlaysByItself() {
        MainActivity a = start(MainActivity.class);
        AutoPlayViewPager pager = (AutoPlayViewPager) a.findViewById(R.id.viewpager);
        android.view.ViewGroup dots = (android.view.ViewGroup) a.findViewById(R.id.ll_dot_layout);
        // The start item is recorded because it need not be 0, and the turn is checked as first +
        // 1.
        int first = pager.getCurrentItem();
        assertTrue(dots.getChildAt(0).isSelected());
        // Advancing the main looper's clock by 3100 ms, just past one 3-second interval, lets
        // exactly one automatic turn run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        assertEquals(first + 1, pager.getCurrentItem());
        assertTrue(dots.getChildAt(1).isSelected());
        assertTrue(!dots.getChildAt(0).isSelected());
    }

    /** 换一换 shows the next set of themes and labels, and after the last set the first again. */
    @Test
    public void changeThemeShowsNextSet() {
        MainActivity a = start(MainActivity.class);
        List<String> first = themeGrid(a);
        // The two taps use different views; since the second one brings back the first set, the
        // seed holds exactly two sets.
        a.findViewById(R.id.tv_change_theme).performClick();
        settle();
        assertEquals("[摄影之旅, 游学, 雪山, 草原]", themeGrid(a).toString());
        a.findViewById(R.id.iv_relpace).performClick();
        settle();
        assertEquals(first, themeGrid(a));
    }

    /** A theme or a label in the grid opens the theme screen on its own tab, with the set shown. */
    @Test
    public void themeOpensItsProducts() {
        MainActivity a = start(MainActivity.class);
        GridView grid = (GridView) a.findViewById(R.id.gv_theme);
        // Index 2 of the grid [亲子游, 户外探险, 海岛, 古镇] is the first label, so the intent carries
        // position 2, a themeList of the 2 themes and a labelList that starts with 海岛.
        grid.getAdapter().getView(2, null, grid).findViewById(R.id.tv_theme).performClick();
        Intent intent = started(a);
        assertEquals(QinSonActivityM.class.getName(), intent.getComponent().getClassName());
        assertEquals(2, intent.getIntExtra("position", -1));
        assertEquals(2, ((List<?>) intent.getSerializableExtra("themeList")).size());
        assertEquals("海岛", ((LabelListBean) ((List<?>) intent.getSerializableExtra("labelList")).get(0)).getLabelName());
    }

    /** J9: a banner opens by its type: an experience, a web page, a product; the web page loads. */
    @Test
    public void bannerOpensByType() {
        MainActivity a = start(MainActivity.class);
        // Banners 0, 1 and 2 of the seed have three different types, so each click checks one
        // branch of the type switch.
        bannerPage(a, 0).findViewById(R.id.iv_homepage_ad).performClick();
        Intent intent = started(a);
        assertEquals(ExperienceInfoActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("1", intent.getStringExtra("ExperienceInfoId"));

        bannerPage(a, 1).findViewById(R.id.iv_homepage_ad).performClick();
        intent = started(a);
        assertEquals(BannerAdActivity.class.getName(), intent.getComponent().getClassName());
        String url = intent.getStringExtra("url");
        assertEquals(backend.url() + "/page/banner2", url);
        // Starting the banner screen with the captured intent checks that its web view loads
        // exactly the URL it was sent.
        BannerAdActivity page = start(BannerAdActivity.class, intent);
        assertEquals(url, shadowOf((android.webkit.WebView) page.findViewById(R.id.wv_banner)).getLastLoadedUrl());

        bannerPage(a, 2).findViewById(R.id.iv_homepage_ad).performClick();
        intent = started(a);
        assertEquals(ProductDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("2", intent.getStringExtra("proId"));
    }

    /** A talent's pick opens its experience and its two products; a hot product opens its detail. */
    @Test
    public void picksAndHotOpenTheirTargets() {
        MainActivity a = start(MainActivity.class);
        ListView picks = (ListView) a.findViewById(R.id.lv_talent_see);
        // Row 1 is the second experience; its left and right halves link products 1 and 6, and
        // each is clicked separately.
        View row = picks.getAdapter().getView(1, null, picks);
        row.findViewById(R.id.iv_daren_item).performClick();
        Intent intent = started(a);
        assertEquals(ExperienceInfoActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("2", intent.getStringExtra("ExperienceInfoId"));
        row.findViewById(R.id.ll_left).performClick();
        assertEquals("1", started(a).getStringExtra("proId"));
        row.findViewById(R.id.ll_right).performClick();
        assertEquals("6", started(a).getStringExtra("proId"));

        RecyclerView hot = (RecyclerView) a.findViewById(R.id.rcl_season_hot);
        // A RecyclerView creates its view holders only during layout; without measure and layout,
        // findViewHolderForAdapterPosition(0) would return null. The 4000 px height leaves room
        // for every item.
        hot.measure(0, 0);
        hot.layout(0, 0, 480, 4000);
        hot.findViewHolderForAdapterPosition(0).itemView.performClick();
        intent = started(a);
        assertEquals(ProductDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("1", intent.getStringExtra("proId")); // the first hot one by id
    }

    /** J10 entry: the custom tour asks for login first. */
    @Test
    public void customTourNeedsLogin() {
        MainActivity a = start(MainActivity.class);
        // The same activity instance is clicked before and after loginAs, so the row must check
        // the login state at click time.
        a.findViewById(R.id.rl_order_tourism).performClick();
        assertEquals(LoginActivity.class.getName(), started(a).getComponent().getClassName());

        loginAs(USER);
        a.findViewById(R.id.rl_order_tourism).performClick();
        assertEquals(OrderTourismActivity.class.getName(), started(a).getComponent().getClassName());
    }

    /** Pull to refresh loads the lists again: a banner added meanwhile shows. */
    @Test
    public void pullToRefreshReloads() {
        MainActivity a = start(MainActivity.class);
        // The new banner row goes straight into the backend table after the first load, so only a
        // reload can make its dot appear.
        backend.db().table("banner").add(new JSONObject().fluentPut("id", "400").fluentPut("appBannerType", "3")
                .fluentPut("productId", "400").fluentPut("img", "banner400").fluentPut("sortNum", "4"));
        ((BGARefreshLayout) a.findViewById(R.id.rl_refresh)).beginRefreshing();
        settle();
        // The dots must now match the grown table, one more than at start.
        assertEquals(backend.db().table("banner").size(), ((android.view.ViewGroup) a.findViewById(R.id.ll_dot_layout)).getChildCount());
        assertEquals(View.GONE, a.findViewById(R.id.empty_view).getVisibility());
    }

    /** The backend can't be reached: the error view with its retry; once it can, retry shows the page. */
    @Test
    public void errorViewAndRetry() {
        // Set before start so that the very first load fails and the error view shows.
        System.setProperty("weltetor.backend", "http://127.0.0.1:1"); // nothing listens there
        MainActivity a = start(MainActivity.class);
        View empty = a.findViewById(R.id.empty_view);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(a.getString(R.string.empty_view_error_net), ((TextView) a.findViewById(R.id.ev_msg)).getText().toString());
        // While the error view shows, the refresh layout is hidden; after the retry the two swap.
        assertEquals(View.GONE, a.findViewById(R.id.rl_refresh).getVisibility());

        System.setProperty("weltetor.backend", backend.url());
        // ev_button is the error view's retry, which loads again from the restored backend
        // address.
        a.findViewById(R.id.ev_button).performClick();
        settle();
        assertEquals(View.GONE, empty.getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_refresh).getVisibility());
        assertNotNull(((AutoPlayViewPager) a.findViewById(R.id.viewpager)).getAdapter());
    }
}
