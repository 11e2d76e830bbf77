/*
 * Stand-in for com.haibin.calendarview.CalendarView (com.haibin:calendarview), which no registry
 * here serves. A month grid, weeks from Sunday, six rows of day cells: a tap selects a day (a day
 * of the next or previous month turns to that month), days in the scheme map get a dot in their
 * scheme colour, and the selection is reported to the OnDateSelectedListener. Only the members the
 * app calls.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

public class CalendarView extends LinearLayout {

    public interface OnDateSelectedListener {
        void onDateSelected(Calendar calendar, boolean isClick);
    }

    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    private static final int SELECTED_COLOR = 0xFF2196F3;

    private final TextView[] cells = new TextView[42];
    private int year;
    /** The shown month, 1-based. */
    private int month;
    private Calendar selected;
    private Map<String, Calendar> schemes = new HashMap<>();
    private OnDateSelectedListener listener;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        LinearLayout week = addRow(dp(30));
        for (String name : WEEK) {
            TextView label = addCell(week);
            label.setText(name);
            label.setTextColor(0xFF999999);
        }
        OnClickListener click = new OnClickListener() {
            @Override
            public void onClick(View v) {
                select((Calendar) v.getTag(), true);
            }
        };
        // The library can start weeks on another day and swipes between months; here weeks always
        // start on Sunday, and the shown month changes only through select, on a tap or a scroll
        // call.
        for (int r = 0; r < 6; r++) {
            LinearLayout row = addRow(dp(40));
            for (int c = 0; c < 7; c++) {
                TextView cell = addCell(row);
                cell.setOnClickListener(click);
                cells[r * 7 + c] = cell;
            }
        }
        selected = today();
        year = selected.getYear();
        month = selected.getMonth();
        refresh();
    }

    /**
     * The current selection is reported once the view is attached, so the listener hears of the
     * starting day too.
     */
    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        this.listener = listener;
        post(new Runnable() {
            @Override
            public void run() {
                if (CalendarView.this.listener != null) {
                    CalendarView.this.listener.onDateSelected(selected, false);
                }
            }
        });
    }

    /** Days are looked up by Calendar.toString(); a null map clears the marks. */
    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        schemes = schemeDates != null ? schemeDates : new HashMap<String, Calendar>();
        refresh();
    }

    public void scrollToCurrent() {
        select(today(), false);
    }

    /** month is 1-based. */
    public void scrollToCalendar(int year, int month, int day) {
        select(day(year, month, day), false);
    }

    private void select(Calendar day, boolean isClick) {
        selected = day;
        year = day.getYear();
        month = day.getMonth();
        refresh();
        if (listener != null) {
            listener.onDateSelected(day, isClick);
        }
    }

    private void refresh() {
        Calendar now = today();
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        c.add(java.util.Calendar.DAY_OF_MONTH, 1 - c.get(java.util.Calendar.DAY_OF_WEEK));
        for (TextView cell : cells) {
            Calendar day = day(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1,
                    c.get(java.util.Calendar.DAY_OF_MONTH));
            String key = day.toString();
            boolean isSelected = key.equals(selected.toString());
            cell.setTag(day);
            cell.setText(String.valueOf(day.getDay()));
            cell.setTypeface(null, key.equals(now.toString()) ? Typeface.BOLD : Typeface.NORMAL);
            if (isSelected) {
                cell.setTextColor(Color.WHITE);
            } else {
                cell.setTextColor(day.getMonth() == month ? 0xFF333333 : 0xFFBBBBBB);
            }
            GradientDrawable background = new GradientDrawable();
            background.setCornerRadius(dp(6));
            background.setColor(isSelected ? SELECTED_COLOR : Color.TRANSPARENT);
            cell.setBackground(background);
            Calendar scheme = schemes.get(key);
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setSize(dp(5), dp(5));
            dot.setColor(scheme == null ? Color.TRANSPARENT
                    : scheme.getSchemeColor() != 0 ? scheme.getSchemeColor() : SELECTED_COLOR);
            // The library draws days and their marks with the month view class it is given; here
            // every day is a TextView with a dot below it.
            cell.setCompoundDrawablesWithIntrinsicBounds(null, null, null, dot);
            c.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
    }

    private LinearLayout addRow(int height) {
        LinearLayout row = new LinearLayout(getContext());
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, height));
        return row;
    }

    private TextView addCell(LinearLayout row) {
        TextView cell = new TextView(getContext());
        cell.setGravity(Gravity.CENTER);
        cell.setTextSize(14);
        row.addView(cell, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        return cell;
    }

    private int dp(float value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    private static Calendar today() {
        java.util.Calendar now = java.util.Calendar.getInstance();
        return day(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1,
                now.get(java.util.Calendar.DAY_OF_MONTH));
    }

    private static Calendar day(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        return calendar;
    }
}
