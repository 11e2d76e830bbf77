/*
 * Stand-in for com.github.mikephil.charting.data.Entry (PhilJay MPAndroidChart), which no registry
 * here serves: one value of a data set (the object it stands for is drawing only: not kept). Only
 * the members the app calls, and the value's getter, which the job test reads.
 */
package com.github.mikephil.charting.data;

public class Entry {

    private final float y;

    public Entry(float y, Object data) {
        this.y = y;
    }

    public float getY() {
        return y;
    }
}
