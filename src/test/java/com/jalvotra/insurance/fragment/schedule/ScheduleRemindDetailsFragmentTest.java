/*
 * Checks editing a reminder from its detail screen. A reminder noticed on its own day two days
 * ahead is opened from that day's list, and its matter and notice choice are changed and saved.
 * The server record is read back, and going back must leave the day's list empty because the
 * notice date has moved.
 */
package com.jalvotra.insurance.fragment.schedule;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jalvotra.insurance.R;
import com.jalvotra.insurance.activities.MainActivity;

import org.junit.Test;

public class ScheduleRemindDetailsFragmentTest extends ScheduleTestCase {

    @Test
    public void aReminderOfTheDayIsEditedAndMovesToItsNewNoticeDay() throws Exception {
        token = signIn("13800000052", "张三");
        String event = day(2);
        // seedRemind sets the notice on the event day itself, so the reminder is listed under
        // day(2).
        long id = seedRemind("孙七", "纪念日", "结婚纪念日", event);
        MainActivity main = startMain();
        View tab = openScheduleTab(main).getView();
        // Selecting the event day's cell loads that day's list.
        click(cell(tab, event));
        RecyclerView list = dayList(tab);
        click(row(list, 0).findViewById(R.id.content));
        pass(500);
        View root = main.getWindow().getDecorView();
        assertEquals("纪念日明细", ((TextView) shown(root, R.id.title)).getText().toString());
        assertEquals("孙七", ((TextView) shown(root, R.id.client_name)).getText().toString());
        assertEquals(event, ((TextView) shown(root, R.id.time)).getText().toString());

        click(shown(root, R.id.edit_tv));
        ((EditText) shown(root, R.id.matter)).setText("十周年");
        click(shown(root, R.id.remind_layout));
        // Two days before an event that is two days ahead is today, so the saved notice date must
        // be today.
        click(inDialog("提前2天提醒"));
        click(shown(root, R.id.save));
        pass(500);
        assertEquals("修改成功", toastText());
        JsonObject remind = reminds().get(0);
        assertEquals(id, remind.get("id").getAsLong());
        assertEquals("十周年", remind.get("remindName").getAsString());
        assertEquals("提前2天提醒", remind.get("remindTime").getAsString());
        assertEquals(today(), remind.get("remindDate").getAsString());

        click(shown(root, R.id.back));
        pass(500);
        // The list still shows day(2), which now holds no notice.
        assertEquals(0, list.getAdapter().getItemCount());
    }
}
