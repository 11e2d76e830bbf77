/*
 * Drives the screen that finishes a visit, which is reached from a day-list row's swipe button.
 * One test walks a meeting that signed through its steps, then checks the server record, the
 * removal of its local reminder and alarm, and the stamp on the row. The other opens one finish
 * screen per visit type at once, each paused as the next starts, and checks each type's first step
 * and the input checks. Every screen is built from the intent the row click leaves with the
 * application, so a row click must come before each build.
 */
package com.jalvotra.insurance.fragment.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.jalvotra.insurance.R;
import com.jalvotra.insurance.db.TabScheduleDao;
import com.jalvotra.insurance.entity.TabScheduleEntity;
import com.jalvotra.insurance.schedule.ScheduleFactory;
import com.jalvotra.insurance.util.PreferenceStore;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

public class ScheduleFinishActivityTest extends ScheduleTestCase {

    /** The row's swipe 完成 button, then the finish screen it starts. */
    private View finishRow(RecyclerView list, int position) throws Exception {
        click(row(list, position).findViewById(R.id.done_tv));
        pass(300);
        return startNext(ScheduleFinishActivity.class).getWindow().getDecorView();
    }

    /** As finishRow, but the screen is left in the background (paused, as another comes up). */
    private ActivityController<ScheduleFinishActivity> finishRowAside(RecyclerView list, int position) throws Exception {
        click(row(list, position).findViewById(R.id.done_tv));
        pass(300);
        // Builds the screen from the intent the click recorded, instead of using startNext, so it
        // can be paused and kept for a later resume.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(ScheduleFinishActivity.class, intent).setup().pause();
    }

    @Test
    public void aMeetingThatSignedIsFinishedAndStamped() throws Exception {
        token = signIn("13800000021", "张三");
        long id = seedVisit("王五", "面谈", today() + " 10:00");
        Application app = RuntimeEnvironment.getApplication();
        // A local reminder with the visit's id, set one hour (3600000 ms) ahead, lets the test
        // prove that finishing deletes it from the dao and cancels its alarm.
        TabScheduleEntity reminder = new TabScheduleEntity();
        reminder.setId(id);
        reminder.setToken(token);
        reminder.setBeginTime(System.currentTimeMillis() + 3600000);
        new ScheduleFactory(app).addSchedule(app, reminder);
        RecyclerView list = dayList(openScheduleTab(startMain()).getView());
        View root = finishRow(list, 0);

        // Choosing both 面谈 and 签单 sends the screen to the signed-bill step before the notes field.
        click(shown(root, R.id.interview));
        click(shown(root, R.id.sign_bill));
        click(shown(root, R.id.complete));
        pass(300);
        ((EditText) shown(root, R.id.sign_bill_number)).setText("2");
        ((EditText) shown(root, R.id.sign_bill_money)).setText("5000");
        click(shown(root, R.id.sign_bill_complete));
        pass(300);
        ((EditText) shown(root, R.id.heart_edit)).setText("客户很满意");
        click(shown(root, R.id.save));
        pass(500);
        assertEquals("提交成功", toastText());

        JsonObject visit = visit(id);
        assertEquals(1, visit.get("status").getAsInt());
        assertEquals("面谈,签单", visit.get("matter").getAsString());
        assertEquals("2", visit.get("policyNum").getAsString());
        assertEquals(5000, visit.get("amount").getAsInt());
        assertEquals("客户很满意", visit.get("heart").getAsString());
        assertNull(new TabScheduleDao(app).findById(id));
        assertNull(shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm());
        // Frames are drawn for 1.5 s because layout animations run only while their views are
        // drawn; the stored id and the stamp are checked after.
        drawFor(list.getRootView(), 1500);
        // Once the row has been stamped, the stored finish id is back to -1.
        assertEquals(-1, PreferenceStore.getLong("finish_schedule_id", 0));
        assertNotNull(((ImageView) row(list, 0).findViewById(R.id.seal_iv)).getDrawable());
        // The finished row loses its done buttons.
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.done_ll).getVisibility());
    }

    @Test
    public void eachVisitTypeStartsAtItsOwnStepAndChecksIt() throws Exception {
        token = signIn("13800000022", "张三");
        // types and firstStep are read together by index, and each type's first view must be shown
        // when its screen opens.
        String[] types = {"接洽", "增员", "签单", "保单服务", "客户服务"};
        int[] firstStep = {R.id.proposal, R.id.career, R.id.sign_bill_number, R.id.heart_edit, R.id.heart_edit};
        long[] ids = new long[types.length];
        for (int i = 0; i < types.length; i++) {
            // Times 10:00 to 14:00 keep the rows in the same order as the types, so row i belongs
            // to type i.
            ids[i] = seedVisit("客户" + i, types[i], today() + " 1" + i + ":00");
        }
        RecyclerView list = dayList(openScheduleTab(startMain()).getView());
        List<ActivityController<ScheduleFinishActivity>> screens = new ArrayList<>();
        View[] roots = new View[types.length];
        for (int i = 0; i < types.length; i++) {
            screens.add(finishRowAside(list, i));
            roots[i] = screens.get(i).get().getWindow().getDecorView();
            assertNotNull(types[i], shown(roots[i], firstStep[i]));
        }

        // Completing the first step of 接洽 with nothing picked is refused with a toast.
        click(shown(roots[0], R.id.complete));
        assertEquals("选一个吧！", toastText());
        // An empty count and amount fail first; a count of 0 with an amount of 100 then fails on
        // the count alone.
        click(shown(roots[2], R.id.sign_bill_complete));
        assertEquals("请正确填写", toastText());
        ((EditText) shown(roots[2], R.id.sign_bill_number)).setText("0");
        ((EditText) shown(roots[2], R.id.sign_bill_money)).setText("100");
        click(shown(roots[2], R.id.sign_bill_complete));
        assertEquals("件数不能为0", toastText());

        // Only the last screen started is active, so the 保单服务 screen is resumed before its save is
        // tapped.
        screens.get(3).resume();
        click(shown(roots[3], R.id.save));
        pass(500);
        assertEquals(1, visit(ids[3]).get("status").getAsInt());
        // With no step chosen, the saved matter is the visit type itself.
        assertEquals("保单服务", visit(ids[3]).get("matter").getAsString());
    }
}
