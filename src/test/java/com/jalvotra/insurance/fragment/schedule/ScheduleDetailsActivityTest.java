/*
 * One test opens a visit seeded for tomorrow at 10:00 from that day's list. It checks the details
 * shown and that the reminder row does nothing until edit mode. Then it changes the reminder and
 * remark and checks the server, the local reminder row and the alarm. Finally it shows the day
 * list reflecting the remark after going back.
 */
package com.jalvotra.insurance.fragment.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jalvotra.insurance.R;
import com.jalvotra.insurance.db.TabScheduleDao;
import com.jalvotra.insurance.entity.TabScheduleEntity;
import com.jalvotra.insurance.util.DateUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class ScheduleDetailsActivityTest extends ScheduleTestCase {

    @Test
    public void aPlannedVisitIsOpenedFromTheDayAndRescheduledItsReminder() throws Exception {
        token = signIn("13800000031", "张三");
        long id = seedVisit("王五", "建议书", day(1) + " 10:00");
        View tab = openScheduleTab(startMain()).getView();
        click(cell(tab, day(1)));
        RecyclerView list = dayList(tab);
        click(row(list, 0).findViewById(R.id.content));
        pass(300);
        ScheduleDetailsActivity details = startNext(ScheduleDetailsActivity.class);
        assertEquals("王五", ((TextView) details.findViewById(R.id.visit_name)).getText().toString());
        assertEquals("建议书", ((TextView) details.findViewById(R.id.visit_type)).getText().toString());
        assertEquals(day(1) + " 10:00", ((TextView) details.findViewById(R.id.visit_date)).getText().toString());
        assertEquals("日程开始时", ((TextView) details.findViewById(R.id.remind_date)).getText().toString());

        // The latest dialog is captured before the tap; assertSame then proves the reminder row
        // opens no new dialog outside edit mode.
        Dialog latest = ShadowDialog.getLatestDialog();
        click(details.findViewById(R.id.ll_remind_date));
        assertSame(latest, ShadowDialog.getLatestDialog());
        click(details.findViewById(R.id.edit_tv));
        click(details.findViewById(R.id.ll_remind_date));
        click(inDialog("1小时前"));
        ((EditText) details.findViewById(R.id.remark)).setText("带上计划书");
        click(details.findViewById(R.id.save_tv));
        pass(500);
        assertEquals("修改成功", toastText());

        JsonObject visit = visit(id);
        assertEquals("1小时前", visit.get("remindTime").getAsString());
        // 1小时前 before 10:00 gives 09:00, and the local row and the next alarm both move to that
        // time.
        assertEquals(day(1) + " 09:00", visit.get("remindDate").getAsString());
        assertEquals("带上计划书", visit.get("remarks").getAsString());
        TabScheduleEntity local = new TabScheduleDao(details).findById(id);
        assertEquals(DateUtil.parseDateTime(day(1) + " 09:00"), local.getBeginTime());
        AlarmManager alarms = (AlarmManager) details.getSystemService(Context.ALARM_SERVICE);
        assertEquals(local.getBeginTime(), shadowOf(alarms).getNextScheduledAlarm().triggerAtTime);

        click(details.findViewById(R.id.back));
        assertTrue(details.isFinishing());
        // Going back finishes the details screen; the pass lets the day list reload, so row 0
        // shows the new remark.
        pass(300);
        assertEquals("带上计划书", rowText(list, 0, R.id.remark));
    }
}
