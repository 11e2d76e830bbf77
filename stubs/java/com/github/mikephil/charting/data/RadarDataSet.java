/*
 * Stand-in for com.github.mikephil.charting.data.RadarDataSet (PhilJay MPAndroidChart), which no
 * registry here serves: it keeps the entries it is given, which the job test reads back (the label
 * is drawing only). Its setters are styling only, and RadarChart is a renderer stand-in that draws
 * nothing, so they keep nothing. Only the members the app calls.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;

import java.util.List;

public class RadarDataSet implements IRadarDataSet {

    private final List<RadarEntry> entries;

    public RadarDataSet(List<RadarEntry> entries, String label) {
        this.entries = entries;
    }

    public int getEntryCount() {
        return entries.size();
    }

    public RadarEntry getEntryForIndex(int index) {
        return entries.get(index);
    }

    public void setColor(int color) {
    }

    public void setFillColor(int color) {
    }

    public void setDrawFilled(boolean filled) {
    }

    public void setFillAlpha(int alpha) {
    }

    public void setLineWidth(float width) {
    }

    public void setDrawHighlightCircleEnabled(boolean enabled) {
    }

    public void setDrawHighlightIndicators(boolean enabled) {
    }

    public void setValueFormatter(IValueFormatter formatter) {
    }
}
