/*
 * Stand-in for com.github.mikephil.charting.data.RadarDataSet (PhilJay MPAndroidChart), which no
 * registry here serves: it keeps the entries it is given, which the job test reads back (the label
 * is drawing only), and the line colour and width and the fill that RadarChart draws its polygon
 * in. The highlight and value formatter keep nothing (RadarChart has no highlight, and the app's
 * formatter gives every value empty text). Only the members the app calls.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;

import java.util.List;

public class RadarDataSet implements IRadarDataSet {

    private final List<RadarEntry> entries;
    private int color;
    private int fillColor;
    private boolean drawFilled;
    private int fillAlpha;
    private float lineWidth;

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
        this.color = color;
    }

    public int getColor() {
        return color;
    }

    public void setFillColor(int color) {
        this.fillColor = color;
    }

    public int getFillColor() {
        return fillColor;
    }

    public void setDrawFilled(boolean filled) {
        this.drawFilled = filled;
    }

    public boolean isDrawFilledEnabled() {
        return drawFilled;
    }

    public void setFillAlpha(int alpha) {
        this.fillAlpha = alpha;
    }

    public int getFillAlpha() {
        return fillAlpha;
    }

    public void setLineWidth(float width) {
        this.lineWidth = width;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public void setDrawHighlightCircleEnabled(boolean enabled) {
    }

    public void setDrawHighlightIndicators(boolean enabled) {
    }

    public void setValueFormatter(IValueFormatter formatter) {
    }
}
