/*
 * On connectivity-change broadcasts, resets the OnlyOneAspect count once a connection is present,
 * so the one-time toast from OnlyOneToastFragment can show again after the next network loss.
 */
package com.jalvotra.insurance.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.jalvotra.insurance.aspect.OnlyOneAspect;
import com.jalvotra.insurance.util.DebugLog;
import com.jalvotra.insurance.util.NetworkUtil;

public class NetworkChangeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        DebugLog.debug("网络状态变化");
        // Null intents and other actions are ignored, and a disconnect leaves the count untouched.
        if (intent != null && ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            if (NetworkUtil.isConnected()) {
                //重置只提示一次开关
                OnlyOneAspect.resetCount();
                DebugLog.debug("网络已连接");
            }
        }
    }
}
