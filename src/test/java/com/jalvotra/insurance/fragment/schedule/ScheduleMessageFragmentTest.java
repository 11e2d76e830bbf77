/*
 * Checks the reminder list opened from the schedule tab's message button. Three reminders on two
 * notice days, one of them marked followed, must appear as day headers, each followed by that
 * day's rows. Each row shows the client, the matter and name, the distance in days, and either a
 * follow-up button or a followed mark.
 */
package com.jalvotra.insurance.fragment.schedule;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jalvotra.insurance.R;
import com.jalvotra.insurance.activities.MainActivity;

import org.junit.Test;

public class ScheduleMessageFragmentTest extends ScheduleTestCase {

    @Test
    public void allRemindersAreGroupedByTheirNoticeDay() throws Exception {
        token = signIn("13800000051", "张三");
        seedRemind("孙七", "生日", "妈妈生日", today());
        seedRemind("周八", "保单", "续保", day(2));
        long followed = seedRemind("吴九", "其他", "回访", day(2));
        // Marks 吴九's reminder followed on the server before the app loads.
        post("client/editClientRemind.do", "{\"token\":\"" + token + "\",\"id\":" + followed + ",\"isFollow\":1}");
        MainActivity main = startMain();
        openScheduleTab(main);
        click(main.findViewById(R.id.message));
        pass(800);

        RecyclerView list = (RecyclerView) shown(main.getWindow().getDecorView(), R.id.rv_list);
        // Five rows: today's header, 孙七, the header for day(2), 周八, 吴九.
        assertEquals(5, list.getAdapter().getItemCount());
        assertEquals(today(), rowText(list, 0, R.id.tv_header));
        assertEquals("孙七", rowText(list, 1, R.id.name));
        // Matter and reminder name are joined with three spaces.
        assertEquals("生日   妈妈生日", rowText(list, 1, R.id.title));
        assertEquals("今天", rowText(list, 1, R.id.dif_time));
        assertEquals(day(2), rowText(list, 2, R.id.tv_header));
        assertEquals("保单   续保", rowText(list, 3, R.id.title));
        assertEquals("距今2天", rowText(list, 3, R.id.dif_time));
        assertEquals(View.VISIBLE, row(list, 3).findViewById(R.id.follow_up).getVisibility());
        assertEquals("吴九", rowText(list, 4, R.id.name));
        // A followed reminder swaps its follow-up button for the followed mark.
        assertEquals(View.GONE, row(list, 4).findViewById(R.id.follow_up).getVisibility());
        assertEquals(View.VISIBLE, row(list, 4).findViewById(R.id.have_follow_up).getVisibility());
    }
}
