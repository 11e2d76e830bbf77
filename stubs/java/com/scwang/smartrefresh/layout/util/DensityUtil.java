/*
 * Stand-in for SmartRefreshLayout's DensityUtil (com.scwang.smartrefresh:SmartRefreshLayout 1.x),
 * which no registry here serves: dp and px by the display's density.
 */
package com.scwang.smartrefresh.layout.util;

import android.content.res.Resources;

public class DensityUtil {

    public static int dp2px(float dpValue) {
        return (int) (0.5f + dpValue * Resources.getSystem().getDisplayMetrics().density);
    }

    public static float px2dp(float pxValue) {
        return pxValue / Resources.getSystem().getDisplayMetrics().density;
    }
}
