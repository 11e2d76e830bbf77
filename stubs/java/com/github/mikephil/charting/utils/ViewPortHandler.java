/*
 * Stand-in for com.github.mikephil.charting.utils.ViewPortHandler (PhilJay MPAndroidChart), which
 * no registry here serves: the app only names it in IValueFormatter; the renderer stand-in has no
 * view port.
 */
package com.github.mikephil.charting.utils;

public class ViewPortHandler {
}
