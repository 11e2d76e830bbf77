/*
 * Stand-in for com.github.mikephil.charting.animation.Easing (PhilJay MPAndroidChart), which no
 * registry here serves: the easing the app hands to RadarChart.animateXY, a renderer stand-in that
 * does not animate, so it carries nothing. Only the members the app calls.
 */
package com.github.mikephil.charting.animation;

public class Easing {

    public interface EasingFunction {
    }

    public static final EasingFunction EaseInOutQuad = new EasingFunction() {
    };
}
