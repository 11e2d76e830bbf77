/*
 * Stand-in for com.github.mikephil.charting.components.AxisBase (PhilJay MPAndroidChart), which no
 * registry here serves. It keeps the label formatter and the range, with getters so they can be
 * read back; label count and drawing are styling, kept by nothing. Only the members the app calls.
 */
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public abstract class AxisBase extends ComponentBase {

    private IAxisValueFormatter valueFormatter;
    private float axisMinimum;
    private float axisMaximum;

    public void setValueFormatter(IAxisValueFormatter formatter) {
        this.valueFormatter = formatter;
    }

    public IAxisValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    public void setAxisMinimum(float min) {
        this.axisMinimum = min;
    }

    public float getAxisMinimum() {
        return axisMinimum;
    }

    public void setAxisMaximum(float max) {
        this.axisMaximum = max;
    }

    public float getAxisMaximum() {
        return axisMaximum;
    }

    public void setLabelCount(int count, boolean force) {
    }

    public void setDrawLabels(boolean enabled) {
    }
}
