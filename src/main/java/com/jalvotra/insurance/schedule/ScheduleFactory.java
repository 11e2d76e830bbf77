/*
 * Keeps reminder schedules in the database in step with alarms, and keeps WorkService alive. The
 * instance methods add, update, remove and reset schedules through the schedule DAO. For each
 * schedule they set or cancel an RTC_WAKEUP alarm that starts WorkService at the schedule's begin
 * time, and the log DAO tells setAlarm which schedules were already notified. The static methods
 * start WorkService directly and register a persisted JobScheduler job that starts it again. Each
 * alarm is keyed by an action string built from the schedule id, so set and cancel must build the
 * same string to reach the same alarm.
 */
package com.jalvotra.insurance.schedule;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import com.jalvotra.insurance.db.TabScheduleDao;
import com.jalvotra.insurance.db.TabScheduleLogDao;
import com.jalvotra.insurance.entity.TabScheduleEntity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ScheduleFactory {

    TabScheduleDao scheduleDao;
    TabScheduleLogDao scheduleLogDao;
    public ScheduleFactory(Context context) {
        scheduleDao = new TabScheduleDao(context);
        scheduleLogDao = new TabScheduleLogDao(context);
    }

    /**
     * Starts WorkService at once, then replaces job 123 with a persisted job that runs
     * WorkJobScheduler. Any exception along the way is printed and swallowed, so callers never see
     * a scheduling failure.
     */
    public static void scheduleJob(Context context) {
        try {
            startWorkService(context);
            JobScheduler scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);

            // Uses the same id 123 as the builder below. Cancelling first drops any pending run
            // before the new job is scheduled.
            scheduler.cancel(123);
            JobInfo.Builder builder = new JobInfo.Builder(123,
                    new ComponentName(context, WorkJobScheduler.class));


            // From API 24 the job is one-shot, with latency and deadline both 30 seconds, so it
            // runs about 30 seconds after scheduling. Below API 24 it repeats every 180 seconds.
            if(Build.VERSION.SDK_INT >= 24) {
                builder.setMinimumLatency(1000 * 30);
                //设置JobScheduler执行的最长延时时间
                builder.setOverrideDeadline(1000 * 30);
                //设置JobScheduler执行的最小延时时间
                builder.setMinimumLatency(1000 * 30);
                //设置重试的策略
                builder.setBackoffCriteria(1000 * 30,
                        JobInfo.BACKOFF_POLICY_LINEAR);
            }else {
                builder.setPeriodic(1000*180);
            }

            builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_NONE);
            builder.setPersisted(true);

            int result = scheduler.schedule(builder.build());

            if (result == JobScheduler.RESULT_SUCCESS) {
                Log.d("ScheduleFactory", "Job scheduled successfully");
            } else {
                Log.d("ScheduleFactory", "Job scheduling failed");
            }
        }
         catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 打印数据库操作日志
     * @param action
     * @param entity
     */
    private void logEntry(String action, TabScheduleEntity entity) {
        // The raw millisecond value and the formatted local time are joined with no separator
        // between them.
        String beginTime = entity.getBeginTime() + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(entity.getBeginTime()));
        Log.d("ScheduleFactory", String.format("%s:id:%d,time:%s", action, entity.getId(),  beginTime));
    }

    /**
     * 取消某条提醒事件对应的定时提醒
     * @param context
     * @param entity
     */
    private void cancelAlarm(Context context, TabScheduleEntity entity) {
         logEntry("removeAlarm", entity);
        Intent intent = new Intent(context, WorkService.class);
        // The action carries the schedule id, so each schedule gets its own PendingIntent even
        // though request code and flags are 0. PendingIntent matching compares the action, so this
        // string must equal the one built in setAlarm.
        intent.setAction("schedule.notice.alarm:" + entity.getId());
        PendingIntent pendingIntent = PendingIntent.getService(context, 0, intent, 0);
        AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        manager.cancel(pendingIntent);
    }
    public static void startWorkService(Context context) {
        try {
            Intent i  = new Intent(context, WorkService.class);
            context.startService(i);
        }catch(Exception e) {
            e.printStackTrace();

        }
    }
    /**
     * 提醒到期时刻添加定时提醒
     * @param context
     * @param entity
     */
    private void setAlarm(Context context, TabScheduleEntity entity) {
        logEntry("addAlarm", entity);

        //如果已经通知过，就不再提醒
        if (scheduleLogDao.findByScheduleId(entity.getId()) != null)
            return;

        // This is reached only for a schedule with no log row. The intent is built exactly as in
        // cancelAlarm so that a later cancel matches this alarm.
        Intent intent = new Intent(context, WorkService.class);

        intent.setAction("schedule.notice.alarm:" + entity.getId());
        PendingIntent pendingIntent = PendingIntent.getService(context, 0, intent, 0);


        AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // RTC_WAKEUP takes wall-clock milliseconds and wakes the device. A begin time already in
        // the past makes the alarm fire at once. Setting an alarm with an equal PendingIntent
        // replaces the earlier one.
        manager.set(AlarmManager.RTC_WAKEUP, entity.getBeginTime(), pendingIntent);

    }

    /**
     * 取消所有提醒事件
     * @param context
     */
    public void cancelAllAlarms(Context context) {
        List<TabScheduleEntity> scheduleList = scheduleDao.findAll();
        if (scheduleList != null && scheduleList.size() > 0)
            for (TabScheduleEntity entity: scheduleList) {
                cancelAlarm(context, entity);
            }
        // Rows are deleted only after the loop, because cancelling each alarm needs the id from
        // its row.
        scheduleDao.deleteAll();
    }

    /**
     * 更新提醒事件，如果原事件时间已过，则删除相关日志数据。
     * @param context
     * @param entity
     */
    public void updateSchedule(Context context, TabScheduleEntity entity) {
        logEntry("updateSchedule", entity);

        TabScheduleEntity oldEntity = scheduleDao.findById(entity.getId());
        // A known id whose begin time changed is treated as a move, so its old alarm is cancelled.
        // An unknown id or an unchanged time takes the plain insert path.
        if (oldEntity != null && oldEntity.getBeginTime() != entity.getBeginTime()) {
            //  update operation
            //  if the old begin_time has passed, delete the log entity and the old schedule row
            if (oldEntity.getBeginTime() < System.currentTimeMillis()) {
                // The log row must go, or setAlarm at the end would find the schedule already
                // notified and set no alarm for the new time.
                scheduleLogDao.deleteByScheduleId(entity.getId());
                scheduleDao.deleteById(entity.getId());
            }
            //  if the old begin_time is still in the future, delete only the old schedule row
            else if (oldEntity.getBeginTime() > System.currentTimeMillis()) {
                scheduleDao.deleteById(entity.getId());
            }
            scheduleDao.insert(entity);
            // The old alarm is cancelled here, before setAlarm below arms the new begin time.
            cancelAlarm(context, entity);
        }
        else {
            scheduleDao.insert(entity);
        }

        setAlarm(context, entity);

    }

    /**
     * 新增提醒事件
     * @param context
     * @param entity
     */
    public void addSchedule(Context context, TabScheduleEntity entity) {

        logEntry("addSchedule", entity);

        scheduleDao.insert(entity);
        setAlarm(context, entity);

    }

    /**
     * 移除提醒事件
     * @param context
     * @param entity
     */
    public void removeSchedule(Context context, TabScheduleEntity entity) {
        logEntry("removeSchedule", entity);
        scheduleDao.deleteById(entity.getId());
        cancelAlarm(context, entity);
    }

    /**
     * 重置定时提醒集合。即删除现有的定时提醒，并从数据库读入待提醒事件重新添加定时提醒。
     * @param context
     */
    public void resetAlarms(Context context) {
         // Only pending schedules are re-armed: each alarm is cancelled and then set again, and
         // setAlarm skips any schedule with a log row. WorkService.onCreate calls this, so alarms
         // are restored whenever the service is recreated.
         List<TabScheduleEntity> scheduleList = scheduleDao.findPending();

        if (scheduleList != null && scheduleList.size() > 0)
            for (TabScheduleEntity entity: scheduleList) {
                cancelAlarm(context, entity);
                setAlarm(context, entity);
            }
    }

}
