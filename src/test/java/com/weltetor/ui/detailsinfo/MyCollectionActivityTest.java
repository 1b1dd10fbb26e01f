/*
 * Robolectric tests of the collection screen and its two tabs, the "all" list and the invalid
 * list. Each test logs in through the MineScreens base, opens the screen, finds a tab's ListView
 * through the fragment manager, and forces a layout so its rows exist as child views to read. The
 * tests drive the screen by taps and by LoginSuccessdEvent messages posted on the default
 * EventBus, then check the toasts, the started intents and the "collect" table in the backend's
 * db.
 */
package com.weltetor.ui.detailsinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.weltetor.MineScreens;
import com.weltetor.R;
import com.weltetor.fragment.CollectionAllFragment;
import com.weltetor.fragment.CollectionInvalidFragment;
import com.weltetor.utils.LoginSuccessdEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

public class MyCollectionActivityTest extends MineScreens {

    /**
     * Returns the list of the first attached fragment that is an instance of tab; both tab
     * fragments use the id lv_collection_all. The fragment's view must already exist, and a tab
     * with no attached fragment fails the test with an AssertionError.
     */
    private ListView list(MyCollectionActivity a, Class<? extends Fragment> tab) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) return (ListView) f.getView().findViewById(R.id.lv_collection_all);
        }
        throw new AssertionError("no tab " + tab);
    }

    /** The rows as shown: product name, and "已失效" when the product is withdrawn. */
    private List<String> rows(ListView lv) {
        // A ListView only creates child views after a layout pass, so it is measured and laid out
        // at an exact 480 by 1600 pixels; only rows that fit that height become children and are
        // read.
        lv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        lv.layout(0, 0, 480, 1600);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < lv.getChildCount(); i++) {
            View row = lv.getChildAt(i);
            // A row reads as its tv_miaoshu text, plus " 已失效" only while tv_show_shixiao is
            // visible, e.g. "九寨沟秋色4日（已下架） 已失效" but "呼伦贝尔草原摄影6日" alone.
            out.add(((TextView) row.findViewById(R.id.tv_miaoshu)).getText()
                    + (row.findViewById(R.id.tv_show_shixiao).getVisibility() == View.VISIBLE ? " 已失效" : ""));
        }
        return out;
    }

    /**
     * J31: the collected products (a withdrawn one marked and counted in the invalid tab); editing and cancelling
     * one leaves the others; a row opens its product.
     */
    @Test
    public void showsCollectionsAndCancelsTheCheckedOne() {
        loginAs(USER);
        MyCollectionActivity a = open(MyCollectionActivity.class);
        TabLayout tabs = (TabLayout) a.findViewById(R.id.tab_FindFragment_title);
        // The invalid tab's title carries the count of invalid items, with a full-width opening
        // and an ASCII closing parenthesis as the screen writes it.
        assertEquals("失效（1)", tabs.getTabAt(1).getText().toString());
        ListView all = list(a, CollectionAllFragment.class);
        assertEquals("[九寨沟秋色4日（已下架） 已失效, 呼伦贝尔草原摄影6日, 三亚亲子海岛5日游]", rows(all).toString());

        // The second row is the product with proId "4"; tapping its ll_all container rather than
        // the list item starts the detail screen.
        tap(all.getChildAt(1).findViewById(R.id.ll_all));
        Intent product = shadowOf(a).getNextStartedActivity();
        assertEquals("com.weltetor.ui.product.ProductDetailActivity", product.getComponent().getClassName());
        assertEquals("4", product.getStringExtra("proId"));

        // After tv_bianji switches to edit mode, rows(all) lays the list out again so the row
        // views show the edit controls before ll_layout is read.
        tap(a.findViewById(R.id.tv_bianji));
        rows(all);
        assertEquals(View.VISIBLE, all.getChildAt(2).findViewById(R.id.ll_layout).getVisibility());
        ((CheckBox) all.getChildAt(2).findViewById(R.id.btn_edit)).setChecked(true);
        // The cancel button is not in the ListView but three parents up, in the enclosing layout
        // of the tab.
        View cancel = ((View) all.getParent().getParent().getParent()).findViewById(R.id.btn_qu_xiao);
        assertEquals(View.VISIBLE, cancel.getVisibility());
        tap(cancel);
        assertEquals("取消收藏成功", toast());
        assertEquals("[九寨沟秋色4日（已下架） 已失效, 呼伦贝尔草原摄影6日]", rows(all).toString());
        // The user "1" started with three collections; after one is cancelled two are left in the
        // backend.
        assertEquals(2, backend.db().findAll("collect", "userId", "1").size());

        tabs.getTabAt(1).select();
        settle();
        // The invalid tab loads only after it is selected and the base's settle has run; it lists
        // only the withdrawn product.
        assertEquals("[九寨沟秋色4日（已下架） 已失效]", rows(list(a, CollectionInvalidFragment.class)).toString());
        assertTrue(tabs.getTabAt(1).getText().toString().contains("1"));
    }

    /** J31: the reload that a closed product page asks for, after pulling past the last page, starts from page 1. */
    @Test
    public void reloadAfterTheLastPageStartsFromPageOne() throws Exception {
        loginAs(USER);
        MyCollectionActivity a = open(MyCollectionActivity.class);
        ListView invalid = list(a, CollectionInvalidFragment.class);
        ((BGARefreshLayout) invalid.getParent()).beginLoadingMore();
        Thread.sleep(1200); // the screen waits a second before it asks
        elapse(0);
        // With every collection of user "1" removed, the list can only read "[]" if the reload
        // replaces its rows with a fresh first page.
        backend.db().table("collect").removeIf(c -> "1".equals(c.getString("userId")));
        // "刷新数据" is the message the reload listens for on the EventBus.
        EventBus.getDefault().post(new LoginSuccessdEvent("刷新数据"));
        settle();
        assertEquals("[]", rows(invalid).toString());
    }

    /** J31: the answer to a cancel that comes after the screen is gone is dropped, in either tab. */
    @Test
    public void cancelAnsweredAfterTheScreenIsGoneIsDropped() {
        loginAs(USER);
        for (Class<? extends Fragment> tab : Arrays.asList(CollectionAllFragment.class, CollectionInvalidFragment.class)) {
            MyCollectionActivity a = open(MyCollectionActivity.class);
            // "编辑" switches the "all" tab into edit mode and "编辑1" the invalid tab, the same as
            // tapping tv_bianji on each.
            EventBus.getDefault().post(new LoginSuccessdEvent(tab == CollectionAllFragment.class ? "编辑" : "编辑1"));
            ListView lv = list(a, tab);
            // The rows must be laid out before the last visible row's checkbox can be reached.
            rows(lv);
            ((CheckBox) lv.getChildAt(lv.getChildCount() - 1).findViewById(R.id.btn_edit)).setChecked(true);
            ((View) lv.getParent().getParent().getParent()).findViewById(R.id.btn_qu_xiao).performClick();
            // The screen is closed before settle runs, so the cancel's answer arrives only after
            // the screen is gone.
            closeScreens();
            settle();
        }
        // Each of the two passes deleted one of the three collections in the backend, leaving one,
        // though neither screen was there to take the answer.
        assertEquals(1, backend.db().findAll("collect", "userId", "1").size());
    }

    /** The older copy of this screen (ui.mine) shows the count of every invalid item once its answer comes. */
    @Test
    public void olderCopyCountsEveryInvalidItem() {
        loginAs(USER);
        // Withdrawing product "1" makes two of the user's collections invalid.
        backend.db().find("product", "id", "1").put("productStatus", "3"); // a second collected product withdrawn
        com.weltetor.ui.mine.MyCollectionActivity a = open(com.weltetor.ui.mine.MyCollectionActivity.class);
        // This screen spaces its count inside ASCII parentheses, "失效( 2 )", unlike the newer
        // screen's "失效（1)".
        assertEquals("失效( 2 )", ((TabLayout) a.findViewById(R.id.tab_FindFragment_title)).getTabAt(1).getText().toString());
    }
}
