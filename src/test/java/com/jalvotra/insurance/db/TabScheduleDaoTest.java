/*
 * Checks the local reminder table that the schedule screens and ScheduleFactory write and
 * NoticeFactory reads to send notices. The first test adds, edits and deletes visits through the
 * screens, then expects only the edited visit to be due, and no longer due once it has been
 * noticed. The second test writes rows through ScheduleFactory directly: a repeated id is kept
 * once, pending rows belong only to the current token, and moving a noticed reminder makes it due
 * again.
 */
package com.jalvotra.insurance.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.jalvotra.insurance.R;
import com.jalvotra.insurance.entity.TabScheduleEntity;
import com.jalvotra.insurance.fragment.schedule.CreateScheduleActivity;
import com.jalvotra.insurance.fragment.schedule.ScheduleDetailsActivity;
import com.jalvotra.insurance.fragment.schedule.ScheduleTestCase;
import com.jalvotra.insurance.schedule.NoticeFactory;
import com.jalvotra.insurance.schedule.ScheduleFactory;
import com.jalvotra.insurance.util.DesUtils;
import com.jalvotra.insurance.util.PreferenceStore;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNotification;

import java.util.List;

public class TabScheduleDaoTest extends ScheduleTestCase {

    /** The remind dialog's 自定义 entry: this many minutes ahead of the visit. */
    private void remindMinutesAhead(View remindRow, int minutes) throws Exception {
        // The row opens the remind dialog; after 自定义, its editor_content field takes the minutes
        // as text and 确定 applies them.
        click(remindRow);
        click(inDialog("自定义"));
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.editor_content)).setText(String.valueOf(minutes));
        click(inDialog("确定"));
    }

    @Test
    public void whatTheScreensLeaveIsNoticedOnceWhenDue() throws Exception {
        // The token goes into the shared field that the seeding helpers use.
        token = signIn("13800000071", "张三");
        // This visit is seeded on the server for tomorrow at 10:00; its id is later compared with
        // the single due row.
        long kept = seedVisit("王五", "面谈", day(1) + " 10:00");
        View tab = openScheduleTab(startMain()).getView();
        // Selecting tomorrow's cell makes the new visit and the day list refer to that day.
        click(cell(tab, day(1)));

        // added: a visit reminded two days ahead, so already due
        click(tab.findViewById(R.id.add_schedule));
        click(inDialog("接洽"));
        CreateScheduleActivity create = startScreen(CreateScheduleActivity.class);
        View root = create.getWindow().getDecorView();
        ((EditText) create.findViewById(R.id.visit_people)).setText("李四");
        pickTime(root, 11, 0);
        click(create.findViewById(R.id.supplement));
        click(shown(root, R.id.complete));
        // 3000 minutes is 50 hours. A visit tomorrow at 11:00 lies between 11 and 35 hours ahead,
        // so its reminder time has already passed and the row is due at once.
        remindMinutesAhead(create.findViewById(R.id.remind_time), 3000);
        click(shown(root, R.id.complete));
        pass(500);
        Application app = RuntimeEnvironment.getApplication();
        TabScheduleDao dao = new TabScheduleDao(app);
        // Only the new visit is in the table, since the seeded one was written to the server
        // alone.
        assertEquals(1, dao.findAll().size());

        // changed: the planned visit's reminder moved two days ahead too
        RecyclerView list = dayList(tab);
        // Row 0 is taken to be the seeded 10:00 visit, and row 1 the new 11:00 one that is deleted
        // below.
        click(row(list, 0).findViewById(R.id.content));
        pass(300);
        ScheduleDetailsActivity details = startScreen(ScheduleDetailsActivity.class);
        click(details.findViewById(R.id.edit_tv));
        // The same 3000-minute lead makes the seeded visit's reminder due as well, and editing it
        // puts the visit into the local table.
        remindMinutesAhead(details.findViewById(R.id.ll_remind_date), 3000);
        click(details.findViewById(R.id.save_tv));
        pass(500);
        click(details.findViewById(R.id.back));
        pass(300);

        // removed: the new visit deleted from the day
        click(row(list, 1).findViewById(R.id.delete_tv));
        pass(300);
        click(inDialog("确定"));
        pass(500);

        NoticeFactory notices = new NoticeFactory(app);
        List<TabScheduleEntity> due = notices.getDueSchedules(app);
        assertEquals(1, due.size());
        assertEquals(kept, due.get(0).getId());
        // The notification text joins time, visit type and name with two spaces. After sending,
        // getDueSchedules returns nothing, so a row is noticed once.
        notices.sendNotice(app, due.get(0));
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        ShadowNotification shown = shadowOf(shadowOf(manager).getAllNotifications().get(0));
        assertEquals("10:00  面谈  王五", shown.getContentText().toString());
        assertTrue(notices.getDueSchedules(app).isEmpty());
    }

    /**
     * Builds a row with only id, token and begin time set, enough for the add and update calls
     * below.
     */
    private static TabScheduleEntity schedule(long id, String token, long beginTime) {
        TabScheduleEntity entity = new TabScheduleEntity();
        entity.setId(id);
        entity.setToken(token);
        entity.setBeginTime(beginTime);
        return entity;
    }

    @Test
    public void pendingIsTheUsersUnnoticedAndAMovedReminderIsDueAgain() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The preference holds the encrypted token as the app stores it, while the rows carry the
        // plain "mine".
        PreferenceStore.setString("token", DesUtils.encrypt("mine"));
        // A minute in the past, so every row added below is already due.
        long past = System.currentTimeMillis() - 60000;
        ScheduleFactory factory = new ScheduleFactory(app);
        factory.addSchedule(app, schedule(1, "mine", past));
        // Id 1 is added twice. findAll then counts 2 rows (ids 1 and 2), and the pending row
        // carries the second begin time, past - 1000.
        factory.addSchedule(app, schedule(1, "mine", past - 1000));
        factory.addSchedule(app, schedule(2, "other", past));
        TabScheduleDao dao = new TabScheduleDao(app);
        assertEquals(2, dao.findAll().size());
        // The row with id 2 belongs to "other", so it is left out of pending.
        assertEquals(1, dao.findPending().size());
        assertEquals(past - 1000, dao.findPending().get(0).getBeginTime());

        NoticeFactory notices = new NoticeFactory(app);
        notices.sendNotice(app, notices.getDueSchedules(app).get(0));
        assertTrue(dao.findPending().isEmpty());
        // The noticed row 1 becomes due again once its begin time is updated.
        factory.updateSchedule(app, schedule(1, "mine", past + 1000));
        assertEquals(1, notices.getDueSchedules(app).size());
    }
}
