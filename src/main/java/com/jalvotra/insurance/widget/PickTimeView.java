/*
 * Shows two NumberPickers, hours 0–23 and minutes 0–59, each followed by its label, and keeps one
 * Calendar that holds the selected time. setTimeMillis loads a time into the Calendar and the
 * pickers, with seconds and milliseconds set to zero. Each scroll of either wheel writes both
 * wheels' values back into that Calendar, keeping its date, and reports the resulting millis to
 * the listener.
 */
package com.jalvotra.insurance.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;

/**
 * Job：滚动选择一天中的时间（时、分两列），日期保持 setTimeMillis 给定的那天；
 * 每次滚动后回调 OnTimeSelectedListener
 */
public class PickTimeView extends LinearLayout implements NumberPicker.OnValueChangeListener {

    private final Calendar calendar = Calendar.getInstance();
    private final NumberPicker hourPicker;
    private final NumberPicker minutePicker;
    private OnTimeSelectedListener listener;

    public PickTimeView(Context context) {
        this(context, null);
    }

    public PickTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        hourPicker = addPicker(23, "时");
        minutePicker = addPicker(59, "分");
        // This runs after both pickers exist, because setTimeMillis writes to them. The view
        // therefore starts at the current time.
        setTimeMillis(System.currentTimeMillis());
    }

    private NumberPicker addPicker(int max, String label) {
        NumberPicker picker = new NumberPicker(getContext());
        picker.setMinValue(0);
        picker.setMaxValue(max);
        picker.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                // Pads values to two digits, e.g. 7 shows as 07.
                return value < 10 ? "0" + value : String.valueOf(value);
            }
        });
        // Keeps the picker's inner text field from taking focus, so values change only by
        // scrolling.
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        picker.setOnValueChangedListener(this);
        addView(picker);
        TextView text = new TextView(getContext());
        text.setText(label);
        text.setPadding(16, 0, 32, 0);
        addView(text);
        return picker;
    }

    public void setTimeMillis(long timeMillis) {
        calendar.setTimeInMillis(timeMillis);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        hourPicker.setValue(calendar.get(Calendar.HOUR_OF_DAY));
        minutePicker.setValue(calendar.get(Calendar.MINUTE));
    }

    public void setOnSelectedChangeListener(OnTimeSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        // Both wheels are read, not just the one that moved, so the Calendar always matches what
        // is shown. Seconds stay at zero from setTimeMillis, which the constructor always calls.
        calendar.set(Calendar.HOUR_OF_DAY, hourPicker.getValue());
        calendar.set(Calendar.MINUTE, minutePicker.getValue());
        if (listener != null) {
            listener.onTimeSelected(this, calendar.getTimeInMillis());
        }
    }

    public interface OnTimeSelectedListener {
        void onTimeSelected(PickTimeView view, long timeMillis);
    }
}
