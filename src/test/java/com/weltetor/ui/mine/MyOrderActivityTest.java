package com.weltetor.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.weltetor.MineScreens;
import com.weltetor.R;
import com.weltetor.ui.MainActivity;

import org.junit.Test;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

public class MyOrderActivityTest extends MineScreens {

    /** The row of that order number (the list scrolled to it), or null. */
    private View row(MyOrderActivity a, String orderNumber) {
        RecyclerView rv = (RecyclerView) a.findViewById(R.id.rcl_my_order);
        for (int i = 0; rv.getAdapter() != null && i < rv.getAdapter().getItemCount(); i++) {
            rv.scrollToPosition(i);
            rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, 480, 800);
            RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(i);
            if (h != null && orderNumber.equals(((TextView) h.itemView.findViewById(R.id.tv_order_true_number)).getText().toString())) {
                return h.itemView;
            }
        }
        return null;
    }

    private String status(View row) {
        return ((TextView) row.findViewById(R.id.tv_ready_topay)).getText().toString();
    }

    private boolean shown(View row, int id) {
        return row.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private MyOrderActivity openList() {
        MyOrderActivity a = open(MyOrderActivity.class);
        elapse(1000);
        return a;
    }

    /** J27: the user's orders, each with the buttons of its status; the back arrow opens the main screen. */
    @Test
    public void listsTheUsersOrdersWithButtonsByStatus() {
        loginAs(USER);
        MyOrderActivity a = openList();
        View waiting = row(a, "WT20261211000101");
        assertEquals("待确认", status(waiting));
        assertTrue(shown(waiting, R.id.btn_left));
        assertFalse(shown(waiting, R.id.btn_right));
        View unpaid = row(a, "WT20261210000100");
        assertEquals("待支付", status(unpaid));
        assertTrue(shown(unpaid, R.id.btn_left) && shown(unpaid, R.id.btn_right));
        assertEquals("¥5998", ((TextView) unpaid.findViewById(R.id.tv_order_money)).getText().toString());
        View finished = row(a, "WT20261020000102");
        assertEquals("完成", status(finished));
        assertFalse(shown(finished, R.id.btn_left));
        assertEquals("去评价", ((TextView) finished.findViewById(R.id.btn_right)).getText().toString());
        // another user's order is not listed
        assertEquals(null, row(a, "WT20261205000204"));

        tap(a.findViewById(R.id.iv_myorder_back_arrow));
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    /** The buttons by status: part paid → pay only; fully paid → none; refunds show as cancelled; paid and ended → review. */
    @Test
    public void buttonsFollowTheStatus() {
        loginAs(USER);
        JSONObject part = backend.db().find("order", "id", "100");
        part.put("orderStatus", "4");
        part.put("payedAmt", "1000");
        backend.db().find("order", "id", "101").put("orderStatus", "7");
        JSONObject paid = backend.db().find("order", "id", "102");
        paid.put("orderStatus", "5");
        MyOrderActivity a = openList();

        View partRow = row(a, "WT20261210000100");
        assertEquals("待支付", status(partRow));
        assertTrue(shown(partRow, R.id.btn_right));
        assertFalse(shown(partRow, R.id.btn_left));
        View refund = row(a, "WT20261211000101");
        assertEquals("取消", status(refund));
        assertFalse(shown(refund, R.id.rl_cancel_order));
        // a fully paid order whose trip has ended is finished, and can be reviewed
        View ended = row(a, "WT20261020000102");
        assertEquals("完成", status(ended));
        assertEquals("6", paid.getString("orderStatus"));
        assertEquals("去评价", ((TextView) ended.findViewById(R.id.btn_right)).getText().toString());
        // a fully paid order still to travel has no buttons
        View future = row(a, "WT20261202000201");
        assertEquals("完成", status(future));
        assertFalse(shown(future, R.id.rl_cancel_order));
    }

    /** J29: cancelling from the list asks first, then the backend cancels it and the row shows it cancelled. */
    @Test
    public void cancelsAnOrderFromTheList() {
        loginAs(USER);
        MyOrderActivity a = openList();
        tap(row(a, "WT20261210000100").findViewById(R.id.btn_left));
        PopupWindow confirm = popup();
        assertNotNull(confirm);
        tap(confirm.getContentView().findViewById(R.id.btn_sure));
        assertEquals("9", backend.db().find("order", "id", "100").getString("orderStatus"));
        PopupWindow notice = popup();
        assertEquals("您好，订单WT20261210000100已取消",
                ((TextView) notice.getContentView().findViewById(R.id.tv_order_number)).getText().toString());
        tap(notice.getContentView().findViewById(R.id.btn_sure));
        View cancelled = row(a, "WT20261210000100");
        assertEquals("取消", status(cancelled));
        assertFalse(shown(cancelled, R.id.rl_cancel_order));

        // the list loaded again shows it cancelled too
        MyOrderActivity again = openList();
        assertEquals("取消", status(row(again, "WT20261210000100")));
    }

    /** J27: a page that failed is asked for again, and after a refresh the pages follow anew: each order once. */
    @Test
    public void failedPageAndRefreshShowEachOrderOnce() throws Exception {
        loginAs(USER);
        for (int i = 0; i < 5; i++) backend.db().insert("order", (JSONObject) backend.db().find("order", "id", "101").clone());
        final int all = backend.db().findAll("order", "userId", "1").size(); // more than a page
        final MyOrderActivity a = openList();
        final RecyclerView rv = (RecyclerView) a.findViewById(R.id.rcl_my_order);
        BGARefreshLayout layout = (BGARefreshLayout) a.findViewById(R.id.rl_refresh);
        System.setProperty("weltetor.backend", "http://127.0.0.1:1"); // nothing listens there
        a.onBGARefreshLayoutBeginLoadingMore(layout);
        waitUntil(() -> a.getString(R.string.network_error).equals(toast()));
        System.setProperty("weltetor.backend", backend.url());
        a.onBGARefreshLayoutBeginLoadingMore(layout);
        waitUntil(() -> rv.getAdapter().getItemCount() == all);

        a.onBGARefreshLayoutBeginRefreshing(layout);
        waitUntil(() -> rv.getAdapter().getItemCount() == 10);
        a.onBGARefreshLayoutBeginLoadingMore(layout);
        waitUntil(() -> rv.getAdapter().getItemCount() == all);
    }

    /** A row opens the order's detail with the status the detail understands. */
    @Test
    public void rowOpensTheDetail() {
        loginAs(USER);
        MyOrderActivity a = openList();
        tap(row(a, "WT20261020000102").findViewById(R.id.rl_to_go_detail));
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(MyOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("102", detail.getStringExtra("orderId"));
        assertEquals("去评价", detail.getStringExtra("orderStatus"));
    }
}
