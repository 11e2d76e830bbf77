/*
 * Finds reminders whose time has come and turns each into a system notification plus a log row.
 * getDueSchedules filters the DAO's pending list by begin time. sendNotice shows a notification
 * under a fresh id and records the schedule as sent. Both return without doing anything when no
 * token is stored. WorkService calls them in that order on each poll.
 */
package com.jalvotra.insurance.schedule;

import android.content.Context;
import android.util.Log;

import com.jalvotra.insurance.db.TabScheduleDao;
import com.jalvotra.insurance.db.TabScheduleLogDao;
import com.jalvotra.insurance.entity.TabScheduleEntity;
import com.jalvotra.insurance.entity.TabScheduleLogEntity;
import com.jalvotra.insurance.util.PreferenceStore;
import com.jalvotra.insurance.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class NoticeFactory {

    private TabScheduleDao scheduleDao;
    private TabScheduleLogDao scheduleLogDao;

    private NotificationUtils notificationUtils;
    /**
     * Static counter shared by all instances and guarded by NOTICE_ID_LOCK. It starts at 0, so the
     * first notification id is 1, and each send takes a new id so earlier notifications stay
     * visible.
     */
    private static Integer nextNoticeId = 0;
    private static final Object NOTICE_ID_LOCK = new Object();

    public NoticeFactory(Context context) {
        scheduleDao = new TabScheduleDao(context);
        scheduleLogDao = new TabScheduleLogDao(context);
        notificationUtils = new NotificationUtils(context);
    }


    /**
     * 从数据库中查找出所有到期的事件
     * @param ctx
     * @return
     */
    public synchronized List<TabScheduleEntity> getDueSchedules(Context ctx) {
        Log.d("NoticeFactory", "check");
        List<TabScheduleEntity> scheduleList = new ArrayList<>();
        if (StringUtils.isEmpty(PreferenceStore.getToken())) {
            return scheduleList;
        }
        List<TabScheduleEntity> all = scheduleDao.findPending();
        long now = System.currentTimeMillis();
        if (all == null || all.size() <= 0) {
            return scheduleList;
        }
        for (TabScheduleEntity entity : all) {
            // A schedule is due when its begin time is at or before now, so overdue items are
            // included along with those due exactly now.
            if (entity.getBeginTime() <= now) {
                scheduleList.add(entity);
            }
        }
        return scheduleList;
    }

    /**
     * 发送提醒通知到系统消息通知栏。
     * @param context
     * @param entity
     */
    public synchronized void sendNotice(Context context, TabScheduleEntity entity) {

        Log.d("NoticeFactory", "notice id = " + entity.getId());
        // The static lock, rather than only the instance monitor taken by synchronized, serializes
        // id increments across all NoticeFactory instances.
        synchronized (NOTICE_ID_LOCK) {

            if (StringUtils.isEmpty(PreferenceStore.getToken())) {

                return;
            }

            nextNoticeId++;
            notificationUtils.showNotification(nextNoticeId, entity.getTitle(), entity.getSummary());

            //  通知发送完后记录到数据库
            TabScheduleLogEntity log = new TabScheduleLogEntity();
            // This row marks the schedule as notified. ScheduleFactory.setAlarm checks for it and
            // then sets no further alarm for that schedule.
            log.setState(1);
            log.setScheduleId(entity.getId());
            scheduleLogDao.insert(log);

        }

    }
}
