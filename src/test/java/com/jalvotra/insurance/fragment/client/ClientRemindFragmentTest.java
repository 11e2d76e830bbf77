/*
 * Checks the reminder tab of client details. A reminder posted to the backend is listed with its
 * matter and name as the title, and its date. A new one is added through a type dialog, an inline
 * editor row, a date picker and a lead-time dialog. The first is then deleted in edit mode. The
 * added reminder's stored fields are read back, including the matterId its type maps to and the
 * reminder date derived from its lead time.
 */
package com.jalvotra.insurance.fragment.client;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jalvotra.insurance.R;
import com.jalvotra.insurance.util.DateUtil;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;

import org.junit.Test;

public class ClientRemindFragmentTest extends ClientTestCase {

    @Test
    public void listsAddsAndDeletesReminders() throws Exception {
        signIn();
        long id = addClient("张三", "");
        // This endpoint takes a JSON array with one object per reminder.
        post("client/addClientRemind.do", "[{\"token\":\"" + token + "\",\"clientId\":" + id + ",\"matterId\":\"3\","
                + "\"matter\":\"保单\",\"remindName\":\"续保\",\"time\":\"2030-02-01\",\"remindTime\":\"当天\","
                + "\"remindDate\":\"2030-02-01\",\"status\":1}]");
        ClientDetailsActivity details = openDetails(id);
        final View page = tab(details, ClientRemindFragment.class);
        final RecyclerView list = page.findViewById(R.id.recyclerView);
        waitUntil(() -> texts(list, R.id.title).size() == 1);
        // The title joins matter and name with two spaces.
        assertEquals(Collections.singletonList("保单  续保"), texts(list, R.id.title));
        assertEquals(Collections.singletonList("2030-02-01"), texts(list, R.id.time));

        // add: type, then content, date (today from the picker) and lead time
        click(withText(page, "添加提醒"));
        clickInDialog("纪念日");
        // the editor is the row after the reminders
        View editor = list.findContainingItemView(page.findViewById(R.id.remind_type_edit));
        assertEquals(1, list.getChildAdapterPosition(editor));
        // Confirming while the content is empty must only show the incomplete-info toast and add
        // no row.
        click(withText(page, "确定"));
        assertEquals("请输入完整信息", toastText());
        ((EditText) page.findViewById(R.id.remind_type_edit)).setText("结婚");
        click(page.findViewById(R.id.type_time));
        // Accepts the picker's default date, today.
        clickInDialog("确认");
        click(editor.findViewById(R.id.remind_time));
        clickInDialog("提前3天提醒");
        click(withText(page, "确定"));
        waitUntil(() -> texts(list, R.id.title).size() == 2);
        assertEquals("添加成功", toastText());
        // The expected remindDate is the event date minus the three-day lead; for an event on the
        // 10th it is the 7th.
        Calendar day = Calendar.getInstance();
        String today = DateUtil.formatDate(day.getTime());
        day.add(Calendar.DATE, -3);
        JsonArray reminds = postAs("client/selectRemindList.do", "\"clientId\":" + id).getAsJsonArray("data");
        // Index 1 because the new reminder follows the seeded one in the backend's list.
        JsonObject added = reminds.get(1).getAsJsonObject();
        // The anniversary type is expected to be stored with matterId "2", while the seeded policy
        // reminder used "3".
        assertEquals(Arrays.asList("纪念日", "2", "结婚", today, "提前3天提醒", DateUtil.formatDate(day.getTime())),
                Arrays.asList(added.get("matter").getAsString(), added.get("matterId").getAsString(),
                        added.get("remindName").getAsString(), added.get("time").getAsString(),
                        added.get("remindTime").getAsString(), added.get("remindDate").getAsString()));

        // delete the first
        click(withText(page, "编辑"));
        // Edit mode shows a remove control on each row; child 0 is the seeded reminder, so only
        // the new one should remain.
        click(list.getChildAt(0).findViewById(R.id.remove));
        clickInDialog("确定");
        waitUntil(() -> texts(list, R.id.title).equals(Collections.singletonList("纪念日  结婚")));
        assertEquals(1, postAs("client/selectRemindList.do", "\"clientId\":" + id).getAsJsonArray("data").size());
    }
}
