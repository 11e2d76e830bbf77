/*
 * Reports whether an active network is connected, using the application's ConnectivityManager.
 */
package com.jalvotra.insurance.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.jalvotra.insurance.App;

/**
 * Job：网络状态工具类
 */
public class NetworkUtil {

    public static boolean isConnected() {
        ConnectivityManager manager = (ConnectivityManager) App.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service or no active network both count as not connected.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
