/*
 * Stand-in for com.github.mikephil.charting.data.RadarEntry (PhilJay MPAndroidChart), which no
 * registry here serves: one corner's value of a radar data set. Only the members the app calls.
 */
package com.github.mikephil.charting.data;

public class RadarEntry extends Entry {

    public RadarEntry(float value, Object data) {
        super(value, data);
    }
}
