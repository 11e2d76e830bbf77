/*
 * Sets the monthly premium, activity and team targets from the me tab. Each one is checked in the
 * value the me tab then shows, and the team target also creates a team named after the user.
 * save() types into the target page on top, presses its edit button and waits 500 ms, so each
 * label check must come before it. The second test shows that an empty premium target is refused
 * and the backend keeps 0.
 */
package com.jalvotra.insurance.fragment.me;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

import com.jalvotra.insurance.R;
import com.jalvotra.insurance.activities.MainActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;

public class EditAimsFragmentTest extends MeTestCase {

    /** Types the target into the open target page and saves it. */
    private static void save(MainActivity main, String value) throws Exception {
        View page = top(main, EditAimsFragment.class);
        ((EditText) page.findViewById(R.id.value_et)).setText(value);
        click(page.findViewById(R.id.edit_btn));
        pass(500);
    }

    @Test
    public void setsPersonalActivityAndTeamTargets() throws Exception {
        signIn("13800000004", "赵六");
        MainActivity main = openMe();
        View me = meView(main);
        // Month as "M月" with no leading zero, for example "5月" in May, which prefixes every target
        // label.
        String month = new SimpleDateFormat("M月").format(new Date());

        click(me.findViewById(R.id.aims_ll));
        assertEquals(month + "我的保费目标", text(top(main, EditAimsFragment.class), R.id.value_label_tv));
        save(main, "8000");
        assertEquals("修改成功", toastText());
        assertEquals("8000", text(me, R.id.amount_tv));

        click(me.findViewById(R.id.active_ll));
        assertEquals(month + "活动量目标", text(top(main, EditAimsFragment.class), R.id.value_label_tv));
        save(main, "20");
        assertEquals("20", text(me, R.id.active_count_tv));

        click(me.findViewById(R.id.team_aims_ll));
        // Without a team, the team row first asks in a dialog; confirming creates the team before
        // the target page opens.
        clickInDialog("创建");
        pass(500);
        assertEquals(month + "团队保费目标", text(top(main, EditAimsFragment.class), R.id.value_label_tv));
        save(main, "100000");
        assertEquals("100000", text(me, R.id.team_amount_tv));
        assertEquals("赵六的团队", text(me.findViewById(R.id.team_create_ll), R.id.teame_name_tv));
    }

    @Test
    public void emptyTargetIsRefused() throws Exception {
        signIn("13800000005", "钱七");
        MainActivity main = openMe();
        click(meView(main).findViewById(R.id.aims_ll));
        View page = top(main, EditAimsFragment.class);
        // A new user's target page opens with an empty value field.
        assertEquals("", text(page, R.id.value_et));
        click(page.findViewById(R.id.save_btn));
        assertEquals("请输入保费目标", toastText());
        // postAs with an empty body reads the user's profile; its aims object still holds a target
        // amount of 0.
        assertEquals(0.0, postAs("user/selectUserById.do", "").getAsJsonObject("aims").get("targetAmount").getAsDouble(), 0);
    }
}
