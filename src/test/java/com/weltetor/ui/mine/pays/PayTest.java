package com.weltetor.ui.mine.pays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.weltetor.AppTest;
import com.weltetor.R;
import com.weltetor.net.LoadNet;
import com.weltetor.net.LoadNetHttp;
import com.weltetor.ui.mine.MyOrderDetailActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import backend.OrderApi;

import static org.robolectric.Shadows.shadowOf;

/** Paying an order through the Alipay stand-in, and the payment result screen. */
public class PayTest extends AppTest {

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** An order of the logged-in user for 3 travellers of product 1 (as the order form sends it). */
    private JSONObject order() {
        Map<String, String> map = new HashMap<>();
        map.put("productId", "1");
        map.put("travelDate", OrderApi.bookableDays(backend.db().find("product", "id", "1")).get(0).getString("day"));
        map.put("peopleNum", "3");
        map.put("contactName", "王");
        map.put("contactMobile", USER);
        final String[] body = new String[1];
        LoadNet.getDataPost("https://api.travel-shop.example/app/orderCtrl/saveOrderInfo.do", context(), map, new LoadNetHttp() {
            @Override
            public void success(String s) {
                body[0] = s;
            }

            @Override
            public void failure(String error) {
                throw new AssertionError(error);
            }
        });
        settle();
        return backend.db().find("order", "id", JSON.parseObject(body[0]).getString("orderId"));
    }

    private PayChooseActivity payChoose(String orderId) {
        return start(PayChooseActivity.class, new Intent(context(), PayChooseActivity.class).putExtra("orderId", orderId));
    }

    /** Taps pay and waits for the payment thread's answer (a toast or the next screen). */
    private Intent pay(PayChooseActivity a) throws InterruptedException {
        ShadowToast.reset();
        a.findViewById(R.id.btn_topay).performClick();
        for (int i = 0; i < 300; i++) {
            settle();
            Intent next = started(a);
            if (next != null) return next;
            if (ShadowToast.getLatestToast() != null) return null;
            Thread.sleep(10);
        }
        throw new AssertionError("no answer from the payment");
    }

    /** J23: the pay page shows the order; Alipay's unpaid answer shows its message and the order stays unpaid. */
    @Test
    public void unpaidAnswerLeavesOrderUnpaid() throws Exception {
        loginAs(USER);
        JSONObject o = order();
        PayChooseActivity a = payChoose(o.getString("id"));
        assertEquals(o.getString("orderNumber"), text(a, R.id.tv_order_number));
        assertEquals("¥ 8997", text(a, R.id.tv_ready_pay));
        assertEquals("8997", text(a, R.id.tv_total_money));
        assertEquals(null, pay(a));
        assertEquals("用户中途取消", ShadowToast.getTextOfLatestToast());
        assertEquals("3", o.getString("orderStatus"));
        assertEquals("0", o.getString("payedAmt"));
    }

    /** J23, paid (the stand-in set to paid by this test): a deposit, then the rest, recorded on the order. */
    @Test
    @Config(shadows = PaidPayTask.class)
    public void paidDepositThenRest() throws Exception {
        loginAs(USER);
        JSONObject o = order();
        PayChooseActivity a = payChoose(o.getString("id"));
        ((TextView) a.findViewById(R.id.tv_total_money)).setText("1000");
        Intent result = pay(a);
        assertNotNull(result);
        assertEquals(PayResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("4", result.getStringExtra("orderStatus"));
        assertEquals("paySuccess", result.getStringExtra("doResult"));
        assertEquals("1000", o.getString("payedAmt"));
        assertEquals("4", o.getString("orderStatus"));

        PayResultActivity r = start(PayResultActivity.class, result);
        assertEquals("继续支付", text(r, R.id.btn_goon_pay));
        r.findViewById(R.id.btn_goon_pay).performClick();
        PayChooseActivity again = start(PayChooseActivity.class, started(r));
        assertEquals("¥ 7997", text(again, R.id.tv_ready_pay));
        Intent full = pay(again);
        assertEquals("5", full.getStringExtra("orderStatus"));
        assertEquals("8997", o.getString("payedAmt"));
        assertEquals("5", o.getString("orderStatus"));
    }

    /** J23 rule: an amount above what is left to pay is refused with the backend's message. */
    @Test
    @Config(shadows = PaidPayTask.class)
    public void amountAboveUnpaidIsRefused() throws Exception {
        loginAs(USER);
        JSONObject o = order();
        PayChooseActivity a = payChoose(o.getString("id"));
        ((TextView) a.findViewById(R.id.tv_total_money)).setText("9000");
        assertEquals(null, pay(a));
        assertEquals("请输入正确的支付金额", ShadowToast.getTextOfLatestToast());
        assertEquals("0", o.getString("payedAmt"));
    }

    /** The stand-in set by this test to a status the screen has no branch of its own for: "8000", processing. */
    @Implements(PayTask.class)
    public static class PendingPayTask extends PaidPayTask {
        @Implementation
        protected Map<String, String> payV2(String orderInfo, boolean showLoading) {
            Map<String, String> result = super.payV2(orderInfo, showLoading);
            result.put("resultStatus", "8000");
            result.put("memo", "正在处理中");
            return result;
        }
    }

    /** The stand-in set to paid by this test, the network gone before the app tells its server. */
    @Implements(PayTask.class)
    public static class PaidOfflinePayTask extends PaidPayTask {
        @Implementation
        protected Map<String, String> payV2(String orderInfo, boolean showLoading) {
            System.setProperty("weltetor.backend", "http://127.0.0.1:1"); // nothing listens there
            return super.payV2(orderInfo, showLoading);
        }
    }

    /** J23: a processing answer shows its message, as the other answers do, and opens no other page. */
    @Test
    @Config(shadows = PendingPayTask.class)
    public void processingAnswerShowsItsMessage() throws Exception {
        loginAs(USER);
        assertEquals(null, pay(payChoose(order().getString("id"))));
        assertEquals("正在处理中", ShadowToast.getTextOfLatestToast());
    }

    /** J23: paid, but the server can't be told: the user is told of the network error. */
    @Test
    @Config(shadows = PaidOfflinePayTask.class)
    public void paidButServerNotToldIsShown() throws Exception {
        loginAs(USER);
        PayChooseActivity a = payChoose(order().getString("id"));
        assertEquals(null, pay(a));
        assertEquals(a.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
    }

    private PayResultActivity result(String status, String doResult) {
        return start(PayResultActivity.class, new Intent(context(), PayResultActivity.class).putExtra("orderStatus", status)
                .putExtra("doResult", doResult).putExtra("payMoney", "1000").putExtra("orderId", "7"));
    }

    /** J24: the result screen by status: fully paid (back to the order), and a failed payment offers paying again. */
    @Test
    public void resultByStatus() {
        PayResultActivity full = result("5", "paySuccess");
        assertEquals(View.GONE, full.findViewById(R.id.btn_goon_pay).getVisibility());
        full.findViewById(R.id.iv_payresult_back_arrow).performClick();
        Intent back = started(full);
        assertEquals(MyOrderDetailActivity.class.getName(), back.getComponent().getClassName());
        assertEquals("7", back.getStringExtra("orderId"));

        PayResultActivity paying = result("3", "paying");
        paying.findViewById(R.id.btn_goon_pay).performClick();
        assertEquals(PayChooseActivity.class.getName(), started(paying).getComponent().getClassName());

        PayResultActivity fail = result("3", "payFail");
        assertEquals("很遗憾，本次支付没有成功,请重新支付", text(fail, R.id.tv_pay_notify));
        assertEquals("重新支付", text(fail, R.id.btn_goon_pay));
        fail.findViewById(R.id.btn_goon_pay).performClick();
        assertEquals(PayChooseActivity.class.getName(), started(fail).getComponent().getClassName());
    }
}
