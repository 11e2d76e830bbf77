/*
 * Stand-in for com.github.mikephil.charting.components.YAxis (PhilJay MPAndroidChart), which no
 * registry here serves. Only the members the app calls, all in AxisBase.
 */
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
