/*
 * Checks the me tab for an account whose targets, activity count, signature and created team were
 * set on the server through postAs, and that a tap there opens RegisterActivity when no one is
 * signed in. meView(openMe()) gives the tab's view and text reads a TextView in it by id.
 */
package com.jalvotra.insurance.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.jalvotra.insurance.R;
import com.jalvotra.insurance.activities.RegisterActivity;
import com.jalvotra.insurance.fragment.me.MeTestCase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class MeFragmentTest extends MeTestCase {

    @Test
    public void meTabShowsProfileTeamAndTargets() throws Exception {
        signIn("13800000001", "张三");
        postAs("aims/addAims.do", "\"targetAmount\":5000");
        postAs("aims/addActivity.do", "\"activityCount\":30");
        postAs("user/editUser.do", "\"name\":\"张三\",\"signature\":\"天天向上\"");
        postAs("team/addTeam.do", "");
        View me = meView(openMe());
        assertEquals("张三", text(me, R.id.user_name));
        // user_head shows the last character of the name, 三 for 张三.
        assertEquals("三", text(me, R.id.user_head));
        assertEquals("天天向上", text(me, R.id.qianming));
        assertEquals("5000", text(me, R.id.amount_tv));
        assertEquals("30", text(me, R.id.active_count_tv));
        // With no team target set, team_amount_tv reads 未设置.
        assertEquals("未设置", text(me, R.id.team_amount_tv));
        View created = me.findViewById(R.id.team_create_ll);
        // The created team is named after the user, marked as the user's own, and counts one
        // member.
        assertEquals("张三的团队", text(created, R.id.teame_name_tv));
        assertEquals("(我创建的团队)", text(created, R.id.team_name_label_tv));
        assertEquals("1", text(created, R.id.teame_count_tv));
        // The join section offers joining a team by scanning a code.
        assertNotNull(withText(me.findViewById(R.id.team_join_ll), "扫码加入团队"));
    }

    @Test
    public void withoutTokenTapsOpenRegister() throws Exception {
        View me = meView(openMe());
        // Without a token the name reads 注册/登录, and tapping the targets row starts
        // RegisterActivity.
        assertEquals("注册/登录", text(me, R.id.user_name));
        click(me.findViewById(R.id.aims_ll));
        assertEquals(RegisterActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity().getComponent().getClassName());
    }
}
