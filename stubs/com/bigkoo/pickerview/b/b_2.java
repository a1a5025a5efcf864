// Stand-in for Android-PickerView's TimePickerBuilder (shrunk name b_2): year..second wheels within a range; looks are not set.
package com.bigkoo.pickerview.b;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.view.BasePickerView;

import java.util.Calendar;
import java.util.Date;

public class b_2 {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final Context context;
    private final OnTimeSelectListener listener;
    private Calendar date = Calendar.getInstance();
    private Calendar start, end;
    private boolean[] type = {true, true, true, false, false, false};

    public b_2(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** Selected date. */
    public b_2 a(Calendar date) {
        this.date = date;
        return this;
    }

    /** Range. */
    public b_2 a(Calendar start, Calendar end) {
        this.start = start;
        this.end = end;
        return this;
    }

    /** Which of year, month, day, hour, minute, second are shown. */
    public b_2 a(boolean[] type) {
        this.type = type;
        return this;
    }

    // Looks: colors, offsets, cyclic and dialog flags are taken and not used.
    public b_2 Q(boolean flag) { return this; }
    public b_2 ka(boolean flag) { return this; }
    public b_2 setDividerColor(int color) { return this; }
    public b_2 fc(int color) { return this; }
    public b_2 lc(int color) { return this; }
    public b_2 a(int x1, int x2, int x3, int x4, int x5, int x6) { return this; }

    public BasePickerView build() {
        return new TimePicker();
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    private class TimePicker extends BasePickerView {
        private final NumberPicker[] wheels = new NumberPicker[6];

        TimePicker() {
            super(b_2.this.context, "");
            // Only the year wheel takes the range; month, day and time wheels keep their full
            // spans, whereas the library narrows them in the range's first and last year.
            int[] min = {start == null ? 1900 : start.get(Calendar.YEAR), 1, 1, 0, 0, 0};
            int[] max = {end == null ? 2100 : end.get(Calendar.YEAR), 12, 31, 23, 59, 59};
            for (int i = 0; i < 6; i++) {
                wheels[i] = wheel();
                wheels[i].setVisibility(type[i] ? View.VISIBLE : View.GONE);
                wheels[i].setMinValue(min[i]);
                wheels[i].setMaxValue(max[i]);
                wheels[i].setValue(date.get(FIELDS[i]) + (i == 1 ? 1 : 0));
            }
            NumberPicker.OnValueChangeListener days = (wheel, old, value) -> fitDays();
            wheels[0].setOnValueChangedListener(days);
            wheels[1].setOnValueChangedListener(days);
            fitDays();
        }

        private void fitDays() {
            Calendar month = Calendar.getInstance();
            month.clear();
            month.set(wheels[0].getValue(), wheels[1].getValue() - 1, 1);
            wheels[2].setMaxValue(month.getActualMaximum(Calendar.DAY_OF_MONTH));
        }

        @Override
        protected void onSubmit(View view) {
            Calendar picked = Calendar.getInstance();
            picked.clear();
            for (int i = 0; i < 6; i++) {
                picked.set(FIELDS[i], wheels[i].getValue() - (i == 1 ? 1 : 0));
            }
            // So a date outside the range is clamped to start or end on confirm, where the library
            // would not let it be chosen.
            if (start != null && picked.before(start)) {
                picked = start;
            } else if (end != null && picked.after(end)) {
                picked = end;
            }
            listener.onTimeSelect(picked.getTime(), view);
        }
    }
}
