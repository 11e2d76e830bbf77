/*
 * Stand-in for com.github.mikephil.charting.data.RadarData (PhilJay MPAndroidChart), which no
 * registry here serves: it keeps the data sets of a RadarChart, given back by getDataSets (the job test reads them). The
 * value-text setters keep nothing: the app's value formatter gives every value empty text, so
 * RadarChart draws no values. Only the members the app calls.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;

import java.util.List;

public class RadarData {

    private final List<IRadarDataSet> dataSets;

    public RadarData(List<IRadarDataSet> dataSets) {
        this.dataSets = dataSets;
    }

    public List<IRadarDataSet> getDataSets() {
        return dataSets;
    }

    public void setValueTextSize(float size) {
    }

    public void setDrawValues(boolean enabled) {
    }

    public void setValueTextColor(int color) {
    }
}
