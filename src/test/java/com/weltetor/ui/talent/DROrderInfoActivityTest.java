/*
 * Drives the order-detail screen through Robolectric as the logged-in talent and checks the text
 * it fills in for one order. open() logs in, builds the activity with the order id in the
 * "getOrderId" extra, and calls settle() before returning, so each test reads the screen after its
 * load. text() reads a single label. row() joins a table row's cells with "|" so that a whole row
 * compares as one string. The tests cover a full order, a short contact number, and an order that
 * belongs to another talent.
 */
package com.weltetor.ui.talent;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.weltetor.AppTest;
import com.weltetor.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * J57 one order's detail as its talent sees it.
 */
public class DROrderInfoActivityTest extends AppTest {

    private DROrderInfoActivity open(String orderId) throws Exception {
        loginAs(TALENT);
        // This is the same extra key the order list puts on the intent when a row is tapped, as
        // ManagedOrderActivityTest checks.
        DROrderInfoActivity activity = Robolectric.buildActivity(DROrderInfoActivity.class,
                new Intent().putExtra("getOrderId", orderId)).setup().get();
        settle();
        return activity;
    }

    private static String text(android.app.Activity root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The cells of a table row, joined by "|". */
    private static String row(DROrderInfoActivity activity, int table, int index) {
        // Child 0 of each table is the header, so data rows start at index 1. The casts expect
        // every cell to be a TextView.
        TableRow row = (TableRow) ((TableLayout) activity.findViewById(table)).getChildAt(index);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < row.getChildCount(); i++) {
            // No separator goes before the first cell, so cells a, b and c give "a|b|c".
            out.append(i == 0 ? "" : "|").append(((TextView) row.getChildAt(i)).getText());
        }
        return out.toString();
    }

    @Test
    public void detailShowsStatusContactTravellersFeesAndHistory() throws Exception {
        DROrderInfoActivity activity = open("202");

        assertEquals(" 订单状态 ：支付完成", text(activity, R.id.dingdanzhuangtai));
        assertEquals("订单编号 ：WT20261203000202", text(activity, R.id.dingdanhao));
        assertEquals("联 系 人   ：王小明", text(activity, R.id.lianxiren));
        // An 11-digit number shows with its middle four digits masked, so 13800000001 appears as
        // 138****0001.
        assertEquals("联系电话 ：138****0001", text(activity, R.id.lianxidianhua));
        assertEquals("出行日期 ：2027-01-17 至 2027-01-19", text(activity, R.id.chuxingriqi));
        // 出行人：表头之后每人一行
        assertEquals(3, ((TableLayout) activity.findViewById(R.id.tableLayout)).getChildCount());
        // The first traveller sits in row 1, right after the header. Its cells are index, name,
        // sex, document type and document number.
        assertEquals("1|王小明|男|身份证|110101199001011234", row(activity, R.id.tableLayout, 1));
        assertEquals("2|李晓红|女|身份证|110101199202022345", row(activity, R.id.tableLayout, 2));
        // 费用：标准金额与附加费用
        assertEquals("标准金额|1599|2|3198", row(activity, R.id.tableLayout_two, 1));
        // The extra fee row is unit 0 times quantity 1, which gives 0. The total 3198 is therefore
        // just the standard amount, 1599 × 2.
        assertEquals("附加费用|0|1|0", row(activity, R.id.tableLayout_two, 2));
        assertEquals("费用总计 ： 3198", text(activity, R.id.feiyongzongji));
        // 流转明细：新的在前，倒序编号
        assertEquals("2|支付完成|2026-12-03 12:30:00|旅行者小王", row(activity, R.id.tableLayout_liuzhuan_mingxi, 1));
        // The newest entry (12:30, paid) gets the higher number, 2. The earlier unpaid entry at
        // 12:00 gets 1.
        assertEquals("1|待支付|2026-12-03 12:00:00|旅行者小王", row(activity, R.id.tableLayout_liuzhuan_mingxi, 2));
    }

    @Test
    public void shortContactNumberIsShownAsItIs() throws Exception {
        // The seeded order is edited before open(), so the screen loads the changed number. The
        // 5-digit value is shorter than the masked form and is expected unchanged.
        backend.db().find("order", "id", "202").put("contactMobile", "12345");
        DROrderInfoActivity activity = open("202");

        assertEquals("联系电话 ：12345", text(activity, R.id.lianxidianhua));
        assertEquals(" 订单状态 ：支付完成", text(activity, R.id.dingdanzhuangtai));
    }

    @Test
    public void orderOfAnotherTalentIsNotShown() throws Exception {
        DROrderInfoActivity activity = open("206");

        // The screen treats another talent's order as missing. It shows the toast, shows the empty
        // view, hides the content layout and leaves the order number blank.
        assertEquals("订单不存在", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.empty_view).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.lllllllll).getVisibility());
        assertEquals("", text(activity, R.id.dingdanhao));
    }
}
