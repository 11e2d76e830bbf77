/*
 * Stand-in for com.github.mikephil.charting.formatter.IValueFormatter (PhilJay MPAndroidChart),
 * which no registry here serves: the text drawn at a point's value.
 */
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.ViewPortHandler;

public interface IValueFormatter {
    String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler);
}
