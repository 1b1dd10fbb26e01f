/*
 * Opens MyOrderDetailActivity for an order id with the status text the list would pass, lets two
 * seconds elapse, then reads the views from the decor view. Before opening, the tests change the
 * backend's order rows to steer the screen: payedAmt sets the fees and whetherCommentOrder the
 * review button. A null status gives the bare detail. Popups are opened and closed in turn, so
 * each check reads the latest one.
 */
package com.weltetor.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.weltetor.MineScreens;
import com.weltetor.R;

import org.junit.Test;

public class MyOrderDetailActivityTest extends MineScreens {

    /**
     * status is the display text that MyOrderActivity passes under orderStatus, not the backend's
     * numeric code.
     */
    private MyOrderDetailActivity openDetail(String orderId, String status) {
        MyOrderDetailActivity a = open(MyOrderDetailActivity.class, new Intent(context(), MyOrderDetailActivity.class)
                .putExtra("orderId", orderId).putExtra("orderStatus", status));
        // The tests read the views only after this elapse, once the loaded data is in place.
        elapse(2000);
        return a;
    }

    private String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** J28: the detail shows the order, its fees and its service popup; an unpaid order offers payment. */
    @Test
    public void showsTheOrderItsFeesAndService() {
        loginAs(USER);
        // With 1000 paid of a 5998 total, the fee popup shows 5998, 1000 and the remainder 4998.
        backend.db().find("order", "id", "100").put("payedAmt", "1000");
        MyOrderDetailActivity a = openDetail("100", "待支付");
        assertEquals("WT20261210000100", text(a.getWindow().getDecorView(), R.id.tv_order_detail_number));
        assertEquals("三亚亲子海岛5日游", text(a.getWindow().getDecorView(), R.id.tv_pro_name));
        assertEquals("2", text(a.getWindow().getDecorView(), R.id.tv_go_people));
        assertEquals("¥ 5998", text(a.getWindow().getDecorView(), R.id.tv_total1));

        tap(a.findViewById(R.id.iv_fee));
        View fee = popup().getContentView();
        assertEquals("¥5998", text(fee, R.id.order_fee));
        assertEquals("¥1000", text(fee, R.id.tv_pay_fee));
        assertEquals("¥4998", text(fee, R.id.ready_to_pay));
        // The fee popup is closed before the next tap opens the service popup, so popup() then
        // returns the new one.
        tap(fee.findViewById(R.id.btn_cancel));

        tap(a.findViewById(R.id.rb_orderdetail_service));
        // The service popup labels the product id with the pro_number string, a colon and the id,
        // here P0001.
        assertEquals(a.getString(R.string.pro_number) + ":P0001", text(popup().getContentView(), R.id.btn_pro_id));
        tap(popup().getContentView().findViewById(R.id.btn_cancel));

        assertEquals("去支付", text(a.getWindow().getDecorView(), R.id.btn_next_step_to));
        // For an unpaid order the bottom button starts PayChooseActivity with the same order id.
        tap(a.findViewById(R.id.btn_next_step_to));
        Intent pay = shadowOf(a).getNextStartedActivity();
        assertEquals("com.weltetor.ui.mine.pays.PayChooseActivity", pay.getComponent().getClassName());
        assertEquals("100", pay.getStringExtra("orderId"));
    }

    /** J29: an order awaiting confirmation is cancelled from its detail after the confirm popup. */
    @Test
    public void cancelsAnOrderFromTheDetail() {
        loginAs(USER);
        MyOrderDetailActivity a = openDetail("101", "待确认");
        // For an order awaiting confirmation, the bottom button cancels the order instead of
        // paying.
        assertEquals("取消订单", text(a.getWindow().getDecorView(), R.id.btn_next_step_to));
        tap(a.findViewById(R.id.btn_next_step_to));
        tap(popup().getContentView().findViewById(R.id.btn_sure));
        // 9 is the status the backend stores for a cancelled order, the same code that the list's
        // cancel test sees.
        assertEquals("9", backend.db().find("order", "id", "101").getString("orderStatus"));
        PopupWindow notice = popup();
        assertEquals("您好，订单WT20261211000101已取消", text(notice.getContentView(), R.id.tv_order_number));
        tap(notice.getContentView().findViewById(R.id.btn_sure));
        // After the notice is closed, the pay bar is hidden.
        assertFalse(a.findViewById(R.id.rl_gopay).isShown());
    }

    /** A finished order offers its review (until reviewed) and no pay bar. */
    @Test
    public void finishedOrderOffersItsReview() {
        loginAs(USER);
        MyOrderDetailActivity a = openDetail("102", "去评价");
        assertFalse(a.findViewById(R.id.rl_gopay).isShown());
        assertTrue(a.findViewById(R.id.btn_togo_comment).isShown());
        // The reviewed flag is set in the backend, and a fresh detail is opened; the first screen
        // is not reloaded.
        backend.db().find("order", "id", "102").put("whetherCommentOrder", "Y");
        MyOrderDetailActivity reviewed = openDetail("102", "去评价");
        assertFalse(reviewed.findViewById(R.id.btn_togo_comment).isShown());
    }

    /** Opened without a status, an order not yet reviewed still shows its detail, without the review button. */
    @Test
    public void detailWithoutStatus() {
        loginAs(USER);
        // With a null orderStatus extra, the detail still loads by id but shows no review button,
        // even for this finished, unreviewed order.
        MyOrderDetailActivity a = openDetail("102", null);
        assertEquals("WT20261020000102", text(a.getWindow().getDecorView(), R.id.tv_order_detail_number));
        assertFalse(a.findViewById(R.id.btn_togo_comment).isShown());
    }
}
