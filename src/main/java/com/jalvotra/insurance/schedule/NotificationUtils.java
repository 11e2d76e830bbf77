/*
 * Builds and posts reminder notifications. showNotification picks the builder by platform level.
 * From API 26 it first registers the notification channel and uses the channel-aware
 * Notification.Builder; below that it uses NotificationCompat.Builder. Both builders set the same
 * title, text, icon, high priority, default sound and vibration, auto-cancel, and a tap action
 * that broadcasts to LaunchReceiver. The NotificationManager is looked up once and cached.
 */
package com.jalvotra.insurance.schedule;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.jalvotra.insurance.R;

public class NotificationUtils extends ContextWrapper {

    /**
     * Null until getNotificationManager first fills it.
     */
    private NotificationManager notificationManager;

    public NotificationUtils(Context base) {
        super(base);
    }

    /**
     * 构造PendingIntent对象，触发LaunchReceiver
     * @return
     */
    private android.app.PendingIntent buildContentIntent() {
        Intent intent = new Intent(getApplicationContext(), LaunchReceiver.class);
        // Request code 0 and flags 0 mean every notification shares one PendingIntent.
        // LaunchReceiver reads nothing from the intent, so the notifications need not differ here.
        return PendingIntent.getBroadcast(getApplicationContext(), 0, intent, 0);
    }

    private NotificationManager getNotificationManager() {
        if (notificationManager == null) {
            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return notificationManager;
    }
    @TargetApi(Build.VERSION_CODES.O)
    public Notification.Builder buildNotification(String title, String content) {
        // This channel id must match the one registered in createNotificationChannel2, or the
        // notification is not shown on API 26 and later.
        Notification.Builder builder = new Notification.Builder(getApplicationContext(), "bxb_channel_1");
        builder.setWhen(System.currentTimeMillis())
                .setContentTitle(title)
                .setTicker(title)
                .setContentText(content)
                .setContentIntent(buildContentIntent())
                .setSmallIcon(R.mipmap.ic_launcher)
                .setPriority(Notification.PRIORITY_HIGH)
                .setDefaults(Notification.DEFAULT_ALL)
                .setAutoCancel(true);

        return builder;
    }

    @TargetApi(Build.VERSION_CODES.O)
    public void createNotificationChannel2() {
        String id = "bxb_channel_1";
        String name = "bxb_channel_name_2";
        // On API 26 and later, this importance and the light, vibration and badge settings decide
        // how the notification behaves. The builders' priority only applies below that level.
        int importance = NotificationManager.IMPORTANCE_DEFAULT;
        NotificationChannel mChannel = new NotificationChannel(id, name, importance);
        mChannel.enableLights(true);
        mChannel.enableVibration(true);
        mChannel.setShowBadge(true);
        this.getNotificationManager().createNotificationChannel(mChannel);
    }


    /**
     * 构造Notification对象发送提醒通知
     * @param id
     * @param title  通知标题
     * @param content 通知内容
     */
    public void showNotification(int id, String title, String content) {
        Notification notification;

        if (Build.VERSION.SDK_INT >= 26) {
            // Creating a channel with an id that already exists does not add a duplicate, so this
            // can run before every notification.
            createNotificationChannel2();
            Notification.Builder builder = buildNotification( title, content);
            notification = builder.build();
        }
        else {
            NotificationCompat.Builder builder = buildCompatNotification(title, content);
            notification = builder.build();
        }


        // Posting with an id that is already on screen replaces that notification. NoticeFactory
        // passes a new id each time.
        getNotificationManager().notify(id, notification);
    }

    /**
     * 创建Android 8.0 以下版本的通知
     * @param title
     * @param content
     * @return
     */
    public NotificationCompat.Builder buildCompatNotification(String title, String content) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext());
        builder.setWhen(System.currentTimeMillis())
                .setContentTitle(title)
                .setTicker(title)
                .setContentText(content)
                .setContentIntent(buildContentIntent())
                .setSmallIcon(R.mipmap.ic_launcher)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setDefaults(NotificationCompat.DEFAULT_ALL)
                .setAutoCancel(true);
        return builder;
    }
}
