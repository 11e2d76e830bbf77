/*
 * Handles the broadcast fired when a reminder notification is tapped, through the PendingIntent
 * built in NotificationUtils. It brings up the app's launch activity unless the app already holds
 * the foreground task. Both checks read the running-task list from ActivityManager.
 */
package com.jalvotra.insurance.schedule;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.List;

//当通知被点击时，启动activity
public class LaunchReceiver extends BroadcastReceiver {
    /**
     * Scans up to 100 running tasks and returns true when any task's base activity belongs to the
     * package. An empty list gives false.
     */
    public static boolean isAppRunning(Context context, String packageName) {
        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> list = activityManager.getRunningTasks(100);

        if (list.size() <= 0) {
            return false;
        }
        for (ActivityManager.RunningTaskInfo info : list) {
            if (info.baseActivity.getPackageName().equals(packageName)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        boolean running = isAppRunning(context, context.getPackageName());
        boolean top = isAppOnTop(context, context.getPackageName());
        // The condition reduces to "not running or not on top". A tap while the app is already in
        // front therefore starts nothing.
        if (!running || running && !top) {
            Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            context.startActivity(launchIntent);
        }

    }

    public boolean isAppOnTop(Context context, String packName) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        // Only the single most recent task is fetched. The app counts as on top when that task's
        // top activity belongs to the package.
        List<ActivityManager.RunningTaskInfo> runningTasks = am.getRunningTasks(1);

        if (runningTasks.size() > 0) {
            if (packName.equals(runningTasks.get(0).topActivity.getPackageName()))
                return true;
        }

        return false;
    }
}
