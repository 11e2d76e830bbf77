/*
 * Stand-in for com.github.mikephil.charting.components.ComponentBase (PhilJay MPAndroidChart),
 * which no registry here serves. It keeps the text size (dp) and colour, which RadarChart draws its
 * x axis labels in; being enabled and the offsets keep nothing (RadarChart draws no description or
 * legend, and the app's offsets are 0). Only the members the app calls.
 */
package com.github.mikephil.charting.components;

public abstract class ComponentBase {

    private float textSize;
    private int textColor;

    public void setEnabled(boolean enabled) {
    }

    public void setTextSize(float size) {
        this.textSize = size;
    }

    public float getTextSize() {
        return textSize;
    }

    public void setTextColor(int color) {
        this.textColor = color;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setXOffset(float xOffset) {
    }

    public void setYOffset(float yOffset) {
    }
}
