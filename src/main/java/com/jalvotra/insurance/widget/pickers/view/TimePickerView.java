/*
 * Shows a bottom dialog with one NumberPicker for each visible date or time field, all working on
 * one shared Calendar, selected, which holds the chosen instant. Every wheel change goes through
 * setField. setField writes the field, clamps selected into the builder's range, then calls
 * refresh, which works out each wheel's bounds and value again from selected. Submit hands
 * selected's time to the builder's listener, while cancel only closes the dialog. The constructor
 * clamps before createContent because refresh runs inside createContent and reads selected.
 */
package com.jalvotra.insurance.widget.pickers.view;

import android.app.Dialog;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.jalvotra.insurance.util.DensityUtil;
import com.jalvotra.insurance.widget.pickers.builder.TimePickerBuilder;

import java.util.Calendar;

/**
 * Job：时间选择器，底部弹出，一列一个字段（年、月、日、时、分、秒，按 builder 的 type 显示），
 * 可选范围为 builder 的起止日期，确认后回调 OnTimeSelectListener
 */
public class TimePickerView {

    /**
     * The Calendar field for each column index. The indexes match the builder's type and labels
     * arrays.
     */
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final TimePickerBuilder builder;
    private final Dialog dialog;
    private final NumberPicker[] pickers = new NumberPicker[FIELDS.length];
    /**
     * Fields without a column keep their value from the initial date or the current time, and they
     * are part of the returned Date.
     */
    private final Calendar selected = Calendar.getInstance();

    public TimePickerView(TimePickerBuilder builder) {
        this.builder = builder;
        if (builder.date != null) {
            // Copies the time instead of keeping the builder's calendar, so the wheels never
            // change the builder's date.
            selected.setTimeInMillis(builder.date.getTimeInMillis());
        }
        // An initial date outside the range moves to the bound it passed before the wheels are
        // built.
        clamp();
        dialog = new Dialog(builder.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(builder.outSideCancelable);
        dialog.setContentView(createContent());
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void show() {
        dialog.show();
    }

    private View createContent() {
        LinearLayout root = new LinearLayout(builder.context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(builder.bgColor);

        LinearLayout titleBar = new LinearLayout(builder.context);
        titleBar.setBackgroundColor(builder.titleBgColor);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = text(builder.cancelText, builder.cancelColor, builder.subCalSize);
        TextView title = text(builder.titleText, builder.titleColor, builder.titleSize);
        TextView submit = text(builder.submitText, builder.submitColor, builder.subCalSize);
        titleBar.addView(cancel);
        // Zero width with weight 1 makes the title take all the space between the two buttons.
        titleBar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        titleBar.addView(submit);
        root.addView(titleBar);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (builder.timeSelectListener != null) {
                    // getTime returns a new Date, so later wheel changes do not reach the value
                    // the listener received.
                    builder.timeSelectListener.onTimeSelect(selected.getTime(), v);
                }
                dialog.dismiss();
            }
        });

        LinearLayout wheels = new LinearLayout(builder.context);
        wheels.setGravity(Gravity.CENTER);
        for (int i = 0; i < FIELDS.length; i++) {
            // Columns whose flag is false or missing are skipped, and their slot in pickers stays
            // null, which refresh checks for.
            if (i >= builder.type.length || !builder.type[i]) {
                continue;
            }
            final int index = i;
            NumberPicker picker = new NumberPicker(builder.context);
            picker.setWrapSelectorWheel(builder.cyclic);
            // Keeps the wheel's inner text field from taking focus, so values change only by
            // scrolling.
            picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker p, int oldVal, int newVal) {
                    // Captures the column index so that setField can map it to its Calendar field.
                    setField(index, newVal);
                }
            });
            pickers[i] = picker;
            wheels.addView(picker);
            wheels.addView(text(builder.labels[i], builder.titleColor, builder.subCalSize));
        }
        root.addView(wheels);
        // Sets bounds and values only after every picker exists.
        refresh();
        return root;
    }

    private TextView text(String text, int color, int sizeSp) {
        TextView view = new TextView(builder.context);
        view.setText(text);
        view.setTextColor(color);
        // A size of 0 or less falls back to 15 sp.
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp > 0 ? sizeSp : 15);
        view.setGravity(Gravity.CENTER);
        int padding = DensityUtil.dp2px(12);
        view.setPadding(padding, padding, padding, padding);
        return view;
    }

    /**
     * Sets one field (the month picker shows 1-12), keeps the day inside the month and the whole
     * date inside the range, then updates every picker.
     */
    public void setField(int index, int value) {
        int field = FIELDS[index];
        if (field == Calendar.MONTH) {
            // The month wheel shows 1–12, but Calendar.MONTH counts from 0.
            value -= 1;
        }
        if (field == Calendar.YEAR || field == Calendar.MONTH) {
            int day = selected.get(Calendar.DAY_OF_MONTH);
            // Setting the day to 1 before the year or month changes stops a lenient Calendar from
            // rolling over. Example: from January 31, picking month 2 gives 2 - 1 = 1 and the
            // saved day is 31. In a non-leap year the day becomes min(31, 28), so the result is
            // February 28 rather than a day in March.
            selected.set(Calendar.DAY_OF_MONTH, 1);
            selected.set(field, value);
            selected.set(Calendar.DAY_OF_MONTH, Math.min(day, selected.getActualMaximum(Calendar.DAY_OF_MONTH)));
        } else {
            // The day wheel's maximum is already the current month's length, so day, hour, minute
            // and second values set here stay within their ranges.
            selected.set(field, value);
        }
        // clamp replaces the whole instant. For example, picking a year before startDate's year
        // moves every field to startDate.
        clamp();
        refresh();
    }

    private void clamp() {
        // Both checks compare full instants, down to the millisecond.
        if (builder.startDate != null && selected.before(builder.startDate)) {
            selected.setTimeInMillis(builder.startDate.getTimeInMillis());
        }
        if (builder.endDate != null && selected.after(builder.endDate)) {
            selected.setTimeInMillis(builder.endDate.getTimeInMillis());
        }
    }

    private void refresh() {
        for (int i = 0; i < FIELDS.length; i++) {
            NumberPicker picker = pickers[i];
            if (picker == null) {
                continue;
            }
            int field = FIELDS[i];
            // Month values on the wheel are one higher than Calendar's.
            int offset = field == Calendar.MONTH ? 1 : 0;
            // These bounds follow selected, so the day wheel's maximum follows the month and leap
            // years.
            int min = selected.getActualMinimum(field);
            int max = selected.getActualMaximum(field);
            if (field == Calendar.YEAR) {
                // The year column spans the years of the bounds. When a bound is null it uses 100
                // years either side of the selected year, so with no bounds and 2024 selected it
                // shows 1924–2124.
                min = builder.startDate != null ? builder.startDate.get(Calendar.YEAR) : selected.get(Calendar.YEAR) - 100;
                max = builder.endDate != null ? builder.endDate.get(Calendar.YEAR) : selected.get(Calendar.YEAR) + 100;
            }
            // Setting the minimum to 0 and raising the maximum before the real minimum keeps min ≤
            // max at every step, for example when a wheel set up for days 1–31 moves to years
            // 1990–2030.
            picker.setMinValue(0);
            picker.setMaxValue(max + offset);
            picker.setMinValue(min + offset);
            picker.setMaxValue(max + offset);
            // After clamp the value lies inside these bounds, because the year bounds come from
            // the same range.
            picker.setValue(selected.get(field) + offset);
        }
    }
}
