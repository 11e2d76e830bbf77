/*
 * Checks the work tab's four counter tiles, which show today's figures and switch to the month's
 * when the day/month toggle is tapped. Visits are posted straight to the server with a status. The
 * tiles are read as one space-joined string and awaited, because they fill in after the load
 * returns. A second test covers a signed-out user and a tap on the toggle with no network.
 */
package com.jalvotra.insurance.fragment.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import com.jalvotra.insurance.AppTestCase;
import com.jalvotra.insurance.R;
import com.jalvotra.insurance.activities.MainActivity;
import com.jalvotra.insurance.widget.WorkBulletinView;

import java.time.LocalDate;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class WorkBulletinFragmentTest extends AppTestCase {

    /** New clients, signed, 增员 and activity, as the four tiles read. */
    private static String counters(View root) {
        // Joins the four numbers with spaces; for example, tiles reading 1, 1, 1 and 2 give "1 1 1
        // 2".
        StringBuilder s = new StringBuilder();
        for (int id : new int[]{R.id.new_client_wbv, R.id.aims_count_wbv, R.id.add_member_sbv, R.id.aims_active_wbv}) {
            s.append(((WorkBulletinView) root.findViewById(id)).getNumberTv().getText()).append(' ');
        }
        return s.toString().trim();
    }

    private static float size(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getTextSize();
    }

    private void addVisit(String token, String type, LocalDate day, int status) throws Exception {
        post("visit/addVisit.do", "{\"token\":\"" + token + "\",\"name\":\"李四\",\"visitTepyName\":\"" + type
                + "\",\"visitDate\":\"" + day + " 10:00\",\"status\":" + status + "}");
    }

    @Test
    public void countersForTodayThenForTheMonth() throws Exception {
        String token = signIn("13800000004", "张三");
        post("client/addClient.do", "{\"token\":\"" + token + "\",\"name\":\"李四\"}");
        LocalDate today = LocalDate.now();
        addVisit(token, "增员", today, 1);
        post("visit/addVisit.do", "{\"token\":\"" + token + "\",\"name\":\"李四\",\"visitTepyName\":\"签单\",\"visitDate\":\""
                + today + " 10:00\",\"status\":1,\"policyNum\":\"1\"}");
        addVisit(token, "面谈", today, 0);
        // Day 1 of the month, or day 2 when today is the 1st, puts this ended visit in the month
        // but never on today.
        addVisit(token, "面谈", today.withDayOfMonth(today.getDayOfMonth() == 1 ? 2 : 1), 1);
        MainActivity main = startMain();
        final View root = main.getWindow().getDecorView();
        // Today's last tile counts the two ended visits, 增员 and 签单, and leaves out the planned 面谈.
        waitUntil(() -> "1 1 1 2".equals(counters(root)));

        click(main.findViewById(R.id.witch_ll));
        // The month adds the ended 面谈 of another day, so the last tile goes from 2 to 3.
        waitUntil(() -> "1 1 1 3".equals(counters(root)));
        // The chosen period's label is drawn larger than the other.
        assertTrue(size(main, R.id.mouth_tv) > size(main, R.id.day_tv));

        click(main.findViewById(R.id.witch_ll));
        waitUntil(() -> "1 1 1 2".equals(counters(root)));
    }

    @Test
    public void offlineSwitchOnlyToasts_loggedOutShowsZeros() throws Exception {
        MainActivity main = startMain();
        View root = main.getWindow().getDecorView();
        assertEquals("0 0 0 0", counters(root));

        // With no active network the toggle only shows a toast: the day label stays the larger and
        // the tiles stay at zero.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        click(main.findViewById(R.id.witch_ll));
        pass(300);
        assertEquals("网络不给力", toastText());
        assertTrue(size(main, R.id.day_tv) > size(main, R.id.mouth_tv));
        assertEquals("0 0 0 0", counters(root));
    }
}
