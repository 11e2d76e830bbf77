/*
 * Stand-in for com.github.mikephil.charting.components.AxisBase (PhilJay MPAndroidChart), which no
 * registry here serves. It keeps the label formatter, which the job test reads back; the range,
 * label count and drawing are styling, kept by nothing. Only the members the app calls.
 */
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public abstract class AxisBase extends ComponentBase {

    private IAxisValueFormatter valueFormatter;

    public void setValueFormatter(IAxisValueFormatter formatter) {
        this.valueFormatter = formatter;
    }

    public IAxisValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    public void setAxisMinimum(float min) {
    }

    public void setAxisMaximum(float max) {
    }

    public void setLabelCount(int count, boolean force) {
    }

    public void setDrawLabels(boolean enabled) {
    }
}
