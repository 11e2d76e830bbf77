/*
 * Tests of the two-step visit creation screen opened from the schedule tab. Step one takes a
 * client name and a time; an optional step two adds address, reminder and remarks. Each saved
 * visit is read back from the server by date and compared with the local reminder row in
 * TabScheduleDao and the next AlarmManager alarm. Other cases cover a missing name, a past time
 * treated as a finished visit, a refused token followed by a retry, and choosing no reminder.
 */
package com.jalvotra.insurance.fragment.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListAdapter;

import com.amap.api.services.core.LatLonPoint;
import com.google.gson.JsonObject;
import com.jalvotra.insurance.R;
import com.jalvotra.insurance.activities.AddressSelectActivity;
import com.jalvotra.insurance.db.TabScheduleDao;
import com.jalvotra.insurance.entity.AddressEntity;
import com.jalvotra.insurance.entity.TabScheduleEntity;
import com.jalvotra.insurance.util.DateUtil;
import com.jalvotra.insurance.util.DesUtils;
import com.jalvotra.insurance.util.PreferenceStore;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;


public class CreateScheduleActivityTest extends ScheduleTestCase {

    /** Tomorrow picked on the tab, its 新建 button, the visit type picked in the bottom dialog, the create screen. */
    private CreateScheduleActivity openCreate(int fromToday, String type) throws Exception {
        // fromToday is a day offset: day(fromToday) picks that calendar cell, add_schedule opens
        // the type dialog, and picking the type starts the create screen.
        View root = openScheduleTab(startMain()).getView();
        click(cell(root, day(fromToday)));
        click(root.findViewById(R.id.add_schedule));
        click(inDialog(type));
        return startNext(CreateScheduleActivity.class);
    }

    private JsonObject visitOn(String day) throws Exception {
        // Reads the first visit the server lists for that day, using the token field the test set;
        // an empty list throws instead of returning null.
        return json(post("visit/selectVisitByDate.do", "{\"token\":\"" + token + "\",\"time\":\"" + day + "\"}"))
                .getAsJsonArray("data").get(0).getAsJsonObject();
    }

    @Test
    public void twoStepsSaveTheVisitAndItsLocalReminder() throws Exception {
        token = signIn("13800000011", "张三");
        Application app = RuntimeEnvironment.getApplication();
        // the client tab, loaded beside the schedule tab, caches the client names
        for (String client : new String[] {"王五", "王小二", "李四"}) {
            // The clients are added before main starts, so the list the name field suggests from
            // already holds them.
            post("client/addClient.do", "{\"token\":\"" + token + "\",\"name\":\"" + client + "\"}");
        }
        grant(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        CreateScheduleActivity create = openCreate(1, "面谈");
        View root = create.getWindow().getDecorView();

        AutoCompleteTextView name = create.findViewById(R.id.visit_people);
        // After typing 王 and a pause for filtering, two of the three clients match. Item 1 is
        // chosen, and the later check on the saved name shows it is 王小二.
        name.setText("王");
        pass(300);
        ListAdapter names = name.getAdapter();
        assertEquals(2, names.getCount());
        name.setText((String) names.getItem(1));
        pickTime(root, 10, 0);
        // supplement followed by complete moves to step two instead of saving at once.
        click(create.findViewById(R.id.supplement));
        click(create.findViewById(R.id.complete));
        pass(300);

        click(create.findViewById(R.id.visit_address));
        Intent picker = shadowOf(create).getNextStartedActivity();
        assertEquals(AddressSelectActivity.class.getName(), picker.getComponent().getClassName());
        // The address picker is never run; its result Intent with an AddressEntity under the
        // address key is handed back directly.
        shadowOf(create).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("address",
                new AddressEntity("望京SOHO", "朝阳区", "望京街", new LatLonPoint(39.99, 116.48), true)));
        ((EditText) create.findViewById(R.id.et_address_remark)).setText("T1 12层");
        click(create.findViewById(R.id.remind_time));
        click(inDialog("30分钟前"));
        ((EditText) create.findViewById(R.id.remark)).setText("带上计划书");
        click(shown(root, R.id.complete));
        pass(500);
        assertEquals("添加成功", toastText());
        assertTrue(create.isFinishing());

        JsonObject visit = visitOn(day(1));
        assertEquals("王小二", visit.get("name").getAsString());
        assertEquals("面谈", visit.get("visitTepyName").getAsString());
        assertEquals(day(1) + " 10:00", visit.get("visitDate").getAsString());
        assertEquals("望京SOHO", visit.get("address").getAsString());
        assertEquals("T1 12层", visit.get("unitAddress").getAsString());
        assertEquals("30分钟前", visit.get("remindTime").getAsString());
        // 30分钟前 before 10:00 gives 09:30. The local row uses that time as its begin time, and its
        // summary has the form "HH:mm  type  name" with two spaces between parts; the next alarm
        // fires at that same instant.
        assertEquals(day(1) + " 09:30", visit.get("remindDate").getAsString());
        assertEquals("带上计划书", visit.get("remarks").getAsString());
        TabScheduleEntity local = new TabScheduleDao(app).findById(visit.get("id").getAsLong());
        assertEquals("日程提醒", local.getTitle());
        assertEquals("09:30  面谈  王小二", local.getSummary());
        assertEquals(DateUtil.parseDateTime(day(1) + " 09:30"), local.getBeginTime());
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        assertEquals(local.getBeginTime(), shadowOf(alarms).getNextScheduledAlarm().triggerAtTime);
    }

    @Test
    public void stepOneAsksForANameAndTakesAPastTimeAsADoneVisit() throws Exception {
        token = signIn("13800000012", "张三");
        CreateScheduleActivity create = openCreate(0, "建议书");
        View root = create.getWindow().getDecorView();
        // With no name the first complete only toasts and stays on step one.
        click(shown(root, R.id.complete));
        assertEquals("请输入客户姓名", toastText());

        ((EditText) create.findViewById(R.id.visit_people)).setText("王五");
        // 00:00 today is already past, so complete asks whether this is a finished visit.
        // Confirming leads to the interview view and saves nothing on the server for today.
        pickTime(root, 0, 0);
        click(shown(root, R.id.complete));
        assertNotNull(inDialog("当前时间大于您选择的时间,这是一个已完成的日程么?"));
        click(inDialog("确定"));
        pass(300);
        assertNotNull(shown(root, R.id.interview));
        assertEquals(0, json(post("visit/selectVisitByDate.do", "{\"token\":\"" + token + "\",\"time\":\""
                + today() + "\"}")).getAsJsonArray("data").size());
    }

    @Test
    public void savingAtOnceRemindsAtTheVisitTimeAndARefusalLetsTheUserRetry() throws Exception {
        token = signIn("13800000013", "张三");
        CreateScheduleActivity create = openCreate(1, "增员");
        View root = create.getWindow().getDecorView();
        ((EditText) create.findViewById(R.id.visit_people)).setText("王五");
        pickTime(root, 10, 0);
        // A stored token the server refuses makes the save fail. The button is re-enabled for a
        // retry, and restoring the real token lets the same screen save.
        PreferenceStore.setString("token", DesUtils.encrypt("expired"));
        click(shown(root, R.id.complete));
        pass(500);
        assertEquals("添加失败,请重新添加", toastText());
        assertTrue(shown(root, R.id.complete).isEnabled());

        PreferenceStore.setString("token", DesUtils.encrypt(token));
        click(shown(root, R.id.complete));
        pass(500);
        assertTrue(create.isFinishing());
        JsonObject visit = visitOn(day(1));
        // Saving from step one sets no reminder offset, so remindDate and the local begin time
        // equal the visit time 10:00.
        assertEquals(day(1) + " 10:00", visit.get("remindDate").getAsString());
        TabScheduleEntity local = new TabScheduleDao(create).findById(visit.get("id").getAsLong());
        assertEquals(DateUtil.parseDateTime(day(1) + " 10:00"), local.getBeginTime());
    }

    @Test
    public void noRemindInStepTwoKeepsNothingLocally() throws Exception {
        token = signIn("13800000014", "张三");
        CreateScheduleActivity create = openCreate(1, "签单");
        View root = create.getWindow().getDecorView();
        ((EditText) create.findViewById(R.id.visit_people)).setText("王五");
        pickTime(root, 10, 0);
        click(create.findViewById(R.id.supplement));
        click(shown(root, R.id.complete));
        click(create.findViewById(R.id.remind_time));
        // Choosing 无 in step two is saved on the server but leaves no local row and no scheduled
        // alarm.
        click(inDialog("无"));
        click(shown(root, R.id.complete));
        pass(500);
        assertEquals("无", visitOn(day(1)).get("remindTime").getAsString());
        assertTrue(new TabScheduleDao(create).findAll().isEmpty());
        assertNull(shadowOf((AlarmManager) create.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm());
    }
}
