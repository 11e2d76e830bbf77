/*
 * Exercises the schedule tab: calendar days marked for visits, the day list of reminders and
 * visits, refresh, swipe deletion, following up a reminder, the signed-out state and a delete the
 * server refuses. Data is seeded on the server through the ScheduleTestCase helpers before the tab
 * opens. One test also writes a local row through ScheduleFactory so that deleting the visit can
 * be seen to cancel its alarm.
 */
package com.jalvotra.insurance.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jalvotra.insurance.R;
import com.jalvotra.insurance.activities.MainActivity;
import com.jalvotra.insurance.activities.RegisterActivity;
import com.jalvotra.insurance.db.TabScheduleDao;
import com.jalvotra.insurance.entity.TabScheduleEntity;
import com.jalvotra.insurance.fragment.schedule.CreateScheduleActivity;
import com.jalvotra.insurance.schedule.ScheduleFactory;
import com.jalvotra.insurance.util.PreferenceStore;
import com.jalvotra.insurance.fragment.schedule.ScheduleTestCase;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Calendar;

public class ScheduleFragmentTest extends ScheduleTestCase {

    /**
     * A day counts as marked when the bottom compound drawable of its cell (index 3) is a
     * GradientDrawable colored 0xFFcccccc.
     */
    private static boolean marked(View root, String day) {
        GradientDrawable dot = (GradientDrawable) cell(root, day).getCompoundDrawables()[3];
        return dot.getColor().getDefaultColor() == 0xFFcccccc;
    }

    @Test
    public void tabMarksVisitDaysAndListsThePickedDay() throws Exception {
        token = signIn("13800000001", "张三");
        // The offset keeps both days in the current month: up to the 20th they fall 3 and 4 days
        // later, after that 3 and 4 days earlier, so on the 25th they are the 22nd and the 21st.
        String other = day(Calendar.getInstance().get(Calendar.DAY_OF_MONTH) <= 20 ? 3 : -3);
        String free = day(Calendar.getInstance().get(Calendar.DAY_OF_MONTH) <= 20 ? 4 : -4);
        seedVisit("王五", "面谈", today() + " 10:00");
        seedVisit("赵六", "接洽", other + " 09:00");
        // A birthday reminder for today is listed before today's 10:00 visit.
        seedRemind("孙七", "生日", "妈妈生日", today());
        View root = openScheduleTab(startMain()).getView();

        assertTrue(marked(root, today()));
        assertTrue(marked(root, other));
        assertFalse(marked(root, free));
        RecyclerView list = dayList(root);
        // Today shows two rows. The reminder's row is titled with its matter; the visit's row is
        // titled with its time and shows its type in common.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("生日", rowText(list, 0, R.id.title));
        assertEquals("孙七", rowText(list, 0, R.id.name));
        assertEquals("10:00", rowText(list, 1, R.id.title));
        assertEquals("面谈", rowText(list, 1, R.id.common));
        assertEquals("王五", rowText(list, 1, R.id.name));

        // Tapping the other day lists only its 09:00 visit.
        click(cell(root, other));
        pass(300);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("赵六", rowText(list, 0, R.id.name));

        // This visit is seeded after the list has loaded, so it shows up only after autoRefresh;
        // at 15:00 it follows the 09:00 row.
        seedVisit("周八", "增员", other + " 15:00");
        ((SmartRefreshLayout) root.findViewById(R.id.refresh)).autoRefresh();
        pass(500);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("15:00", rowText(list, 1, R.id.title));
    }

    @Test
    public void swipeDeletesAReminderOrAVisitWithItsLocalAlarm() throws Exception {
        token = signIn("13800000002", "张三");
        long visitId = seedVisit("王五", "面谈", today() + " 10:00");
        seedRemind("孙七", "生日", "妈妈生日", today());
        Application app = RuntimeEnvironment.getApplication();
        // A local row one hour ahead, added through ScheduleFactory, sets the one alarm counted
        // below.
        TabScheduleEntity local = new TabScheduleEntity();
        local.setId(visitId);
        local.setToken(token);
        local.setBeginTime(System.currentTimeMillis() + 3600000);
        new ScheduleFactory(app).addSchedule(app, local);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        assertEquals(1, alarms.getScheduledAlarms().size());
        RecyclerView list = dayList(openScheduleTab(startMain()).getView());

        // Row 0 is the reminder; deleting it shows 删除成功 and leaves reminds() empty.
        click(row(list, 0).findViewById(R.id.delete_tv));
        pass(300);
        click(inDialog("确定"));
        pass(500);
        assertEquals("删除成功", toastText());
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(reminds().isEmpty());

        // Deleting the visit empties the server's list for today and removes both the local row
        // and its alarm.
        click(row(list, 0).findViewById(R.id.delete_tv));
        pass(300);
        click(inDialog("确定"));
        pass(500);
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(0, json(post("visit/selectVisitByDate.do", "{\"token\":\"" + token + "\",\"time\":\""
                + today() + "\"}")).getAsJsonArray("data").size());
        assertNull(new TabScheduleDao(app).findById(visitId));
        assertTrue(alarms.getScheduledAlarms().isEmpty());
    }

    @Test
    public void followingUpAReminderMarksItFollowedOnce() throws Exception {
        token = signIn("13800000003", "张三");
        seedRemind("孙七", "生日", "妈妈生日", today());
        MainActivity main = startMain();
        View root = openScheduleTab(main).getView();
        // After tomorrow is picked, the messages screen opens and follow_up sets message_schedule.
        click(cell(root, day(1)));
        click(main.findViewById(R.id.message));
        pass(500);
        click(main.findViewById(R.id.follow_up));
        pass(500);
        assertTrue(PreferenceStore.getBoolean("message_schedule", false));

        // Choosing 面谈 opens CreateScheduleActivity with the reminder's client name filled in.
        click(inDialog("面谈"));
        CreateScheduleActivity create = startNext(CreateScheduleActivity.class);
        assertEquals("孙七", ((TextView) create.findViewById(R.id.visit_people)).getText().toString());
        pickTime(create.getWindow().getDecorView(), 10, 0);
        click(create.findViewById(R.id.complete));
        pass(500);
        assertTrue(create.isFinishing());
        // Saving the visit finishes the screen and stores message_schedule as false.
        assertFalse(PreferenceStore.getBoolean("message_schedule", true));

        // Leaving the tab and coming back reloads it: the reminder now has isFollow 1 and
        // message_schedule reads true again.
        tapTab(main, "工作");
        tapTab(main, "日程");
        pass(500);
        assertEquals(1, reminds().get(0).get("isFollow").getAsInt());
        assertTrue(PreferenceStore.getBoolean("message_schedule", false));
    }

    @Test
    public void withoutSignInTheDayIsEmptyAndActionsAskToSignIn() throws Exception {
        MainActivity main = startMain();
        View root = openScheduleTab(main).getView();
        // Without a token the day list is empty, the empty layout shows, and both add and messages
        // start RegisterActivity.
        assertEquals(0, dayList(root).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, root.findViewById(R.id.empty_layout).getVisibility());
        click(root.findViewById(R.id.add_schedule));
        startNext(RegisterActivity.class);
        click(root.findViewById(R.id.message));
        startNext(RegisterActivity.class);
    }

    @Test
    public void aRefusedDeleteKeepsTheRow() throws Exception {
        token = signIn("13800000004", "张三");
        long id = seedVisit("王五", "面谈", today() + " 10:00");
        RecyclerView list = dayList(openScheduleTab(startMain()).getView());
        // The visit is deleted on the server first, so the screen's delete is refused with 日程不存在
        // and the row stays.
        post("visit/delVisit.do", "{\"token\":\"" + token + "\",\"id\":" + id + "}");
        click(row(list, 0).findViewById(R.id.delete_tv));
        pass(300);
        click(inDialog("确定"));
        pass(500);
        assertEquals("日程不存在", toastText());
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
