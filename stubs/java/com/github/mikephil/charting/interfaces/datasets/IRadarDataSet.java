/*
 * Stand-in for com.github.mikephil.charting.interfaces.datasets.IRadarDataSet (PhilJay
 * MPAndroidChart), which no registry here serves: what RadarData holds, read back through its
 * label and entries.
 */
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.RadarEntry;

public interface IRadarDataSet {

    String getLabel();

    int getEntryCount();

    RadarEntry getEntryForIndex(int index);
}
