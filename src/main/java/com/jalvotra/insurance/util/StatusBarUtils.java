/*
 * Switches the status bar to dark icons and text by one of three routes: a MIUI window flag, a
 * Meizu layout-params field, or the standard light-status-bar flag from Android 6.0. A static
 * initializer reads the MIUI version once into isMiui. getDarkModeType tries the routes in that
 * order and already applies the change while probing; setDarkStatusBar then applies the matched
 * route again. Vendor hooks are reached by reflection, and reflective failures are printed and
 * swallowed, so the call then changes nothing.
 */
package com.jalvotra.insurance.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Job：设置状态模式工具类
 */

public class StatusBarUtils {

    /**
     * Stays false unless the initializer confirms MIUI V6 or later below Android 7.0; an exception
     * leaves it false.
     */
    private static boolean isMiui;

    static {
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getDeclaredMethod("get", String.class);
            String name = (String) get.invoke(c, "ro.miui.ui.version.name");
            // For example "V10" matches, substring(1) gives "10", and 10 >= 6, so MIUI counts as
            // present when the SDK is below N.
            isMiui = name.matches("V\\d+") && Integer.parseInt(name.substring(1)) >= 6 && Build.VERSION.SDK_INT < Build.VERSION_CODES.N;//MIUI V6及以上且系统低于Android 7.0
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("InlinedApi")
    public static void setDarkStatusBar(Activity activity) {
        int type = getDarkModeType(activity);
        if (type == 1)
            setMiuiDarkMode(activity, true);
        else if (type == 2)
            setMeizuDarkMode(activity.getWindow(), true);
        else if (type == 3)
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /**
     * Takes a color resource id, not a color value, and resolves it through the resources;
     * Window.setStatusBarColor needs API 21.
     */
    public static void setStatusBarColor2(Activity activity, int color){
        activity.getWindow().setStatusBarColor(activity.getResources().getColor(color));
    }

    private static void setMiuiDarkMode(Activity activity, boolean on) {
        if (isMiui) {
            Class clazz = activity.getWindow().getClass();
            try {
                int darkModeFlag;
                Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                // The field is static, so the argument passed to getInt is ignored.
                darkModeFlag = field.getInt(layoutParams);
                Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
                // on passes the flag as both arguments; off passes 0 with the same flag, clearing
                // that bit.
                if (on) {
                    extraFlagField.invoke(activity.getWindow(),darkModeFlag, darkModeFlag);//状态栏黑色字体
                } else {
                    extraFlagField.invoke(activity.getWindow(), 0, darkModeFlag);//清除黑色字体
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private static boolean setMeizuDarkMode(Window window, boolean on) {
        // From Android 7.0 the Meizu route is skipped and false is returned, so getDarkModeType
        // moves on to the next check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            return false;
        if (window != null) {
            try {
                WindowManager.LayoutParams winParams = window.getAttributes();
                Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(winParams);
                if (on) {
                    // For example, value 0b0100 with bit 0b0010 becomes 0b0110 when on; off clears
                    // only that bit.
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(winParams, value);
                // The edited params take effect only once they are handed back to the window.
                window.setAttributes(winParams);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    private static int getDarkModeType(Activity activity) {
        if (isMiui) return 1;
        // The probe has a side effect: true means the Meizu flag is already set on this window.
        if (setMeizuDarkMode(activity.getWindow(), true)) {
            return 2;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Replaces all other system UI visibility flags on the decor view; LIGHT_STATUS_BAR
            // exists only from API 23, hence the M check.
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            return 3;
        }
        // 0 means no route applies, and setDarkStatusBar then does nothing.
        return 0;
    }


}
