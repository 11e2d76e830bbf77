/*
 * Background service that re-arms reminder alarms when it is created, then polls every 20 seconds
 * for due reminders and posts a notification for each. onCreate builds both factories, calls
 * resetAlarms, starts the polling thread and holds a partial wake lock. onDestroy clears the
 * running flag that ends the loop and releases the lock. Alarms, receivers and jobs reach the
 * service through startService, and START_STICKY asks the system to recreate it after it is
 * killed.
 */
package com.jalvotra.insurance.schedule;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.PowerManager;
import android.util.Log;

import com.jalvotra.insurance.entity.TabScheduleEntity;

import java.util.List;

public class WorkService extends Service {
    private ScheduleFactory scheduleFactory;
    PowerManager powerManager;
    PowerManager.WakeLock wakeLock;
    private NoticeFactory noticeFactory;
    /**
     * Volatile so the polling thread sees the false written by onDestroy at its next loop check.
     * The thread may first finish a sleep of up to 20 seconds.
     */
    private volatile boolean running;

    private void checkNotices() {

        List<TabScheduleEntity> dueList = noticeFactory.getDueSchedules(getApplicationContext());
        if (dueList != null && dueList.size() > 0) {
            // 检查如果需要唤醒屏幕
            wakeScreen();

            // Due entities are sent one at a time, and sendNotice checks the stored token again
            // for each one.
            for (TabScheduleEntity entity : dueList) {
                noticeFactory.sendNotice(getApplicationContext(), entity);
            }
        }

    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @SuppressLint("InvalidWakeLockTag")
    @Override
    public void onCreate() {
        super.onCreate();
        Log.d("WorkService", "onCreate");

        try {

            scheduleFactory = new ScheduleFactory(getApplicationContext());
            noticeFactory = new NoticeFactory(getApplicationContext());


            //启动服务时重新定时所有提醒事件
            scheduleFactory.resetAlarms(getApplicationContext());

             // 启动轮询检查提醒通知的线程
            running = true;
            new Thread(new CheckRunnable()).start();

            powerManager = (PowerManager) getSystemService(this.POWER_SERVICE);
            wakeLock = powerManager.newWakeLock(powerManager.PARTIAL_WAKE_LOCK, "bxb_wekelock");
            // Acquired with no timeout, so the CPU stays awake until onDestroy releases the lock.
            wakeLock.acquire();

        }catch(Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        running = false;
        if (wakeLock != null) {
            try {
                wakeLock.release();
            }catch(Exception e) {
                e.printStackTrace();
            }
        }
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Every start request, including alarm intents carrying a schedule action, is handled the
        // same way. The intent is not read; the polling thread finds due items on its own.
        return START_STICKY;
    }

    public void wakeScreen() {
        try {
            PowerManager localPowerManager = (PowerManager)getSystemService(this.POWER_SERVICE);
            if (!localPowerManager.isScreenOn()) {
                PowerManager.WakeLock localWakeLock = localPowerManager.newWakeLock(
                        PowerManager.SCREEN_BRIGHT_WAKE_LOCK
                                | PowerManager.ACQUIRE_CAUSES_WAKEUP, "bright");
                // The acquire itself turns the screen on because of ACQUIRE_CAUSES_WAKEUP.
                // Releasing right away leaves the display to its usual timeout.
                localWakeLock.acquire(10 * 1000);
                localWakeLock.release();
            }
        }catch (Exception e) {
            e.printStackTrace();
        }

    }

    private class CheckRunnable implements Runnable {
        @Override
        public void run() {
            // Each pass checks for due reminders and then sleeps 20 seconds. Throwable is caught
            // so that one failed check does not end the thread.
            while (running) {

                try {
                    Log.d("CheckRunnable", "run");
                    checkNotices();
                    Thread.sleep(20 * 1000);

                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }

        }
    }

}
