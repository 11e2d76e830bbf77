/*
 * Stand-in for com.github.mikephil.charting.interfaces.datasets.IRadarDataSet (PhilJay
 * MPAndroidChart), which no registry here serves: the type of what RadarData holds; the app only
 * names it.
 */
package com.github.mikephil.charting.interfaces.datasets;

public interface IRadarDataSet {
}
