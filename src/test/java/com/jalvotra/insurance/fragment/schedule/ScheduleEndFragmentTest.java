/*
 * Checks the detail screen of a visit that has ended. A planned visit is seeded, then rewritten on
 * the server with status 1, two matters, a policy count, an amount and notes, and opened from the
 * first row of the schedule tab's day list. The shown fields are compared with that server data,
 * and the notes are edited and saved. The server copy is then read back, and going back must leave
 * the new remark on the list row.
 */
package com.jalvotra.insurance.fragment.schedule;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jalvotra.insurance.R;
import com.jalvotra.insurance.activities.MainActivity;

import org.junit.Test;

public class ScheduleEndFragmentTest extends ScheduleTestCase {

    private static String shownText(View root, int id) {
        return ((TextView) shown(root, id)).getText().toString();
    }

    @Test
    public void anEndedVisitIsShownFromTheServerAndItsNotesEdited() throws Exception {
        token = signIn("13800000041", "张三");
        long id = seedVisit("王五", "面谈", today() + " 10:00");
        post("visit/editVisit.do", "{\"token\":\"" + token + "\",\"id\":" + id + ",\"name\":\"王五\",\"matter\":\"面谈,签单\","
                + "\"policyNum\":\"2\",\"amount\":5000.0,\"heart\":\"顺利\",\"status\":1}");
        MainActivity main = startMain();
        View tab = openScheduleTab(main).getView();
        click(row(dayList(tab), 0).findViewById(R.id.content));
        pass(500);
        // The decor view is searched with shown() because the tab's views stay in place under the
        // detail screen.
        View root = main.getWindow().getDecorView();
        assertEquals("王五", shownText(root, R.id.visit_name));
        assertEquals("面谈", shownText(root, R.id.visit_type));
        // The comma-joined matter appears with two spaces between items, followed by the policy
        // count 2 and the amount 5000.0 printed as 5000.
        assertEquals("面谈  签单2单，共5000元", shownText(root, R.id.matter));
        assertEquals("顺利", shownText(root, R.id.heart));

        click(shown(root, R.id.edit_tv));
        ((EditText) shown(root, R.id.remark)).setText("下次带合同");
        ((EditText) shown(root, R.id.heart)).setText("很顺利");
        click(shown(root, R.id.save_tv));
        pass(500);
        assertEquals("修改成功", toastText());
        JsonObject visit = visit(id);
        assertEquals("下次带合同", visit.get("remarks").getAsString());
        assertEquals("很顺利", visit.get("heart").getAsString());
        // Saving notes keeps the visit ended at status 1.
        assertEquals(1, visit.get("status").getAsInt());

        click(shown(root, R.id.back));
        pass(500);
        assertEquals("下次带合同", rowText(dayList(tab), 0, R.id.remark));
    }
}
