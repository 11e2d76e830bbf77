/*
 * Stand-in for com.haibin.calendarview.CalendarLayout (com.haibin:calendarview), which no registry
 * here serves: the vertical container that holds the CalendarView above the day's content. The app
 * only shows it; it does not fold the month to a week.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class CalendarLayout extends LinearLayout {

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
