/*
 * Converts dp to pixels with the system display density.
 */
package com.jalvotra.insurance.util;

import android.content.res.Resources;

/**
 * Job：dp 与 px 转换
 */
public class DensityUtil {

    public static int dp2px(float dp) {
        // Adding 0.5 before truncation rounds, e.g. 3dp at density 1.5 gives 5.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int dpToPx(int dp) {
        return dp2px(dp);
    }
}
