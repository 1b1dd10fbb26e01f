/*
 * Builds all month blocks as plain child views, rebuilt from scratch on each init. init takes the
 * starting year from the data-source keys, then walks month by month and calls addMonth, which
 * lays out rows of seven weighted cells and calls dayView for each real date. Every day cell
 * starts disabled; the controller's showOtherFields receives the cell and its data and can enable
 * it and fill in the price. mSelectedView holds the last clicked cell across all months, so its
 * selected state can be cleared on the next click.
 */
package com.weltetor.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weltetor.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * 价格日历：从起始月起一个月一块往下排，每块是月份标题、星期行和日期格（7 列）。
 * 数据源（getDataSource）按 "yyyy-MM" 放当月有价格的日子；有价格的格子交给 showOtherFields 填价格，
 * 其余格子不可点。点一个可点的格子回调 onDayOfMonthSelected 和 onDayOfMonthAndDataSelected（当月的列表）。
 */
public class CommonCalendarView extends LinearLayout {

    /**
     * Week header starting on Sunday, matching the blank count taken from DAY_OF_WEEK - 1 in
     * addMonth.
     */
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

    /**
     * Number of month blocks that init builds; it must be set with setmMonthSize before init to
     * take effect.
     */
    private int mMonthSize = 1;
    private DatePickerController mController;
    /**
     * Last clicked enabled cell; init clears it because it removes the old views.
     */
    private View mSelectedView;

    public CommonCalendarView(Context context) {
        this(context, null);
    }

    public CommonCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Month blocks stack from top to bottom.
        setOrientation(VERTICAL);
    }

    public void setmMonthSize(int mMonthSize) {
        this.mMonthSize = mMonthSize;
    }

    /**
     * @param startMonthIndex 起始月（0 起，一月为 0）
     * @param monthList       要显示的月份（1 起），按先后排；没有年份，年份由数据源的键推出
     */
    public void init(DatePickerController controller, int startMonthIndex, List monthList) {
        mController = controller;
        mSelectedView = null;
        // Each call drops all earlier blocks, so calling init again rebuilds the calendar.
        removeAllViews();
        Map<String, List> source = controller.getDataSource();
        List<String> keys = new ArrayList<>();
        if (source != null) {
            keys.addAll(source.keySet());
        }
        // After sorting, the earliest year among keys for the start month is the one picked.
        Collections.sort(keys);
        // startMonthIndex is zero-based, so 0 becomes month 1 to match the two-digit month of the
        // keys.
        int firstMonth = startMonthIndex + 1;
        // If no key matches the start month, the current year is used.
        int year = Calendar.getInstance().get(Calendar.YEAR);
        for (String key : keys) {
            // With startMonthIndex 2 this matches keys ending in "-03", and the first four
            // characters are read as the year.
            if (key.endsWith(String.format("-%02d", firstMonth))) {
                year = Integer.parseInt(key.substring(0, 4));
                break;
            }
        }
        int month = firstMonth;
        // The first block uses firstMonth; later blocks take the next entry of monthList, or the
        // following calendar month when the list is null or too short.
        for (int i = 0; i < mMonthSize; i++) {
            if (i > 0) {
                // Entries may be Integer or String, since each is read through String.valueOf;
                // month % 12 + 1 turns 12 into 1.
                int next = monthList != null && i < monthList.size()
                        ? Integer.parseInt(String.valueOf(monthList.get(i))) : month % 12 + 1;
                // A month not later than the previous one moves to the next year, so 11 followed
                // by 2, or a repeated 5, adds one to year.
                if (next <= month) {
                    year++;
                }
                month = next;
            }
            // The month's data is looked up with the same year-month form as the keys; a missing
            // key gives null, and all cells of that month stay disabled.
            addMonth(year, month, source == null ? null : source.get(String.format("%d-%02d", year, month)));
        }
    }

    private void addMonth(final int year, final int month, final List data) {
        Context context = getContext();
        TextView title = new TextView(context);
        title.setId(R.id.calendar_month);
        title.setText(String.format("%d年%02d月", year, month));
        title.setGravity(Gravity.CENTER);
        title.setPadding(0, 6, 0, 6);
        title.setTextColor(Color.BLACK);
        addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        LinearLayout week = new LinearLayout(context);
        for (String w : WEEK) {
            TextView tv = new TextView(context);
            tv.setText(w);
            tv.setGravity(Gravity.CENTER);
            tv.setTextColor(Color.GRAY);
            tv.setTextSize(11);
            // Zero width with weight 1 gives seven equal columns.
            week.addView(tv, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        addView(week, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        Calendar c = Calendar.getInstance();
        // clear() drops the current time fields so only the year, month and day set next remain.
        c.clear();
        // Calendar months are zero-based, hence month - 1.
        c.set(year, month - 1, 1);
        // DAY_OF_WEEK is 1 for Sunday, so a month starting on a Wednesday gets 3 empty cells
        // before day 1.
        int blank = c.get(Calendar.DAY_OF_WEEK) - 1;
        int days = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        LinearLayout row = null;
        // Runs to the last day and then on until the row holds seven cells: blank 3 and 31 days
        // give 34 cells, padded to 35, which is five rows.
        for (int cell = 0; cell < blank + days || cell % 7 != 0; cell++) {
            // Cell 0 always starts a row, so row is set before it is first used.
            if (cell % 7 == 0) {
                row = new LinearLayout(context);
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            int day = cell - blank + 1;
            if (day < 1 || day > days) {
                View empty = new View(context);
                // Filler cells are one pixel high, so they add no height beyond the day cells.
                row.addView(empty, new LayoutParams(0, 1, 1));
                continue;
            }
            row.addView(dayView(year, month, day, data), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    private View dayView(final int year, final int month, final int day, final List data) {
        Context context = getContext();
        LinearLayout cell = new LinearLayout(context);
        cell.setId(R.id.calendar_day);
        cell.setOrientation(VERTICAL);
        cell.setGravity(Gravity.CENTER_HORIZONTAL);
        cell.setPadding(0, 2, 0, 2);
        cell.setBackgroundResource(R.drawable.selector_calendar_day);
        // The holder goes in the cell's tag, so showOtherFields can reach both text views from the
        // View it is given.
        GridViewHolder holder = new GridViewHolder();
        holder.mTextView = new TextView(context);
        holder.mTextView.setText(String.valueOf(day));
        holder.mTextView.setGravity(Gravity.CENTER);
        holder.mTextView.setTextSize(12);
        holder.mTextView.setTextColor(getResources().getColorStateList(R.color.calendar_day_text));
        holder.mPriceTv = new TextView(context);
        holder.mPriceTv.setGravity(Gravity.CENTER);
        holder.mPriceTv.setTextSize(9);
        // One minimum line keeps the price row's height even with no text, so the cells line up.
        holder.mPriceTv.setMinLines(1);
        holder.mPriceTv.setTextColor(Color.RED);
        cell.addView(holder.mTextView);
        cell.addView(holder.mPriceTv);
        cell.setTag(holder);
        // 没有价格的日子不可点
        cell.setEnabled(false);
        // The day text is disabled as well, so its colour state list shows the disabled colour
        // until the controller enables it.
        holder.mTextView.setEnabled(false);
        if (data != null && mController != null) {
            // showOtherFields is called for every non-null item of the month's list on every day
            // cell, so it must pick out the item that belongs to the day itself.
            for (Object o : data) {
                if (o != null) {
                    mController.showOtherFields(o, cell, year, month, day);
                }
            }
        }
        cell.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The enabled state is read at click time, so it reflects whatever showOtherFields
                // set.
                if (!v.isEnabled() || mController == null) {
                    return;
                }
                if (mSelectedView != null) {
                    mSelectedView.setSelected(false);
                }
                // Only the previous cell is unselected here; this listener does not mark v itself
                // as selected.
                mSelectedView = v;
                mController.onDayOfMonthSelected(year, month, day);
                // The second callback gets the whole month's list, not the day's item, together
                // with the clicked cell.
                mController.onDayOfMonthAndDataSelected(year, month, day, data, v);
            }
        });
        return cell;
    }

    /**
     * 日期格的 tag：日子和价格两个文字。
     */
    public static class GridViewHolder {
        public TextView mTextView;
        public TextView mPriceTv;
    }

    public interface DatePickerController {
        int getMaxYear();

        void onDayOfMonthSelected(int year, int month, int day);

        void onDayOfMonthAndDataSelected(int year, int month, int day, List obj, View view);

        /**
         * Called once per data item for each day cell; view is the cell, whose tag is a
         * GridViewHolder.
         */
        void showOtherFields(Object obj, View view, int gridItemYear, int gridItemMonth, int gridItemDay);

        /**
         * Keys are year-month strings like "yyyy-MM"; values are that month's items.
         */
        Map<String, List> getDataSource();
    }
}
