/*
 * Tests the talent tab's two pages: the feed of experiences and the talents grouped by category.
 * openTalentTab starts MainActivity, switches to the tab and keeps the activity in main for intent
 * and string checks. The fragments are taken from VptabAdapterM.getItem, and their fields are read
 * directly. Refresh, load-more and retry are driven by calling the fragments' own methods, with
 * each call followed by settle. Rows are built through the adapters with a null convertView, so no
 * layout pass is needed.
 */
package com.weltetor.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.weltetor.AppTest;
import com.weltetor.R;
import com.weltetor.adapter.VptabAdapterM;
import com.weltetor.ui.MainActivity;
import com.weltetor.ui.detailsinfo.DaPeopleActivity;
import com.weltetor.ui.detailsinfo.ExperienceInfoActivity;
import com.weltetor.ui.product.ProductDetailActivity;
import com.weltetor.utils.Base64Util;
import com.weltetor.widget.EmptyView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** J39 the talent tab, J40 the talents' feed, J41 talents by category. */
public class TalentFragmentTest extends AppTest {

    /**
     * Set by openTalentTab, so each test must call that first before using started(main) or
     * main.getString.
     */
    private MainActivity main;

    private ViewPager openTalentTab() {
        main = start(MainActivity.class);
        main.findViewById(R.id.rb_talent).performClick();
        settle();
        ViewPager pager = (ViewPager) main.findViewById(R.id.vp_FindFragment_pager);
        assertTrue(pager.isShown());
        // A second settle lets the loads started once the pager is shown finish before any page is
        // read.
        settle();
        return pager;
    }

    private Fragment page(ViewPager pager, int i) {
        return ((VptabAdapterM) pager.getAdapter()).getItem(i);
    }

    private View row(ListView list, int i) {
        return list.getAdapter().getView(i, null, list);
    }

    @Test
    public void feedShowsTalentExperienceAndWorkAndEachOpensItsScreen() {
        ViewPager pager = openTalentTab();
        assertEquals("动态", pager.getAdapter().getPageTitle(0));
        assertEquals("达人", pager.getAdapter().getPageTitle(1));
        DynamicFragmentM feed = (DynamicFragmentM) page(pager, 0);
        ListView list = feed.lvDynmic;
        // The first load fills one page of 10 rows.
        assertEquals(10, list.getAdapter().getCount());
        View first = row(list, 0);
        assertEquals("山野老李", ((TextView) first.findViewById(R.id.tv_name_dynamic)).getText().toString());
        assertEquals("户外领队 摄影师", ((TextView) first.findViewById(R.id.tv_zhiye_dynamic)).getText().toString());
        assertEquals("雪山下的十天", ((TextView) first.findViewById(R.id.bigbiaoti)).getText().toString());
        assertEquals("丽江古城慢生活4日", ((TextView) first.findViewById(R.id.tv_miaoshu)).getText().toString());
        assertEquals("￥1899", ((TextView) first.findViewById(R.id.tv_jiage)).getText().toString());

        // Each of the three areas of a row opens a different screen: the talent, the experience
        // and the linked product.
        first.findViewById(R.id.ll_dareninfo).performClick();
        Intent next = started(main);
        assertEquals(DaPeopleActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("iddaren"));
        first.findViewById(R.id.ll_gonglue).performClick();
        next = started(main);
        assertEquals(ExperienceInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("ExperienceInfoId"));
        first.findViewById(R.id.iv_zuopin_item).performClick();
        next = started(main);
        assertEquals(ProductDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("proId"));
    }

    @Test
    public void feedLoadsMoreRefreshesAndShowsEmptyAndErrorViews() {
        DynamicFragmentM feed = (DynamicFragmentM) page(openTalentTab(), 0);
        feed.mRefreshLayout.beginLoadingMore();
        settle();
        // The second page adds 2 rows, 10 + 2 = 12, which is all the seeded experiences.
        assertEquals(12, feed.lvDynmic.getAdapter().getCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400)); // the footer hides after 300 ms
        // A second load-more after the end only shows the toast, without adding rows.
        feed.mRefreshLayout.beginLoadingMore();
        settle();
        assertEquals("已经全部加载完毕", ShadowToast.getTextOfLatestToast());
        feed.onBGARefreshLayoutBeginRefreshing(feed.mRefreshLayout);
        settle();
        // A refresh drops the list back to the first page of 10.
        assertEquals(10, feed.lvDynmic.getAdapter().getCount());

        // Emptying the table gives the no-data text; this is checked before the backend is
        // stopped, so the two messages can be told apart.
        backend.db().table("experience").clear();
        feed.onBGARefreshLayoutBeginRefreshing(feed.mRefreshLayout);
        settle();
        EmptyView empty = feed.empty_view;
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(main.getString(R.string.empty_view_no_data), ((TextView) empty.findViewById(R.id.ev_msg)).getText().toString());

        backend.stop();
        // With the backend stopped, the same empty view switches to the network-error text.
        feed.retry();
        settle();
        assertEquals(main.getString(R.string.empty_view_error_net), ((TextView) empty.findViewById(R.id.ev_msg)).getText().toString());
    }

    @Test
    public void talentsByCategoryInPagesOfSixWithDots() {
        ViewPager pager = openTalentTab();
        pager.setCurrentItem(1);
        settle();
        DaPeopleFragmentM byCategory = (DaPeopleFragmentM) page(pager, 1);
        // parent-child: 7 talents, two pages and two dots
        ViewPager qinzi = byCategory.vpQinzidaren;
        // The parent-child category has 7 talents at 6 a page, so ceil(7 / 6) = 2 pages: 6 on the
        // first page and 1 on the second, with the first labelled "1/2".
        assertEquals(2, qinzi.getAdapter().getCount());
        LinearLayout dots = byCategory.llDotQinzidaren;
        assertEquals(2, dots.getChildCount());
        assertTrue(dots.getChildAt(0).isSelected());
        ContentFragment first = (ContentFragment) ((VptabAdapterM) qinzi.getAdapter()).getItem(0);
        assertEquals(6, first.gdtext.getAdapter().getCount());
        assertEquals("1/2", first.tex.getText().toString());
        qinzi.setCurrentItem(1);
        settle();
        assertTrue(dots.getChildAt(1).isSelected());
        ContentFragment second = (ContentFragment) ((VptabAdapterM) qinzi.getAdapter()).getItem(1);
        GridView grid = second.gdtext;
        assertEquals(1, grid.getAdapter().getCount());
        View cell = grid.getAdapter().getView(0, null, grid);
        String name = ((TextView) cell.findViewById(R.id.tv_name_tou)).getText().toString();
        // The clicked cell's name is matched with the daren row that the iddaren extra points to,
        // so the click must pass the right talent id.
        grid.performItemClick(cell, 0, grid.getAdapter().getItemId(0));
        Intent next = started(main);
        assertEquals(DaPeopleActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(name, backend.db().find("daren", "id", next.getStringExtra("iddaren")).getString("daRenNickName"));
        // the other three categories: one page each
        assertEquals(1, byCategory.vpHuawaidaren.getAdapter().getCount());
        assertEquals(1, byCategory.vpSheyingdaren.getAdapter().getCount());
        assertEquals(1, byCategory.vpYouXuedaren.getAdapter().getCount());
        assertEquals(1, byCategory.llDotRenwendaren.getChildCount());
    }
}
