/*
 * Stand-in for com.github.mikephil.charting.data.Entry (PhilJay MPAndroidChart), which no registry
 * here serves: one value of a data set with the object it stands for. Only the members the app
 * calls, and getters for the value and object.
 */
package com.github.mikephil.charting.data;

public class Entry {

    private final float y;
    private final Object data;

    public Entry(float y, Object data) {
        this.y = y;
        this.data = data;
    }

    public float getY() {
        return y;
    }

    public Object getData() {
        return data;
    }
}
