/*
 * Stand-in for com.github.mikephil.charting.formatter.IAxisValueFormatter (PhilJay MPAndroidChart),
 * which no registry here serves: the text of an axis label.
 */
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

public interface IAxisValueFormatter {
    String getFormattedValue(float value, AxisBase axis);
}
