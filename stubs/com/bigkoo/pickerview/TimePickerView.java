/*
 * Where the library offers scrolling wheels whose choices setRangDate bounds, this dialog takes
 * typed text, marks a non-date with a field error and pulls an out-of-range date back to the
 * nearest end of the range.
 */
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weltetor.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Stand-in for Android-PickerView's TimePickerView (not served): a small date dialog. It shows the
 * starting date (setDate, else today) as "yyyy-MM-dd" in an editable field (id picker_date); "确定"
 * (picker_ok) parses it, keeps it inside the range given by setRangDate and hands it to the
 * OnTimeSelectListener; "取消" (picker_cancel) closes it. Only date pickers are asked for by the app,
 * so the type and label arguments are kept but only the date part is offered.
 */
public class TimePickerView {

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    private final Builder builder;
    private Dialog dialog;

    private TimePickerView(Builder builder) {
        this.builder = builder;
    }

    public void show() {
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Context context = builder.context;
        dialog = new Dialog(context);
        dialog.setCanceledOnTouchOutside(builder.outSideCancelable);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(32, 32, 32, 32);
        TextView title = new TextView(context);
        title.setText("选择日期（年-月-日）");
        root.addView(title);
        final EditText field = new EditText(context);
        field.setId(R.id.picker_date);
        field.setInputType(InputType.TYPE_CLASS_DATETIME | InputType.TYPE_DATETIME_VARIATION_DATE);
        Calendar start = builder.date != null ? builder.date : Calendar.getInstance();
        field.setText(sdf.format(clamp(start).getTime()));
        root.addView(field);
        LinearLayout buttons = new LinearLayout(context);
        Button cancel = new Button(context);
        cancel.setId(R.id.picker_cancel);
        cancel.setText("取消");
        final Button ok = new Button(context);
        ok.setId(R.id.picker_ok);
        ok.setText("确定");
        buttons.addView(cancel);
        buttons.addView(ok);
        root.addView(buttons);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Date date;
                try {
                    sdf.setLenient(false);
                    date = sdf.parse(field.getText().toString().trim());
                } catch (ParseException e) {
                    field.setError("格式：yyyy-MM-dd");
                    return;
                }
                Calendar c = Calendar.getInstance();
                c.setTime(date);
                Date chosen = clamp(c).getTime();
                dismiss();
                if (builder.listener != null) {
                    builder.listener.onTimeSelect(chosen, ok);
                }
            }
        });
        dialog.setContentView(root);
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    /** A day before the range start becomes the start day, one after the range end the end day. */
    private Calendar clamp(Calendar c) {
        Calendar day = dayOf(c);
        if (builder.startDate != null && day.before(dayOf(builder.startDate))) {
            return dayOf(builder.startDate);
        }
        if (builder.endDate != null && day.after(dayOf(builder.endDate))) {
            return dayOf(builder.endDate);
        }
        return day;
    }

    private static Calendar dayOf(Calendar c) {
        Calendar d = Calendar.getInstance();
        d.clear();
        d.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DATE));
        return d;
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private boolean outSideCancelable = true;
        private boolean[] type;
        private String[] labels;
        private Calendar date;
        private Calendar startDate;
        private Calendar endDate;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setOutSideCancelable(boolean cancelable) {
            this.outSideCancelable = cancelable;
            return this;
        }

        /**
         * The array is stored but never read here. In the library, each true entry (year, month,
         * day, hours, minutes, seconds) shows a wheel, so asking for time wheels still gives only
         * the date field here.
         */
        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        /**
         * Stored but never read here; the library shows these strings as the unit labels beside
         * its wheels.
         */
        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            this.labels = new String[]{year, month, day, hours, mins, seconds};
            return this;
        }

        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
