/*
 * Robolectric tests drive the booking flow screen by screen: the date-and-traveller picker, the
 * order form and the confirmation, each started directly with the extras the previous screen would
 * send. Expected days and totals come from the test backend's bookable days for the seeded
 * products. Orders created by the form are checked by reading the backend's order table. collect
 * walks the view tree because calendar months and day cells repeat the same ids, and findViewById
 * returns only one match.
 */
package com.weltetor.ui.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.weltetor.AppTest;
import com.weltetor.R;
import com.weltetor.ui.MainActivity;
import com.weltetor.ui.mine.MyOrderDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.OrderApi;

/** Booking: date and travellers, the order form, the confirmation. */
public class BookingTest extends AppTest {

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Depth-first walk that appends the view itself and then every matching descendant, in layout
     * order, so the first entry is the topmost or leftmost cell.
     */
    private static void collect(View v, int id, List<View> out) {
        if (v.getId() == id) out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), id, out);
        }
    }

    private SelectDateMoneyActivity selectDate(String proId, String proNumber) {
        return start(SelectDateMoneyActivity.class, new Intent(context(), SelectDateMoneyActivity.class)
                .putExtra("proId", proId).putExtra("proNumber", proNumber));
    }

    /** The first bookable day's cell of the calendar (a cell whose price was filled in). */
    private View firstPricedDay(SelectDateMoneyActivity a) {
        List<View> cells = new ArrayList<>();
        collect(a.findViewById(R.id.main_dp), R.id.calendar_day, cells);
        // Being enabled is taken as the mark of a priced day. The first such cell in layout order
        // is returned, which the test compares with the backend's first bookable day.
        for (View c : cells) if (c.isEnabled()) return c;
        throw new AssertionError("no priced day");
    }

    /** J20: the calendar shows the priced months; a day and three travellers give the total. */
    @Test
    public void dayAndTravellersGiveTotal() {
        loginAs(USER);
        SelectDateMoneyActivity a = selectDate("1", "P0001");
        List<JSONObject> days = OrderApi.bookableDays(backend.db().find("product", "id", "1"));
        List<View> months = new ArrayList<>();
        collect(a.findViewById(R.id.main_dp), R.id.calendar_month, months);
        List<String> wanted = new ArrayList<>();
        for (JSONObject d : days) {
            // Takes characters 0 to 3 as the year and 5 to 6 as the month of a yyyy-MM-dd day,
            // keeping the month's leading zero. Each month is added once, so wanted lists distinct
            // months in order and its size must equal the number of month headers.
            String ym = d.getString("day").substring(0, 4) + "年" + d.getString("day").substring(5, 7) + "月";
            if (!wanted.contains(ym)) wanted.add(ym);
        }
        assertEquals(wanted.size(), months.size());
        assertEquals(wanted.get(0), ((TextView) months.get(0)).getText().toString());
        // The cell's first child shows the day of month without a leading zero, so one leading
        // zero is stripped from the date's last two characters: 05 becomes 5 while 15 stays 15.
        assertEquals(days.get(0).getString("day").substring(8).replaceFirst("^0", ""),
                ((TextView) ((ViewGroup) firstPricedDay(a)).getChildAt(0)).getText().toString());

        // Next stays disabled until a day has been picked.
        assertTrue(!a.findViewById(R.id.btn_next_step).isEnabled());
        firstPricedDay(a).performClick();
        // One traveller on product 1 totals ¥2999. Two taps on add make three, and 3 × 2999 =
        // 8997.
        assertEquals("¥2999", text(a, R.id.tv_total));
        a.findViewById(R.id.iv_add).performClick();
        a.findViewById(R.id.iv_add).performClick();
        assertEquals("3", text(a, R.id.tv_people_number));
        assertEquals("¥8997", text(a, R.id.tv_total));
        a.findViewById(R.id.btn_next_step).performClick();
        Intent fill = started(a);
        // The form's intent carries the picked day, the traveller count, the formatted total and
        // the product id under the keys OrderFillActivity reads.
        assertEquals(OrderFillActivity.class.getName(), fill.getComponent().getClassName());
        assertEquals(days.get(0).getString("day"), fill.getStringExtra("date"));
        assertEquals("3", fill.getStringExtra("people"));
        assertEquals("¥8997", fill.getStringExtra("money"));
        assertEquals("1", fill.getStringExtra("proid"));
    }

    /** J20 rule: travellers stay between 1 and 9, with the app's own message at either end. */
    @Test
    public void travellersStayBetweenOneAndNine() {
        loginAs(USER);
        SelectDateMoneyActivity a = selectDate("2", "P0002");
        // The count starts at 1, so a reduce tap leaves it at 1 and shows the lower-bound message.
        a.findViewById(R.id.iv_reduce).performClick();
        assertEquals("1", text(a, R.id.tv_people_number));
        assertEquals("不能再减了！", ShadowToast.getTextOfLatestToast());
        // Nine add taps from 1 would reach 10, but the count stops at 9, and the last tap shows
        // the upper-bound message.
        for (int i = 0; i < 9; i++) a.findViewById(R.id.iv_add).performClick();
        assertEquals("9", text(a, R.id.tv_people_number));
        assertEquals("不能再加了！", ShadowToast.getTextOfLatestToast());
    }

    private Intent fillIntent(String proId, String proNumber, String date, String people, String money, String price) {
        return new Intent(context(), OrderFillActivity.class).putExtra("date", date).putExtra("people", people)
                .putExtra("money", money).putExtra("productPrice", price).putExtra("proid", proId)
                .putExtra("proNumber", proNumber);
    }

    /** J21: the form shows the booking, fills in the contact and creates the order for the user. */
    @Test
    public void orderFormCreatesOrder() {
        loginAs(USER);
        String day = OrderApi.bookableDays(backend.db().find("product", "id", "1")).get(0).getString("day");
        // money is passed as the already formatted total and productPrice as the unit price
        // string.
        OrderFillActivity a = start(OrderFillActivity.class, fillIntent("1", "P0001", day, "3", "¥8997", "2999.0"));
        assertEquals(day, text(a, R.id.tv__fill_arr));
        assertEquals("3人", text(a, R.id.tv_choose_number));
        assertEquals("¥8997", text(a, R.id.tv_totalmoney));
        assertEquals("旅行者小王", text(a, R.id.et_name));
        assertEquals(USER, text(a, R.id.et_phone));
        ((TextView) a.findViewById(R.id.et_special_need)).setText("靠窗座位");
        a.findViewById(R.id.btn_next_step_to).performClick();
        // The click sends the order request; settle is run before the launched screen is read, as
        // every other backend-bound click here is followed by it.
        settle();
        Intent done = started(a);
        assertEquals(OrderSucceedActivity.class.getName(), done.getComponent().getClassName());
        JSONObject order = backend.db().find("order", "id", done.getStringExtra("orderId"));
        assertNotNull(order);
        assertEquals(order.getString("orderNumber"), done.getStringExtra("orderNum"));
        // The order belongs to user id 1, the one logged in above, starts at status 3 with nothing
        // paid, and keeps the total, travellers, day and special memo sent by the form.
        assertEquals("1", order.getString("userId"));
        assertEquals("3", order.getString("orderStatus"));
        assertEquals("8997", order.getString("totalNum"));
        assertEquals("3", order.getString("peopleNum"));
        assertEquals(day, order.getString("travelDate"));
        assertEquals("靠窗座位", order.getString("specialMemo"));
        assertEquals("0", order.getString("payedAmt"));
        // On success the form finishes itself, so back does not return to it.
        assertTrue(a.isFinishing());
    }

    /** J21 rules: a missing contact stops the form; a day without a price is refused by the backend. */
    @Test
    public void orderFormRules() {
        loginAs(USER);
        String day = OrderApi.bookableDays(backend.db().find("product", "id", "1")).get(0).getString("day");
        OrderFillActivity a = start(OrderFillActivity.class, fillIntent("1", "P0001", day, "2", "¥5998", "2999.0"));
        ((TextView) a.findViewById(R.id.et_name)).setText("");
        // The name is checked first: an empty name stops the form with its message.
        a.findViewById(R.id.btn_next_step_to).performClick();
        assertEquals("请填写姓名", ShadowToast.getTextOfLatestToast());
        ((TextView) a.findViewById(R.id.et_name)).setText("王");
        ((TextView) a.findViewById(R.id.et_phone)).setText("12345");
        // With a name filled, a five-digit phone is refused by its own message.
        a.findViewById(R.id.btn_next_step_to).performClick();
        assertEquals("请填写正确的手机号", ShadowToast.getTextOfLatestToast());

        // The order count is recorded so the refused submission can be shown to add no row.
        int orders = backend.db().table("order").size();
        // A day outside the bookable list is sent; the refusal text comes from the backend, hence
        // the settle before reading the toast.
        OrderFillActivity b = start(OrderFillActivity.class, fillIntent("1", "P0001", "2020-01-01", "2", "¥5998", "2999.0"));
        b.findViewById(R.id.btn_next_step_to).performClick();
        settle();
        assertEquals("该日期不可预订", ShadowToast.getTextOfLatestToast());
        assertEquals(orders, backend.db().table("order").size());
    }

    /** J22: the confirmation shows the order number and leads home or to the order's detail. */
    @Test
    public void confirmationLeadsHomeOrToOrder() {
        loginAs(USER);
        String day = OrderApi.bookableDays(backend.db().find("product", "id", "2")).get(0).getString("day");
        // Product 2 with one traveller at 1899; the order created here gives the extras the
        // confirmation screen is started with.
        OrderFillActivity f = start(OrderFillActivity.class, fillIntent("2", "P0002", day, "1", "¥1899", "1899.0"));
        f.findViewById(R.id.btn_next_step_to).performClick();
        settle();
        Intent done = started(f);
        OrderSucceedActivity a = start(OrderSucceedActivity.class, done);
        assertEquals(done.getStringExtra("orderNum"), text(a, R.id.tv_order_number));
        // Going home launches MainActivity without waiting on the backend.
        a.findViewById(R.id.tv_tohomepage).performClick();
        assertEquals(MainActivity.class.getName(), started(a).getComponent().getClassName());
        a.findViewById(R.id.tv_togo_order).performClick();
        // Opening the order needs settle before its intent is read, and that intent carries the
        // new order's id and status 3.
        settle();
        Intent detail = started(a);
        assertEquals(MyOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(done.getStringExtra("orderId"), detail.getStringExtra("orderId"));
        assertEquals("3", detail.getStringExtra("orderStatus"));
    }
}
