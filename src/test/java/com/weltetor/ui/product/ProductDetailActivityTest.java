/*
 * Robolectric tests for the product detail screen and the pages it opens: photo grid and pager,
 * booking notice, login redirect, collecting, sharing and the service popup. Each test starts the
 * activity with a proId extra and checks texts against the seeded products and the backend's
 * bookable days. Popups are not part of the activity's view tree, so topWindow reads the newest
 * window from Android's WindowManagerGlobal by reflection. The collect test removes existing
 * collect rows for product 2 first, so its counts start from zero.
 */
package com.weltetor.ui.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.weltetor.AppTest;
import com.weltetor.R;
import com.weltetor.ui.customer.CustomerChatActivity;
import com.weltetor.ui.land.LoginActivity;
import com.weltetor.widget.EmptyView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.List;

import backend.OrderApi;

public class ProductDetailActivityTest extends AppTest {

    private ProductDetailActivity detail(String proId) {
        return start(ProductDetailActivity.class,
                new Intent(context(), ProductDetailActivity.class).putExtra("proId", proId));
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The window on top (a popup over the activity), as the phone shows it. */
    @SuppressWarnings("unchecked")
    static View topWindow() throws Exception {
        // WindowManagerGlobal is hidden from the SDK, so its singleton is fetched by reflection.
        Class<?> wmg = Class.forName("android.view.WindowManagerGlobal");
        Object global = wmg.getMethod("getInstance").invoke(null);
        // mViews is the private list of root views of every window added; setAccessible is needed
        // to read it.
        Field f = wmg.getDeclaredField("mViews");
        f.setAccessible(true);
        List<View> views = (List<View>) f.get(global);
        // The last entry is the most recently added window, such as the popup just opened. With no
        // windows the list is empty and get(-1) throws, so call it only after a popup was shown.
        return views.get(views.size() - 1);
    }

    /** J14: each seeded product shows its own detail: photos, talent, dates, fees, itinerary, review. */
    @Test
    public void showsEachProductsOwnDetail() throws Exception {
        // Product 1's texts come from the seed; its first and last bookable days from OrderApi
        // must match the earliest and last travel dates shown.
        ProductDetailActivity a = detail("1");
        assertEquals("三亚亲子海岛5日游", text(a, R.id.tv_pro_name));
        assertEquals("产品编号:P0001", text(a, R.id.tv_pro_number));
        assertEquals("¥2999", text(a, R.id.tv_total));
        assertEquals("亲子游", text(a, R.id.tv_theme));
        assertEquals("三亚", text(a, R.id.tv_area));
        assertEquals("山野老李", text(a, R.id.tv_daren_name));
        assertEquals("户外领队 摄影师", text(a, R.id.tv_daren_intro));
        assertEquals("往返交通、住宿、门票。", text(a, R.id.tv_fee_include));
        assertEquals("个人消费、保险。", text(a, R.id.tv_no_include));
        assertEquals("全程达人陪同，24小时客服。", text(a, R.id.tv_xinyi_service));
        assertEquals("需出行前3天预订", text(a, R.id.tv_need_to_early_day));
        List<JSONObject> bookable = OrderApi.bookableDays(backend.db().find("product", "id", "1"));
        assertEquals(bookable.get(0).getString("day"), text(a, R.id.tv_early_togo));
        assertEquals(bookable.get(bookable.size() - 1).getString("day"), text(a, R.id.tv_last_to_date));
        LinearLayout days = (LinearLayout) a.findViewById(R.id.wv_intro);
        // wv_intro holds one row per itinerary day: five for product 1 here and four for product 2
        // below.
        assertEquals(5, days.getChildCount());
        assertEquals("D1", ((TextView) days.getChildAt(0).findViewById(R.id.tv_day)).getText().toString());
        // Each day's WebView is checked both by the last URL it loaded and by the page text served
        // returns for that URL.
        String day1 = shadowOf((WebView) days.getChildAt(0).findViewById(R.id.wv_intro)).getLastLoadedUrl();
        assertTrue(day1.endsWith("/page/product/1/travel/1"));
        assertTrue(served(day1).contains("第1天的安排：游览、用餐、入住。"));
        String feature = shadowOf((WebView) a.findViewById(R.id.wv_pro_exs)).getLastLoadedUrl();
        assertTrue(feature.endsWith("/page/product/1/feature"));
        assertTrue(served(feature).contains("达人精选路线，小团出行。"));
        // The comment link must start with its see-all wording, and the photo and booking buttons
        // must be visible.
        assertTrue(text(a, R.id.tv_see_more_comment).startsWith("查看全部"));
        assertEquals(View.VISIBLE, a.findViewById(R.id.iv_see_more_pic).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.btn_next_step_to).getVisibility());

        ProductDetailActivity b = detail("2");
        assertEquals("丽江古城慢生活4日", text(b, R.id.tv_pro_name));
        assertEquals("¥1899", text(b, R.id.tv_total));
        assertEquals(4, ((LinearLayout) b.findViewById(R.id.wv_intro)).getChildCount());
    }

    /** J14: a section tab scrolls to its section and marks it in both tab rows. */
    @Test
    public void sectionTabsScrollToTheirSection() {
        ProductDetailActivity a = detail("1");
        // the feature page as loaded: 1200 px tall
        a.findViewById(R.id.wv_pro_exs).getLayoutParams().height = 1200;
        a.findViewById(R.id.wv_pro_exs).requestLayout();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ScrollView sv = (ScrollView) a.findViewById(R.id.scroll_view);
        int exs = a.findViewById(R.id.rl_pro_exs).getTop();
        int red = a.getResources().getColor(R.color.red);

        a.findViewById(R.id.btn_ex).performClick();
        // The expected scroll is the anchor's top inside its section, minus 95 px, plus the
        // section's top; an anchor at 40 in a section at 600 gives 40 - 95 + 600 = 545.
        assertEquals(a.findViewById(R.id.no15).getTop() - 95 + exs, sv.getScrollY());
        // The selected tab is red in both tab rows, as is its underline view, while the other tab
        // is not red.
        assertEquals(red, ((Button) a.findViewById(R.id.btn_ex)).getCurrentTextColor());
        assertEquals(red, ((Button) a.findViewById(R.id.btn_ex1)).getCurrentTextColor());
        assertEquals(red, ((ColorDrawable) a.findViewById(R.id.view_ex1).getBackground()).getColor());
        assertFalse(red == ((Button) a.findViewById(R.id.btn_pro_exp)).getCurrentTextColor());
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_three).getVisibility());

        // Tapping the second row's tab has the same effect as the first row's: the scroll moves to
        // no18's section and selection passes to the other tab.
        a.findViewById(R.id.btn_pro_exp1).performClick();
        assertEquals(a.findViewById(R.id.no18).getTop() - 95 + exs, sv.getScrollY());
        assertEquals(red, ((Button) a.findViewById(R.id.btn_pro_exp)).getCurrentTextColor());
        assertFalse(red == ((Button) a.findViewById(R.id.btn_ex)).getCurrentTextColor());
    }

    /** J14: an unknown or withdrawn product shows the unreachable state; its button goes back. */
    @Test
    public void unknownOrWithdrawnProductIsUnreachable() {
        // An id absent from the seed and one for a withdrawn product must end in the same state:
        // empty view shown, content layout rl_all gone, and the empty view's button finishing the
        // activity.
        for (String id : new String[]{"9999", "500"}) {
            ProductDetailActivity a = detail(id);
            EmptyView empty = (EmptyView) a.findViewById(R.id.empty_view);
            assertEquals(View.VISIBLE, empty.getVisibility());
            assertEquals(View.GONE, a.findViewById(R.id.rl_all).getVisibility());
            Button back = (Button) empty.findViewById(R.id.ev_button);
            back.performClick();
            assertTrue(a.isFinishing());
        }
    }

    /** J15: the photo grid opens, and a photo opens the full-screen pager at that photo. */
    @Test
    public void photosOpenAndPage() {
        ProductDetailActivity a = detail("1");
        a.findViewById(R.id.iv_see_more_pic).performClick();
        Intent grid = started(a);
        assertEquals(SeeMorePicActivity.class.getName(), grid.getComponent().getClassName());
        // Product 1 has three photos, passed on as the imgList extra and shown as three grid
        // items.
        assertEquals(3, grid.getStringArrayListExtra("imgList").size());
        SeeMorePicActivity g = start(SeeMorePicActivity.class, grid);
        GridView gv = (GridView) g.findViewById(R.id.gridView1);
        assertEquals(3, gv.getAdapter().getCount());
        // Position 1 is the second photo; the pager indicator counts from one, so index 1 shows
        // 2/3 and moving to index 2 shows 3/3.
        gv.performItemClick(null, 1, 1);
        Intent pager = started(g);
        assertEquals(ImagePagerNewActivity.class.getName(), pager.getComponent().getClassName());
        ImagePagerNewActivity p = start(ImagePagerNewActivity.class, pager);
        ViewPager vp = (ViewPager) p.findViewById(R.id.vp_pic);
        assertEquals(1, vp.getCurrentItem());
        assertEquals("2/3", text(p, R.id.tv_indicator));
        vp.setCurrentItem(2);
        assertEquals("3/3", text(p, R.id.tv_indicator));
    }

    /** J16: the booking notice shows the product's notice. */
    @Test
    public void bookingNoticeShows() {
        ProductDetailActivity a = detail("1");
        a.findViewById(R.id.rl_pre_need_konw).performClick();
        // The notice screen is started with the intent the detail screen launched and shows
        // product 1's notice text.
        AdvanceNeedKnowActivity n = start(AdvanceNeedKnowActivity.class, started(a));
        assertEquals("请提前3天预订，出行前请携带身份证件。", text(n, R.id.tv_need_know));
    }

    /** J17: collect needs login; collect then un-collect changes the icon and the backend's collection. */
    @Test
    public void collectAndUncollect() {
        ProductDetailActivity out = detail("2");
        // Logged out, tapping collect opens LoginActivity.
        out.findViewById(R.id.iv_collect).performClick();
        assertEquals(LoginActivity.class.getName(), started(out).getComponent().getClassName());

        loginAs(USER);
        // product 2 not yet in the user's collection, whatever the seed holds
        for (JSONObject c : backend.db().findAll("collect", "productId", "2")) backend.db().delete("collect", c);
        ProductDetailActivity a = detail("2");
        a.findViewById(R.id.iv_collect).performClick();
        settle();
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        // The icon is checked by the resource id its drawable was created from, so a change of
        // image is seen without comparing bitmaps.
        assertEquals(R.drawable.collect_after, shadowOf(((android.widget.ImageView) a.findViewById(R.id.iv_collect)).getDrawable()).getCreatedFromResId());
        // Exactly one collect row for product 2 exists after collecting, owned by user id 1.
        assertEquals(1, backend.db().findAll("collect", "productId", "2").size());
        assertEquals("1", backend.db().findAll("collect", "productId", "2").get(0).getString("userId"));

        // Un-collecting taps iv_collect1, yet the icon read afterwards is iv_collect, so both must
        // end showing the uncollected image.
        a.findViewById(R.id.iv_collect1).performClick();
        settle();
        assertEquals("取消收藏成功", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.collect, shadowOf(((android.widget.ImageView) a.findViewById(R.id.iv_collect)).getDrawable()).getCreatedFromResId());
        assertEquals(0, backend.db().findAll("collect", "productId", "2").size());
    }

    /** J18: Sina shares the product's link and reports success; WeChat is not installed here. */
    @Test
    public void shareToSinaAndWeChatNotInstalled() throws Exception {
        ProductDetailActivity a = detail("1");
        a.findViewById(R.id.iv_share).performClick();
        View popup = topWindow();
        // The Sina share is checked through what it prints, so System.out is sent into a UTF-8
        // buffer for the click only and restored in finally, even if the click throws, leaving
        // later output as it was.
        PrintStream old = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        try {
            popup.findViewById(R.id.tv_sina).performClick();
        } finally {
            System.setOut(old);
        }
        String line = printed.toString("UTF-8");
        // The printed text is also the assertion message, so a failure shows what was actually
        // printed.
        assertTrue(line, line.contains("platform=SINA"));
        assertTrue(line, line.contains("/page/product/1"));
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        // The same popup's WeChat entry reports that WeChat is not installed instead of sharing.
        popup.findViewById(R.id.tv_weixin).performClick();
        assertEquals("您还未安装微信", ShadowToast.getTextOfLatestToast());
    }

    /** J19: the service popup offers chat (after login) and a call to the service number. */
    @Test
    public void servicePopupOffersChatAndCall() throws Exception {
        loginAs(USER);
        ProductDetailActivity a = detail("1");
        a.findViewById(R.id.rb_orderdetail_service).performClick();
        View popup = topWindow();
        // The service popup shows the product number, matching the detail screen's format.
        assertEquals("产品编号:P0001", ((TextView) popup.findViewById(R.id.btn_pro_id)).getText().toString());
        popup.findViewById(R.id.btn_to_call).performClick();
        Intent call = started(a);
        // ACTION_DIAL with a tel: URI opens the dialler with the number filled in without placing
        // the call.
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:010-55501234", call.getData().toString());
        // Chat opens directly because the user was logged in at the start of the test.
        popup.findViewById(R.id.btn_online_service).performClick();
        assertEquals(CustomerChatActivity.class.getName(), started(a).getComponent().getClassName());
    }
}
