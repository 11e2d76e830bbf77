/*
 * Checks that the reminder list is hidden behind its empty text while there are no reminders, and
 * that once a reminder is added through the backend the list shows and the text hides. The page is
 * closed and opened again after the change, so each check reads the list from a new fragment view.
 */
package com.jalvotra.insurance.widget;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.jalvotra.insurance.AppTestCase;
import com.jalvotra.insurance.R;
import com.jalvotra.insurance.activities.MainActivity;
import com.jalvotra.insurance.fragment.schedule.ScheduleMessageFragment;
import com.jalvotra.insurance.util.PreferenceStore;

import java.time.LocalDate;

import org.junit.Test;

public class EmptyRecyclerViewTest extends AppTestCase {

    /** Opens the reminders page from the work tab's reminder tile and returns its list. */
    private static EmptyRecyclerView openReminders(MainActivity main) throws Exception {
        click(main.findViewById(R.id.remind_wsv));
        pass(500);
        // findFragmentByClass gives the reminders fragment now on screen; its list is looked up in
        // that fragment's view.
        return main.findFragmentByClass(ScheduleMessageFragment.class).getView().findViewById(R.id.rv_list);
    }

    private static int emptyText(EmptyRecyclerView list) {
        // The empty text is the view with id no_date under the list's own parent.
        return ((View) list.getParent()).findViewById(R.id.no_date).getVisibility();
    }

    @Test
    public void reminderListShowsItsEmptyTextUntilThereIsOne() throws Exception {
        signIn("13800000007", "张三");
        PreferenceStore.setBoolean("work_guid_notice", true);
        MainActivity main = startMain();
        EmptyRecyclerView list = openReminders(main);
        assertEquals(View.VISIBLE, emptyText(list));
        assertEquals(View.GONE, list.getVisibility());
        // Closes the reminders page so the tile can open it again with fresh data.
        main.onBackPressed();
        pass(300);

        long clientId = addClient("李四", "");
        String day = LocalDate.now().plusDays(3).toString();
        // The reminder is for a day three days ahead; LocalDate.toString writes it as
        // year-month-day.
        post("client/addClientRemind.do", "[{\"token\":\"" + token + "\",\"clientId\":" + clientId
                + ",\"matter\":\"保单\",\"remindName\":\"续保\",\"time\":\"" + day + "\",\"remindTime\":\"当天\",\"remindDate\":\""
                + day + "\",\"status\":1}]");
        final EmptyRecyclerView filled = openReminders(main);
        // The list fills only after the backend replies, so the test waits rather than asserting
        // at once; the variable is final for the lambda.
        waitUntil(() -> filled.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, emptyText(filled));
    }
}
