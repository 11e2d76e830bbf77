/*
 * Tests of the team member list reached from the team info screen. An owner sees pending
 * applications above members and can accept, reject, remove and dissolve, each checked against the
 * server afterwards. A member sees the same list under another title with no controls. Both
 * helpers scan only the RecyclerView's attached children, so they see just the rows currently laid
 * out.
 */
package com.jalvotra.insurance.fragment.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jalvotra.insurance.R;
import com.jalvotra.insurance.activities.MainActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class TeamManagerActivityTest extends MeTestCase {

    /** Group headers and names of the list, top to bottom. */
    private static List<String> rows(RecyclerView list) {
        // Each attached child adds group_name when it has one, which marks a header, and otherwise
        // name_tv; children with neither add nothing. The result reads like [新申请, 沈一, 韩二, 团队成员,
        // 蒋老板].
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            View text = row.findViewById(row.findViewById(R.id.group_name) != null ? R.id.group_name : R.id.name_tv);
            if (text != null) rows.add(((TextView) text).getText().toString());
        }
        return rows;
    }

    /** The view with that id in the list row that shows the name. */
    private static View inRow(RecyclerView list, String name, int id) {
        // Returns the wanted view from the first attached row that has it and whose name_tv equals
        // name. It returns null when no row matches, which makes a following click fail.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            View found = row.findViewById(id);
            if (found != null && name.equals(text(row, R.id.name_tv))) return found;
        }
        return null;
    }

    @Test
    public void acceptsRejectsRemovesAndDissolves() throws Exception {
        signIn("13800000030", "蒋老板");
        // addTeam answers with the new id. Each applicant then signs in and applies in turn, so
        // the owner has to sign in again before the UI is opened.
        long teamId = postAs("team/addTeam.do", "").get("id").getAsLong();
        for (String[] applicant : new String[][]{{"13800000031", "沈一"}, {"13800000032", "韩二"}}) {
            signIn(applicant[0], applicant[1]);
            postAs("team/addApplication.do", "\"teamId\":" + teamId);
        }
        signIn("13800000030", "蒋老板");
        MainActivity main = openMe();
        click(((ViewGroup) meView(main).findViewById(R.id.team_create_ll)).getChildAt(0));
        TeamInfoActivity info = startNext(TeamInfoActivity.class);
        click(info.findViewById(R.id.team_manage_rl));
        TeamManagerActivity manager = startNext(TeamManagerActivity.class);
        assertEquals("团队管理", ((TextView) manager.findViewById(R.id.title_tv)).getText().toString());
        RecyclerView list = manager.findViewById(R.id.member_rv);
        // Applicants appear under the 新申请 header in the order they applied, then the 团队成员 header
        // lists members, with the owner labelled 群主.
        assertEquals(Arrays.asList("新申请", "沈一", "韩二", "团队成员", "蒋老板"), rows(list));
        assertEquals("群主", ((TextView) inRow(list, "蒋老板", R.id.label_tv)).getText().toString());

        // Accepting moves 沈一 into the members and rejecting drops 韩二. Once no application is left,
        // the 新申请 header disappears too. The server's num then counts owner plus one, which is 2.
        click(inRow(list, "沈一", R.id.accept_btn));
        pass(300);
        assertEquals("操作成功", toastText());
        click(inRow(list, "韩二", R.id.cancel_btn));
        pass(300);
        assertEquals(Arrays.asList("团队成员", "蒋老板", "沈一"), rows(list));
        assertEquals(2, postAs("team/selectByTeamId.do", "\"id\":" + teamId).get("num").getAsInt());

        // Removing asks for confirmation; the pass first lets the dialog appear before its button
        // is clicked.
        click(inRow(list, "沈一", R.id.delete_tv));
        pass(300);
        clickInDialog("确定");
        pass(300);
        assertEquals(Arrays.asList("团队成员", "蒋老板"), rows(list));
        // After removal the server lists only the owner and keeps no application, so the rejection
        // was stored as well.
        JsonObject members = postAs("team/selectAllNameByTeamId.do", "\"id\":" + teamId);
        assertEquals(1, members.getAsJsonArray("data").size());
        assertEquals(0, members.getAsJsonArray("listAplication").size());

        // Dissolving finishes both the manager and the info screen behind it. Afterwards the
        // server answers 团队不存在 for the old id.
        click((View) withText(list, "解散团队").getParent());
        clickInDialog("确定");
        waitUntil(manager::isFinishing);
        waitUntil(info::isFinishing);
        assertEquals("团队不存在", postAs("team/selectByTeamId.do", "\"id\":" + teamId).get("responseMsg").getAsString());
    }

    @Test
    public void memberSeesListWithoutControls() throws Exception {
        signIn("13800000033", "杨老板");
        long teamId = postAs("team/addTeam.do", "").get("id").getAsLong();
        signIn("13800000034", "朱三");
        postAs("team/addApplication.do", "\"teamId\":" + teamId);
        signIn("13800000033", "杨老板");
        // Membership is set up with requests only: the owner reads the first pending application's
        // ownerId and accepts it with status 1.
        long applicant = postAs("team/selectAllNameByTeamId.do", "\"id\":" + teamId)
                .getAsJsonArray("listAplication").get(0).getAsJsonObject().get("ownerId").getAsLong();
        postAs("team/receptApplication.do", "\"id\":" + applicant + ",\"teamId\":" + teamId + ",\"status\":1");
        signIn("13800000034", "朱三");
        MainActivity main = openMe();
        // A member reaches the team through the joined card. There the logo row is hidden, the
        // list has no applications section and no 解散团队 entry.
        View joined = ((ViewGroup) meView(main).findViewById(R.id.team_join_ll)).getChildAt(0);
        assertEquals("(我加入的团队)", text(joined, R.id.team_name_label_tv));
        click(joined);
        TeamInfoActivity info = startNext(TeamInfoActivity.class);
        assertEquals(View.GONE, info.findViewById(R.id.team_logo_rl).getVisibility());
        click(info.findViewById(R.id.team_manage_rl));
        TeamManagerActivity manager = startNext(TeamManagerActivity.class);
        assertEquals("团队成员", ((TextView) manager.findViewById(R.id.title_tv)).getText().toString());
        RecyclerView list = manager.findViewById(R.id.member_rv);
        assertEquals(Arrays.asList("团队成员", "杨老板", "朱三"), rows(list));
        assertNull(withText(list, "解散团队"));
    }
}
