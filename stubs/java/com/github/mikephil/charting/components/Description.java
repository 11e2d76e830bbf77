/*
 * Stand-in for com.github.mikephil.charting.components.Description (PhilJay MPAndroidChart), which no
 * registry here serves. Only the members the app calls, all in ComponentBase.
 */
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
