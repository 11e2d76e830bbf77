/*
 * Checks the work tab's today section, which lists today's unfinished visits and unfollowed
 * reminders with their counts. Visits and reminders are posted for one signed-in user with one
 * client before the app starts. The counts are awaited because the sections fill in after their
 * loads return. The tests cover opening a visit, following up a reminder (which also creates a
 * 客户服务 visit), the two-row limit and its expand toggle, the signed-out state, and a failed reload
 * that must raise a single toast.
 */
package com.jalvotra.insurance.fragment.work;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jalvotra.insurance.AppTestCase;
import com.jalvotra.insurance.R;
import com.jalvotra.insurance.activities.MainActivity;
import com.jalvotra.insurance.activities.RegisterActivity;
import com.jalvotra.insurance.aspect.OnlyOneAspect;
import com.jalvotra.insurance.fragment.schedule.ScheduleDetailsActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class WorkScheduleFragmentTest extends AppTestCase {

    /**
     * Formatted once when the test object is made, and every visit and reminder date uses it.
     */
    private final String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

    /** Signs in with one client, 李四, and returns the client's id. */
    private long signInWithClient() throws Exception {
        signIn("13800000002", "张三");
        // The second argument is extra JSON fields added to the client.
        return addClient("李四", ",\"phone\":\"13900000000\"");
    }

    private void addVisit(String type, String time, int status) throws Exception {
        post("visit/addVisit.do", "{\"token\":\"" + token + "\",\"name\":\"李四\",\"visitTepyName\":\"" + type
                + "\",\"visitDate\":\"" + today + " " + time + "\",\"remindTime\":\"日程开始时\",\"remindDate\":\""
                + today + " " + time + "\",\"status\":" + status + "}");
    }

    private void addRemind(long clientId, String name) throws Exception {
        // Each reminder is noticed today under matter 保单 with id 3, so it shows in today's
        // section.
        post("client/addClientRemind.do", "[{\"token\":\"" + token + "\",\"clientId\":" + clientId
                + ",\"matterId\":3,\"matter\":\"保单\",\"remindName\":\"" + name + "\",\"time\":\"" + today
                + "\",\"remindTime\":\"当天\",\"remindDate\":\"" + today + "\",\"status\":1}]");
    }

    private JsonObject firstRemindToday() throws Exception {
        // Reads the user's reminders for today from the server; the empty second argument adds no
        // fields.
        return postAs("client/selectHomeRemindToday.do", "").getAsJsonArray("data").get(0).getAsJsonObject();
    }

    @Test
    public void todayShowsVisitsAndReminds_openAVisit_followUpARemind() throws Exception {
        long clientId = signInWithClient();
        addVisit("面谈", "10:00", 0);
        addRemind(clientId, "续保");
        final MainActivity main = startMain();
        final View root = main.getWindow().getDecorView();
        waitUntil(() -> "(1)".equals(text(root, R.id.schedule_count_tv)) && "(1)".equals(text(root, R.id.remind_count_tv)));

        View visitRow = ((ViewGroup) main.findViewById(R.id.schedule_ll)).getChildAt(0);
        assertEquals("面谈  李四", text(visitRow, R.id.title_tv));
        assertEquals("10:00", text(visitRow, R.id.time_tv));
        View remindRow = ((ViewGroup) main.findViewById(R.id.remind_ll)).getChildAt(0);
        assertEquals("李四", text(remindRow, R.id.name_tv));
        assertEquals("保单", text(remindRow, R.id.type_tv));
        assertEquals("续保", text(remindRow, R.id.detail_tv));
        // Today's date in Chinese form, then two spaces and 今天.
        assertEquals(new SimpleDateFormat("yyyy年MM月dd日").format(new Date()) + "  今天", text(remindRow, R.id.time_tv));

        click(visitRow);
        // Tapping a visit row starts the details screen with the visit's name, type and date as
        // extras.
        Intent details = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ScheduleDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("李四", details.getStringExtra("name"));
        assertEquals("面谈", details.getStringExtra("type"));
        assertEquals(today + " 10:00", details.getStringExtra("visitDate"));
        pass(300);

        // the new visit is a 客户服务 at the next whole hour, and the reminder is marked followed
        Calendar next = Calendar.getInstance();
        // Finds the next whole hour. At 14:37 the minutes go to 0 and an hour is added, giving
        // 15:00; at 23:37 it becomes 00:00 the next day, so the lookup below uses that date rather
        // than today.
        next.set(Calendar.MINUTE, 0);
        next.add(Calendar.HOUR_OF_DAY, 1);
        click(remindRow.findViewById(R.id.follow_up_tv));
        waitUntil(() -> "(0)".equals(text(root, R.id.remind_count_tv)));
        // The server must mark the reminder followed; this is polled because the follow-up
        // completes later.
        waitUntil(() -> "1".equals(firstRemindToday().get("isFollow").getAsString()));
        JsonObject visit = null;
        for (JsonElement e : postAs("visit/selectVisitByDate.do", "\"time\":\""
                + new SimpleDateFormat("yyyy-MM-dd").format(next.getTime()) + "\"").getAsJsonArray("data")) {
            // The last 客户服务 visit found on that date is taken.
            if ("客户服务".equals(e.getAsJsonObject().get("visitTepyName").getAsString())) visit = e.getAsJsonObject();
        }
        assertEquals("李四", visit.get("name").getAsString());
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(next.getTime()), visit.get("visitDate").getAsString());
        // With its only reminder followed, the section shows its empty view.
        assertEquals(View.VISIBLE, main.findViewById(R.id.remind_empty_ll).getVisibility());
    }

    @Test
    public void listsHideDoneAndFollowed_andShowTwoRowsUntilExpanded() throws Exception {
        long clientId = signInWithClient();
        addVisit("面谈", "09:00", 0);
        addVisit("建议书", "11:00", 0);
        addVisit("签单", "15:00", 0);
        // The ended 增员 visit is left out, so the count is 3.
        addVisit("增员", "08:00", 1);
        addRemind(clientId, "续保");
        post("client/editClientRemind.do", "{\"token\":\"" + token + "\",\"id\":" + firstRemindToday().get("id").getAsLong()
                + ",\"isFollow\":1}");
        final MainActivity main = startMain();
        final View root = main.getWindow().getDecorView();
        waitUntil(() -> "(3)".equals(text(root, R.id.schedule_count_tv)));
        ViewGroup rows = main.findViewById(R.id.schedule_ll);
        // Only two rows show before the list is expanded.
        assertEquals(2, rows.getChildCount());
        assertEquals("(0)", text(root, R.id.remind_count_tv));

        click(main.findViewById(R.id.extend_schedule_tv));
        assertEquals("收起", text(root, R.id.extend_schedule_tv));
        // three rows and the "new schedule" row after them
        assertEquals(4, rows.getChildCount());
        // Rows are in time order 09:00, 11:00, 15:00, so the third is 签单.
        assertEquals("签单  李四", text(rows.getChildAt(2), R.id.title_tv));
        click(main.findViewById(R.id.extend_schedule_tv));
        assertEquals(2, rows.getChildCount());
    }

    @Test
    public void loggedOutShowsEmptyAndAsksForLogin() throws Exception {
        MainActivity main = startMain();
        assertEquals(View.VISIBLE, main.findViewById(R.id.schedule_empty_ll).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.remind_empty_ll).getVisibility());
        click(main.findViewById(R.id.create_schedule_tv));
        assertEquals(RegisterActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void networkErrorOnReloadShowsOneToast() throws Exception {
        signIn("13800000003", "王五");
        MainActivity main = startMain();
        ViewGroup tabs = main.findViewById(R.id.bottom_bar);
        // Stopping the server makes every following request fail.
        server.stop();
        click(tabs.getChildAt(1));
        pass(500);
        // The counts are cleared after switching away, so only the reload on returning is
        // measured.
        OnlyOneAspect.resetCount();
        ShadowToast.reset();
        // back on the work tab only its own sections reload, and they fail
        click(tabs.getChildAt(0));
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        pass(500);
        // The failing sections raise a single toast between them.
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("网络异常，请稍后重试", toastText());
    }
}
