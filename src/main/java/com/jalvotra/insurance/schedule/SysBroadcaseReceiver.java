/*
 * Starts WorkService when a system broadcast arrives. WorkService's onCreate then re-arms pending
 * alarms and resumes polling.
 */
package com.jalvotra.insurance.schedule;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class SysBroadcaseReceiver extends BroadcastReceiver {


    //  收到系统广播时要恢复定时事件
    @Override
    public void onReceive(Context context, Intent intent) {
        ScheduleFactory.startWorkService(context);

    }
}
