/*
 * Collects a time picker's settings in public fields through chainable setters, each returning the
 * same builder. build() passes the builder itself to a new TimePickerView, which reads the fields
 * directly instead of copying them. By default the year, month and day columns are shown with
 * empty labels, and a touch outside closes the dialog. The colour and size fields start at 0 and
 * are used as they are. The picker reads the range calendars again after every change, so changes
 * made to them after build() still reach that picker.
 */
package com.jalvotra.insurance.widget.pickers.builder;

import android.content.Context;

import com.jalvotra.insurance.widget.pickers.listener.OnTimeSelectListener;
import com.jalvotra.insurance.widget.pickers.view.TimePickerView;

import java.util.Calendar;

/**
 * Job：时间选择器的参数，build() 生成选择器
 */
public class TimePickerBuilder {

    /**
     * Hosts the dialog and creates every view of the picker.
     */
    public final Context context;
    public OnTimeSelectListener timeSelectListener;
    public String cancelText;
    public String submitText;
    public String titleText;
    /**
     * Text size in sp for the cancel and submit buttons and the column labels; 0 or less makes the
     * picker use 15 sp.
     */
    public int subCalSize;
    public int titleSize;
    public int titleColor;
    public int submitColor;
    public int cancelColor;
    public int titleBgColor;
    public int bgColor;
    public boolean outSideCancelable = true;
    public boolean cyclic;
    public boolean centerLabel;
    public boolean dialog;
    /**
     * One label per column, in the order of FIELDS in TimePickerView: year, month, day, hour,
     * minute, second.
     */
    public String[] labels = {"", "", "", "", "", ""};
    /**
     * Visibility flags in the same order; an array shorter than six hides the missing trailing
     * columns.
     */
    public boolean[] type = {true, true, true, false, false, false};
    /**
     * Initial value. The picker copies its time once when it is built; null starts from the
     * current time.
     */
    public Calendar date;
    /**
     * Earliest allowed instant, or null for no lower bound; its year is also the first year of the
     * year column.
     */
    public Calendar startDate;
    public Calendar endDate;

    public TimePickerBuilder(Context context) {
        this.context = context;
    }

    public TimePickerBuilder setTimeSelectListener(OnTimeSelectListener listener) {
        this.timeSelectListener = listener;
        return this;
    }

    /**
     * Alias of setTimeSelectListener.
     */
    public TimePickerBuilder setOnTimeSelectListener(OnTimeSelectListener listener) {
        return setTimeSelectListener(listener);
    }

    public TimePickerBuilder setCancelText(String text) {
        this.cancelText = text;
        return this;
    }

    public TimePickerBuilder setSubmitText(String text) {
        this.submitText = text;
        return this;
    }

    public TimePickerBuilder setTitleText(String text) {
        this.titleText = text;
        return this;
    }

    public TimePickerBuilder setSubCalSize(int size) {
        this.subCalSize = size;
        return this;
    }

    public TimePickerBuilder setTitleSize(int size) {
        this.titleSize = size;
        return this;
    }

    public TimePickerBuilder setTitleColor(int color) {
        this.titleColor = color;
        return this;
    }

    public TimePickerBuilder setSubmitColor(int color) {
        this.submitColor = color;
        return this;
    }

    public TimePickerBuilder setCancelColor(int color) {
        this.cancelColor = color;
        return this;
    }

    public TimePickerBuilder setTitleBgColor(int color) {
        this.titleBgColor = color;
        return this;
    }

    public TimePickerBuilder setBgColor(int color) {
        this.bgColor = color;
        return this;
    }

    public TimePickerBuilder setOutSideCancelable(boolean cancelable) {
        this.outSideCancelable = cancelable;
        return this;
    }

    public TimePickerBuilder isCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        return this;
    }

    public TimePickerBuilder isCenterLabel(boolean centerLabel) {
        this.centerLabel = centerLabel;
        return this;
    }

    public TimePickerBuilder isDialog(boolean dialog) {
        this.dialog = dialog;
        return this;
    }

    /**
     * Replaces the whole label array at once, always with six entries.
     */
    public TimePickerBuilder setLabel(String year, String month, String day, String hour, String minute, String second) {
        this.labels = new String[]{year, month, day, hour, minute, second};
        return this;
    }

    /**
     * 依次为年、月、日、时、分、秒是否显示
     */
    public TimePickerBuilder setType(boolean[] type) {
        // Stored as given, not copied, and indexed like labels; it is read only while the picker
        // builds its columns.
        this.type = type;
        return this;
    }

    public TimePickerBuilder setDate(Calendar date) {
        this.date = date;
        return this;
    }

    /**
     * Either bound may be null. The picker clamps the selected instant into this range after each
     * change and uses the bounds' years as the year column's range.
     */
    public TimePickerBuilder setRangeDate(Calendar startDate, Calendar endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        return this;
    }

    /**
     * Alias of setRangeDate.
     */
    public TimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        return setRangeDate(startDate, endDate);
    }

    /**
     * Each call builds a separate picker and dialog from the current field values.
     */
    public TimePickerView build() {
        return new TimePickerView(this);
    }
}
