/*
 * Thin wrappers over one private SharedPreferences file named insurance, reached through the
 * application instance; writes use apply, which returns before the data reaches disk.
 */
package com.jalvotra.insurance.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.jalvotra.insurance.App;

/**
 * Job：SharedPreferences 存取工具类；token 以 DesUtils 加密后保存
 */
public class PreferenceStore {

    private static SharedPreferences prefs() {
        return App.getInstance().getSharedPreferences("insurance", Context.MODE_PRIVATE);
    }

    public static String getToken() {
        String token = getString("token", "");
        // The stored token is passed through DesUtils.decrypt; an empty or missing value returns
        // "" without calling it.
        return StringUtils.isEmpty(token) ? "" : DesUtils.decrypt(token);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public static void setBoolean(String key, boolean value) {
        // apply updates the in-memory copy at once and writes in the background, so a get right
        // after sees the new value.
        prefs().edit().putBoolean(key, value).apply();
    }

    public static String getString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public static void setString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static void putString(String key, String value) {
        setString(key, value);
    }

    public static long getLong(String key, long defValue) {
        return prefs().getLong(key, defValue);
    }

    public static void setLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }
}
