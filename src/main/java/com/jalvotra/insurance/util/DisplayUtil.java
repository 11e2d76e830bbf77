/*
 * Reads the screen's pixel width and height from the context's display metrics.
 */
package com.jalvotra.insurance.util;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;

/**
 * Job：屏幕尺寸
 */
public class DisplayUtil {

    public static Point getScreenSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // The point's x is the width and y the height, following the current orientation.
        return new Point(metrics.widthPixels, metrics.heightPixels);
    }

    public static int getScreenWidth(Context context) {
        return getScreenSize(context).x;
    }
}
