/*
 * Writes debug and error log lines under one fixed tag.
 */
package com.jalvotra.insurance.util;

import android.util.Log;

/**
 * Job：日志工具类
 */
public class DebugLog {

    private static final String TAG = "insurance";

    public static void debug(String msg) {
        // String.valueOf turns a null message into the text "null".
        Log.d(TAG, String.valueOf(msg));
    }

    public static void error(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
