/*
 * Checks the visit tab of client details. It shows only the opened client's visits, newest first.
 * A past visit that is not done is marked overdue, and a done visit shows a tick. Visits are
 * posted by client name before the screen opens.
 */
package com.jalvotra.insurance.fragment.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jalvotra.insurance.R;

import java.util.Arrays;

import org.junit.Test;

public class ClientVisitFragmentTest extends ClientTestCase {

    /**
     * Posts one visit as a single JSON object, matched to a client by name; a status of 1 marks it
     * done and 0 not done.
     */
    private void visit(String name, String type, String date, int status) throws Exception {
        post("visit/addVisit.do", "{\"token\":\"" + token + "\",\"name\":\"" + name + "\",\"visitTepyName\":\"" + type
                + "\",\"visitDate\":\"" + date + "\",\"status\":" + status + "}");
    }

    @Test
    public void showsTheClientsVisitsLatestFirst() throws Exception {
        signIn();
        long id = addClient("张三", "");
        // The second client's visit must not appear in the first client's list.
        addClient("李四", "");
        visit("张三", "签单", "2024-01-02 10:00", 1);
        visit("张三", "面谈", "2024-02-01 09:30", 0);
        // This visit is dated in the future and not done, so it must show neither the overdue mark
        // nor the tick.
        visit("张三", "建议书", "2031-01-01 15:00", 0);
        visit("李四", "面谈", "2024-03-01 09:00", 1);
        ClientDetailsActivity details = openDetails(id);
        click(withText(details.findViewById(R.id.tab_layout), "互动记录"));
        assertEquals(1, ((ViewPager) details.findViewById(R.id.view_pager)).getCurrentItem());

        View page = tab(details, ClientVisitFragment.class);
        final RecyclerView list = page.findViewById(R.id.recyclerView);
        waitUntil(() -> texts(list, R.id.matter).size() == 3);
        // Visits are listed by date, newest first, whatever order they were added in.
        assertEquals(Arrays.asList("建议书", "面谈", "签单"), texts(list, R.id.matter));
        assertEquals(Arrays.asList("2031-01-01 15:00", "2024-02-01 09:30", "2024-01-02 10:00"), texts(list, R.id.time));
        // overdue only for the past one not done; the tick for the one done
        assertEquals(Arrays.asList("已逾期"), texts(list, R.id.time_limit));
        // Row 1 is the past visit that is not done, the only one that shows the overdue mark.
        assertTrue(list.getChildAt(1).findViewById(R.id.time_limit).isShown());
        assertTrue(list.getChildAt(2).findViewById(R.id.complete).isShown());
        // Row 0 is the future visit, which is not done, so its tick stays hidden.
        assertFalse(list.getChildAt(0).findViewById(R.id.complete).isShown());
    }
}
