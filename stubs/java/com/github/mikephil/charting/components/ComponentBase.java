/*
 * Stand-in for com.github.mikephil.charting.components.ComponentBase (PhilJay MPAndroidChart),
 * which no registry here serves. Its members are styling only, and RadarChart is a renderer
 * stand-in that draws nothing, so they keep nothing. Only the members the app calls.
 */
package com.github.mikephil.charting.components;

public abstract class ComponentBase {

    public void setEnabled(boolean enabled) {
    }

    public void setTextSize(float size) {
    }

    public void setTextColor(int color) {
    }

    public void setXOffset(float xOffset) {
    }

    public void setYOffset(float yOffset) {
    }
}
