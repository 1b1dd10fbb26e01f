/*
 * Checks the talent's order list, where a ViewPager holds one list fragment per status tab. open()
 * removes the orders with ids 100–199, logs in as the talent and builds the screen. tab() switches
 * pages and reads each row's order number from the adapter, and page() finds the fragment for a
 * given position. The tests cover which orders land on which tab, a booking made by a user, paging
 * past the end, an empty tab, and a status change picked up on reload.
 */
package com.weltetor.ui.talent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.weltetor.AppTest;
import com.weltetor.R;
import com.weltetor.domain.DaRenOrdersBean;
import com.weltetor.net.LoadNet;
import com.weltetor.net.LoadNetHttp;

import org.junit.Test;
import org.robolectric.Robolectric;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * J56 the orders of the talent's products, by status tab.
 */
public class ManagedOrderActivityTest extends AppTest {

    /**
     * This field is set by open() and read by tab() and page(), so every test calls open() first.
     */
    private ManagedOrderActivity activity;

    private void open() throws Exception {
        // only the talent-order seed (ids 200–299) and orders booked here; the my-orders seed (100–199) is not this test's
        backend.db().table("order").removeIf(o -> o.getString("id").matches("1\\d\\d"));
        loginAs(TALENT);
        activity = Robolectric.buildActivity(ManagedOrderActivity.class).setup().get();
        settle();
    }

    /** Selects the tab and returns the order numbers its list shows. */
    private List<String> tab(int position) throws Exception {
        ((ViewPager) activity.findViewById(R.id.vp_view)).setCurrentItem(position, false);
        // setCurrentItem is called without smooth scrolling, so the page switch is done before
        // settle() runs.
        settle();
        ListView lv = (ListView) page(position).findViewById(R.id.lv_all_order);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            out.add(((DaRenOrdersBean.OrderInfosBean) lv.getAdapter().getItem(i)).getOrderNum());
        }
        return out;
    }

    private View page(int position) {
        // The first fragment is the fallback when no tag ends with the position.
        Fragment f = activity.getSupportFragmentManager().getFragments().get(0);
        for (Fragment each : activity.getSupportFragmentManager().getFragments()) {
            // Pager fragments carry tags that end in ":" plus their position, so tab 3's fragment
            // ends with ":3".
            if (each.getTag() != null && each.getTag().endsWith(":" + position)) f = each;
        }
        return f.getView();
    }

    @Test
    public void eachTabListsJustItsOrders() throws Exception {
        open();

        // The all tab lists orders newest first, so the November order WT20261104000203 comes
        // last.
        assertEquals("[WT20261206000205, WT20261205000204, WT20261203000202, WT20261202000201, WT20261201000200, WT20261104000203]", tab(0).toString());
        // the row that showed the red 待支付 of status 3 (WT…200) shows status 4's 待支付 unred
        ListView lv = (ListView) page(0).findViewById(R.id.lv_all_order);
        // Row 4's view is built first and passed as the convertView for row 0, so reuse must reset
        // the red text colour.
        TextView status = (TextView) lv.getAdapter().getView(0, lv.getAdapter().getView(4, null, lv), lv).findViewById(R.id.tv_zhuangtai1);
        assertEquals("待支付", status.getText().toString());
        assertNotEquals(Color.RED, status.getCurrentTextColor());
        assertEquals("[WT20261206000205, WT20261201000200]", tab(1).toString());
        assertEquals("[WT20261203000202, WT20261202000201, WT20261104000203]", tab(3).toString());
        assertEquals("[WT20261205000204]", tab(4).toString());

        ListView all = (ListView) page(4).findViewById(R.id.lv_all_order);
        View row = all.getAdapter().getView(0, null, all);
        // On tab 4, the row's status cell shows 取消.
        assertEquals("取消", ((TextView) row.findViewById(R.id.tv_zhuangtai1)).getText().toString());
        all.performItemClick(row, 0, 0);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(DROrderInfoActivity.class.getName(), detail.getComponent().getClassName());
        // The detail intent carries the order id 204, not the order number.
        assertEquals("204", detail.getStringExtra("getOrderId"));
    }

    @Test
    public void orderBookedByAUserAppearsUnderUnpaid() throws Exception {
        loginAs(USER);
        HashMap<String, String> map = new HashMap<>();
        map.put("productId", "1");
        // The booking uses the first listed travel date of product 1.
        map.put("travelDate", backend.db().find("product", "id", "1").getJSONArray("prices").getJSONObject(0).getString("day"));
        map.put("peopleNum", "1");
        map.put("contactName", "王小明");
        map.put("contactMobile", "13800000001");
        final DaRenOrdersBean[] booked = new DaRenOrdersBean[1];
        // The booking is made as USER. open() then logs in as TALENT, so the new order is viewed
        // from the product owner's side.
        LoadNet.getDataPost("https://api.travel.example/app/orderCtrl/saveOrderInfo.do", context(), map, new LoadNetHttp() {
            @Override
            public void success(String json) {
                booked[0] = JSON.parseObject(json, DaRenOrdersBean.class);
            }

            @Override
            public void failure(String error) {
            }
        });
        settle();
        // A new booking starts with status 1.
        assertEquals("1", booked[0].getStatus());
        open();

        List<String> unpaid = tab(1);
        // The two seeded unpaid orders plus the new booking give 3.
        assertEquals(3, unpaid.size());
        // The order user 1 just booked is listed first.
        assertEquals(backend.db().findAll("order", "userId", "1").get(backend.db().findAll("order", "userId", "1").size() - 1)
                .getString("orderNumber"), unpaid.get(0));
    }

    /** An empty page past the end adds the end-of-list row; tapping it opens nothing. */
    @Test
    public void endOfListRowOpensNothing() throws Exception {
        open();
        tab(4);
        ((BGARefreshLayout) page(4).findViewById(R.id.rl_refresh)).beginLoadingMore();
        Thread.sleep(1200); // the screen waits a second before it asks
        // Idling the main looper lets the work posted after the wait run before the list is read.
        shadowOf(Looper.getMainLooper()).idle();
        settle();
        ListView lv = (ListView) page(4).findViewById(R.id.lv_all_order);
        // One order plus the end-of-list row gives a count of 2.
        assertEquals(2, lv.getCount());
        // Position 1 is the end-of-list row.
        lv.performItemClick(null, 1, 1);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void tabWithoutOrdersShowsTheEmptyView() throws Exception {
        open();

        assertEquals(0, tab(2).size());
        assertEquals(View.VISIBLE, page(2).findViewById(R.id.empty_view).getVisibility());
    }

    @Test
    public void cancelledOrderMovesToTheCancelledTab() throws Exception {
        open();
        // Tab 1 shows two orders before the change.
        assertEquals(2, tab(1).size());

        // The backend is changed without touching the screen. Switching tabs is expected to
        // reload, so order 200 moves from unpaid to cancelled.
        backend.db().find("order", "id", "200").put("orderStatus", "9");
        assertEquals("[WT20261205000204, WT20261201000200]", tab(4).toString());
        assertEquals("[WT20261206000205]", tab(1).toString());
    }
}
