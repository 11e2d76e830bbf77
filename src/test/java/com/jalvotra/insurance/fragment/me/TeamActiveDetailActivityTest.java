/*
 * Builds a two-person team with visits on today's date by both members. It then checks the team's
 * activity table for the day: a header row, a total row, an average row and one row per member.
 * Afterwards it steps one day back and then forward. table() reads the grid into lists of cell
 * texts, and visitToday posts as whoever signed in last.
 */
package com.jalvotra.insurance.fragment.me;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.jalvotra.insurance.R;
import com.jalvotra.insurance.activities.MainActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;

public class TeamActiveDetailActivityTest extends MeTestCase {

    /** Each table row's texts, the headers first. */
    private static List<List<String>> table(View panel) {
        // Descends through first children until it reaches the TableLayout. Each cell's text is
        // read from its title_tv, and the header row comes first.
        View view = panel;
        while (!(view instanceof TableLayout)) view = ((ViewGroup) view).getChildAt(0);
        List<List<String>> rows = new ArrayList<>();
        TableLayout table = (TableLayout) view;
        for (int r = 0; r < table.getChildCount(); r++) {
            TableRow row = (TableRow) table.getChildAt(r);
            List<String> cells = new ArrayList<>();
            for (int c = 0; c < row.getChildCount(); c++) {
                cells.add(text(row.getChildAt(c), R.id.title_tv));
            }
            rows.add(cells);
        }
        return rows;
    }

    private void visitToday(String type) throws Exception {
        // Posts one visit with status 1, dated today at 09:00.
        postAs("visit/addVisit.do", "\"name\":\"客户\",\"visitTepyName\":\"" + type + "\",\"visitDate\":\""
                + new SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().getTime()) + " 09:00\",\"status\":1");
    }

    @Test
    public void tableShowsEachMembersActivitiesByDay() throws Exception {
        signIn("13800000050", "许队长");
        long teamId = postAs("team/addTeam.do", "").get("id").getAsLong();
        signIn("13800000051", "何组员");
        // The member applies and records an interview while the application is still pending.
        postAs("team/addApplication.do", "\"teamId\":" + teamId);
        visitToday("面谈");
        signIn("13800000050", "许队长");
        // The leader takes the applicant's ownerId from the pending list and accepts it with
        // status 1.
        long member = postAs("team/selectAllNameByTeamId.do", "\"id\":" + teamId)
                .getAsJsonArray("listAplication").get(0).getAsJsonObject().get("ownerId").getAsLong();
        postAs("team/receptApplication.do", "\"id\":" + member + ",\"teamId\":" + teamId + ",\"status\":1");
        // The leader records two approaches and one signing.
        visitToday("接洽");
        visitToday("接洽");
        visitToday("签单");

        MainActivity main = openMe();
        // The first child of the team row opens the team info page.
        click(((ViewGroup) meView(main).findViewById(R.id.team_create_ll)).getChildAt(0));
        TeamInfoActivity info = startNext(TeamInfoActivity.class);
        click(info.findViewById(R.id.team_active_count_rl));
        TeamActiveDetailActivity detail = startNext(TeamActiveDetailActivity.class);
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        assertEquals("许队长的团队(2人)", ((TextView) detail.findViewById(R.id.title_tv)).getText().toString());
        assertEquals(day.format(calendar.getTime()), ((TextView) detail.findViewById(R.id.mouth_tv)).getText().toString());
        List<List<String>> rows = table(detail.findViewById(R.id.content_excel));
        assertEquals(Arrays.asList("", "接洽", "面谈", "建议书", "增员", "签单", "客户服务", "保单服务"), rows.get(0));
        assertEquals(Arrays.asList("总数", "2", "1", "0", "0", "1", "0", "0"), rows.get(1));
        // Each average is the total divided by the 2 members: 2 gives 1.0 and 1 gives 0.5.
        assertEquals(Arrays.asList("平均", "1.0", "0.5", "0.0", "0.0", "0.5", "0.0", "0.0"), rows.get(2));
        // The leader's row comes before the member's.
        assertEquals(Arrays.asList("许队长", "2", "0", "0", "0", "1", "0", "0"), rows.get(3));
        assertEquals(Arrays.asList("何组员", "0", "1", "0", "0", "0", "0", "0"), rows.get(4));

        // One day back, nothing was recorded, so the leader's row is all zeros.
        click(detail.findViewById(R.id.previous_iv));
        pass(300);
        calendar.add(Calendar.DAY_OF_YEAR, -1);
        assertEquals(day.format(calendar.getTime()), ((TextView) detail.findViewById(R.id.mouth_tv)).getText().toString());
        assertEquals(Arrays.asList("许队长", "0", "0", "0", "0", "0", "0", "0"), table(detail.findViewById(R.id.content_excel)).get(3));
        // Two forward presses from yesterday end on today, not tomorrow, so the date does not move
        // past the current day.
        click(detail.findViewById(R.id.next_iv));
        pass(300);
        click(detail.findViewById(R.id.next_iv));
        pass(300);
        calendar.add(Calendar.DAY_OF_YEAR, 1);
        assertEquals(day.format(calendar.getTime()), ((TextView) detail.findViewById(R.id.mouth_tv)).getText().toString());
    }
}
