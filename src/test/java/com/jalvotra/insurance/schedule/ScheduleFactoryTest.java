/*
 * Drives the background reminder chain without creating WorkService. Starting the main screen
 * starts the service and schedules a persisted job, and both the job service and the boot
 * broadcast start the service again. ScheduleFactory keeps one alarm per schedule id, replaces it
 * on update and cancels it on removal, and on reset re-arms only the stored schedules of the
 * signed-in user. NoticeFactory returns the due schedules of that user, posts a notification for
 * one and logs it, so the same schedule is not returned again. The tap on the notice opens the
 * start screen only when the app is not in front.
 */
package com.jalvotra.insurance.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.jalvotra.insurance.AppTestCase;
import com.jalvotra.insurance.activities.SplashActivity;
import com.jalvotra.insurance.db.TabScheduleDao;
import com.jalvotra.insurance.db.TabScheduleLogDao;
import com.jalvotra.insurance.entity.TabScheduleEntity;
import com.jalvotra.insurance.util.DesUtils;
import com.jalvotra.insurance.util.PreferenceStore;

import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

/**
 * Background reminders. WorkService's polling thread never ends, so the service itself is not
 * created here: its parts (resetAlarms, getDueSchedules, sendNotice) are driven directly.
 */
public class ScheduleFactoryTest extends AppTestCase {

    private Application app;
    /**
     * The system alarm service; its shadow lists the alarms the factory sets, with their trigger
     * times and PendingIntents.
     */
    private AlarmManager alarms;
    private ScheduleFactory factory;

    @Before
    public void setUp() {
        // Runs before each test, so each test gets its own ScheduleFactory over the shared
        // application.
        app = RuntimeEnvironment.getApplication();
        alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        factory = new ScheduleFactory(app);
    }

    @After
    public void clearStore() {
        // the local database helper outlives the test, so its rows go
        factory.cancelAllAlarms(app);
        // 9101 is the only id whose notice gets logged in these tests.
        new TabScheduleLogDao(app).deleteByScheduleId(9101);
    }

    @Test
    public void mainStartsTheServiceAndTheJobAndTheReceiversRestartIt() throws Exception {
        // getNextStartedService removes the start it returns, so each later check sees only the
        // next start.
        startMain();
        assertEquals(WorkService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        // getPendingJob returns null when no job with that id is pending.
        JobInfo job = ((JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE)).getPendingJob(123);
        assertNotNull(job);
        assertEquals(new ComponentName(app, WorkJobScheduler.class), job.getService());
        // The job waits at least 30000 ms (30 s) and, being persisted, is kept across a reboot.
        assertEquals(30000, job.getMinLatencyMillis());
        assertTrue(job.isPersisted());

        // onStartJob is called with null parameters, as the job scheduler would call it, and
        // starts the service once more.
        Robolectric.buildService(WorkJobScheduler.class).create().get().onStartJob(null);
        assertEquals(WorkService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        // The boot broadcast reaches the app's receiver, which starts the service a third time;
        // the pause lets it be delivered.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        pass(100);
        assertEquals(WorkService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void alarmsAreSetAndCancelledForASchedule() throws Exception {
        // One hour ahead, so the alarm lies in the future.
        long at = System.currentTimeMillis() + 3600000;
        TabScheduleEntity entity = schedule(9101, at, "token-a");
        factory.addSchedule(app, entity);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).peekNextScheduledAlarm();
        assertEquals(at, alarm.getTriggerAtMs());
        // The action is a prefix plus ':' and the schedule id, which keeps the alarms of different
        // schedules apart.
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(WorkService.class.getName(), fired.getComponent().getClassName());
        assertEquals("schedule.notice.alarm:9101", fired.getAction());

        // a new time replaces the alarm; removing the schedule cancels it
        entity.setBeginTime(at + 60000);
        factory.updateSchedule(app, entity);
        // Still one alarm: the update replaces the alarm of id 9101 instead of adding a second.
        assertEquals(1, shadowOf(alarms).getScheduledAlarms().size());
        assertEquals(at + 60000, shadowOf(alarms).peekNextScheduledAlarm().getTriggerAtMs());
        factory.removeSchedule(app, entity);
        assertTrue(shadowOf(alarms).getScheduledAlarms().isEmpty());

        // the service re-arms the stored schedules pending for the signed-in user
        String token = signIn("13800000004", "钱七");
        // Two rows with the same trigger time: 9101 carries the signed-in token and 9102 another
        // one, so resetAlarms arms 9101 alone.
        new TabScheduleDao(app).insert(schedule(9101, at, token));
        new TabScheduleDao(app).insert(schedule(9102, at, "someone-else"));
        factory.resetAlarms(app);
        assertEquals(1, shadowOf(alarms).getScheduledAlarms().size());
        assertEquals("schedule.notice.alarm:9101",
                shadowOf(shadowOf(alarms).peekNextScheduledAlarm().operation).getSavedIntent().getAction());
    }

    @Test
    public void dueScheduleIsNoticedOnceAndLoggedAndItsTapOpensTheApp() throws Exception {
        NoticeFactory notices = new NoticeFactory(app);
        String token = signIn("13800000005", "孙八");
        // 9101 was due one second ago and 9102 is an hour away, so exactly one schedule is due.
        factory.addSchedule(app, schedule(9101, System.currentTimeMillis() - 1000, token));
        factory.addSchedule(app, schedule(9102, System.currentTimeMillis() + 3600000, token));

        // logged out, nothing is due
        PreferenceStore.setString("token", "");
        assertTrue(notices.getDueSchedules(app).isEmpty());
        // The preference holds the token in its DesUtils-encrypted form, so this restores the
        // sign-in that getDueSchedules reads.
        PreferenceStore.setString("token", DesUtils.encrypt(token));

        List<TabScheduleEntity> due = notices.getDueSchedules(app);
        assertEquals(1, due.size());
        notices.sendNotice(app, due.get(0));
        List<Notification> posted = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals("日程提醒", shadowOf(posted.get(0)).getContentTitle().toString());
        assertEquals("拜访 张三", shadowOf(posted.get(0)).getContentText().toString());
        // State 1 in the log marks the notice as sent; that is why the next getDueSchedules
        // returns nothing.
        assertEquals(1, new TabScheduleLogDao(app).findByScheduleId(9101).getState());
        assertTrue(notices.getDueSchedules(app).isEmpty());

        // the tap opens the app's start screen, unless the app is already in front
        posted.get(0).contentIntent.send();
        pass(100);
        assertEquals(SplashActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // A running task whose base and top are the start screen makes the app count as being in
        // front.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.baseActivity = task.topActivity = new ComponentName(app, SplashActivity.class);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
        posted.get(0).contentIntent.send();
        pass(100);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /**
     * Builds an unsaved entity; its title and summary become the notification's title and text.
     */
    private static TabScheduleEntity schedule(long id, long at, String token) {
        TabScheduleEntity entity = new TabScheduleEntity();
        entity.setId(id);
        entity.setToken(token);
        entity.setTitle("日程提醒");
        entity.setSummary("拜访 张三");
        entity.setBeginTime(at);
        return entity;
    }
}
