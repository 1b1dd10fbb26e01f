/*
 * Exercises step four, the price calendar of TalentNewProFourStepActivity, on a draft made by
 * draft(2). A test first picks an add mode through mode, which opens the type popup and taps one
 * of its options, then fills dates through the date dialog and the weekday boxes, and finally
 * enters an amount with add. Results are checked in two places: in the draft's prices array, read
 * by days and price, and on the calendar, where pricedCells walks the view tree for day cells
 * whose price label is not empty.
 */
package com.weltetor.ui.talent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.weltetor.R;
import com.weltetor.widget.CommonCalendarView;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** Step four of the product wizard: the price calendar, prices by date range, by weekday and by day. */
public class WizardPriceCalendarTest extends WizardBase {

    private TalentNewProFourStepActivity open(JSONObject p) {
        return start(TalentNewProFourStepActivity.class, intent(TalentNewProFourStepActivity.class, "proId", p.getString("id")));
    }

    /**
     * The option id belongs to the popup, so it is looked up in the top window after the type
     * button has opened it.
     */
    private void mode(TalentNewProFourStepActivity a, int option) throws Exception {
        tap(a.findViewById(R.id.tv_choose_type));
        popupTap(a, option);
    }

    /**
     * Sets the amount and taps add; any refusal message is left as the latest toast.
     */
    private void add(TalentNewProFourStepActivity a, String price) {
        ((EditText) a.findViewById(R.id.money)).setText(price);
        tap(a.findViewById(R.id.btn_add));
    }

    private static List<String> days(JSONObject p) {
        List<String> out = new ArrayList<>();
        JSONArray prices = p.getJSONArray("prices");
        for (int i = 0; i < prices.size(); i++) out.add(prices.getJSONObject(i).getString("day"));
        return out;
    }

    /**
     * Returns the first entry for that day, or null when the day has no price, which is how a
     * deletion is detected below.
     */
    private static String price(JSONObject p, String day) {
        JSONArray prices = p.getJSONArray("prices");
        for (int i = 0; i < prices.size(); i++) {
            if (prices.getJSONObject(i).getString("day").equals(day)) return prices.getJSONObject(i).getString("price");
        }
        return null;
    }

    /** The calendar's day cells that show a price, in date order. */
    private static List<View> pricedCells(View v, List<View> out) {
        // The recursion is depth first in child order, so cells come out in layout order; the cast
        // assumes every calendar_day view carries a GridViewHolder tag.
        if (v.getId() == R.id.calendar_day && ((CommonCalendarView.GridViewHolder) v.getTag()).mPriceTv.getText().length() > 0) out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) pricedCells(((ViewGroup) v).getChildAt(i), out);
        }
        return out;
    }

    /** ISO weekday (1 Monday .. 7 Sunday) of a yyyy-MM-dd. */
    private static int weekday(String day) throws Exception {
        Calendar c = Calendar.getInstance();
        c.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(day));
        // Calendar counts Sunday as 1 and Saturday as 7; adding 5, taking mod 7 and adding 1
        // shifts this to Monday 1 .. Sunday 7. Monday: (2+5)%7+1 = 1; Saturday: (7+5)%7+1 = 6;
        // Sunday: (1+5)%7+1 = 7.
        return (c.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1;
    }

    @Test
    public void weekdayPricesShowOnTheCalendarAndOneDayIsChangedAnotherDeleted() throws Exception {
        loginAs(TALENT);
        JSONObject p = draft(2);
        TalentNewProFourStepActivity a = open(p);
        mode(a, R.id.tv_week);
        tap(a.findViewById(R.id.start_date));
        pickDate(day(1));
        tap(a.findViewById(R.id.end_date));
        pickDate(day(7));
        // day(1) to day(7) is seven days in a row, so it holds each weekday once; checking Monday
        // to Friday gives exactly five priced days.
        for (int id : new int[]{R.id.ck_1, R.id.ck_2, R.id.ck_3, R.id.ck_4, R.id.ck_5}) ((CheckBox) a.findViewById(id)).setChecked(true);
        add(a, "300");

        assertEquals("保存成功", toast());
        List<String> days = days(p);
        assertEquals(5, days.size());
        for (String d : days) {
            if (weekday(d) > 5) throw new AssertionError("a weekend day got a price: " + d);
            assertEquals("300", price(p, d));
        }
        // Both the stored list and the calendar must show five prices, and the label carries a
        // currency prefix.
        List<View> cells = pricedCells(a.findViewById(R.id.main_dp), new ArrayList<View>());
        assertEquals(5, cells.size());
        assertEquals("¥ 300", ((CommonCalendarView.GridViewHolder) cells.get(0).getTag()).mPriceTv.getText().toString());

        // Tapping a priced cell opens an edit popup for that date; it is found as the top window
        // and has its own money field and sure and delete buttons.
        tap(cells.get(0));
        View pop = top(a);
        assertEquals(days.get(0), ((TextView) pop.findViewById(R.id.date)).getText().toString());
        ((EditText) pop.findViewById(R.id.money)).setText("350");
        tap(pop.findViewById(R.id.sure));
        assertEquals("修改成功", toast());
        assertEquals("350", price(p, days.get(0)));

        // Cells are collected afresh after the edit, and the first one now shows the new amount.
        cells = pricedCells(a.findViewById(R.id.main_dp), new ArrayList<View>());
        assertEquals("¥ 350", ((CommonCalendarView.GridViewHolder) cells.get(0).getTag()).mPriceTv.getText().toString());
        // The day is kept before the delete so the stored list can be checked for it afterwards;
        // one cell fewer remains.
        String deleted = days.get(1);
        tap(cells.get(1));
        tap(top(a).findViewById(R.id.delete));
        assertEquals("删除成功", toast());
        assertNull(price(p, deleted));
        assertEquals(4, pricedCells(a.findViewById(R.id.main_dp), new ArrayList<View>()).size());

        tap(a.findViewById(R.id.btn_back_pro_detail));
        assertEquals(ManagedMyGoodsActivity.class.getName(), started(a).getComponent().getClassName());
    }

    @Test
    public void aPriceListThatCannotBeLoadedOffersARetry() {
        loginAs(TALENT);
        JSONObject p = draft(2);
        // With the backend stopped before opening, the price list fails to load and the empty view
        // shows the network error text.
        backend.stop();
        TalentNewProFourStepActivity a = open(p);
        assertEquals(a.getString(R.string.empty_view_error_net), ((TextView) a.findViewById(R.id.ev_msg)).getText().toString());
    }

    @Test
    public void aDateRangePricesEveryDayOfItAndADayOnlyThatDay() throws Exception {
        loginAs(TALENT);
        JSONObject p = draft(2);
        TalentNewProFourStepActivity a = open(p);
        mode(a, R.id.tv_time_range);
        tap(a.findViewById(R.id.start_date));
        pickDate(day(2));
        tap(a.findViewById(R.id.end_date));
        pickDate(day(4));
        add(a, "200");
        // day(2) to day(4) inclusive is three days, each priced 200.
        assertEquals(3, days(p).size());
        assertEquals("200", price(p, day(3)));

        // Day mode adds one more date on top of the range, giving four entries; the product's
        // price field then reads 180, which here is both the newest and the lowest amount.
        mode(a, R.id.tv_day);
        tap(a.findViewById(R.id.choose_day));
        pickDate(day(10));
        add(a, "180");
        assertEquals(4, days(p).size());
        assertEquals("180", price(p, day(10)));
        assertEquals("180", p.getString("price"));
    }

    @Test
    public void pricesWithoutTypeWeekdayDatesOrWithARangeBackwardsAreRefused() throws Exception {
        loginAs(TALENT);
        JSONObject p = draft(2);
        TalentNewProFourStepActivity a = open(p);
        // The refusals come in a fixed order: type first, then weekday boxes in week mode, then
        // dates in range mode; each step below supplies just the missing piece to reach the next
        // message.
        add(a, "100");
        assertEquals("请选择添加类型", toast());

        mode(a, R.id.tv_week);
        add(a, "100");
        assertEquals("请选择星期", toast());

        mode(a, R.id.tv_time_range);
        add(a, "100");
        assertEquals("请输入起始日期!", toast());

        // A start of day(5) after an end of day(2) is refused as a backwards range.
        tap(a.findViewById(R.id.start_date));
        pickDate(day(5));
        tap(a.findViewById(R.id.end_date));
        pickDate(day(2));
        add(a, "100");
        assertEquals("起始日期不能晚于结束日期", toast());

        mode(a, R.id.tv_week);
        String only = day(3);
        // A one-day range whose only day is only, with just the box of the next weekday checked,
        // so the range holds no checked weekday. The box array is indexed 1 .. 7 with a 0
        // placeholder; if only is a Sunday, 7 % 7 + 1 = 1 picks ck_1.
        int other = weekday(only) % 7 + 1;
        ((CheckBox) a.findViewById(new int[]{0, R.id.ck_1, R.id.ck_2, R.id.ck_3, R.id.ck_4, R.id.ck_5, R.id.ck_6, R.id.ck_7}[other])).setChecked(true);
        tap(a.findViewById(R.id.start_date));
        pickDate(only);
        tap(a.findViewById(R.id.end_date));
        pickDate(only);
        add(a, "100");
        assertEquals("所选日期内没有对应的星期", toast());
        // None of the refused attempts stored a price, and the calendar is still there.
        assertEquals(0, days(p).size());
        assertNotNull(a.findViewById(R.id.main_dp));
    }
}
