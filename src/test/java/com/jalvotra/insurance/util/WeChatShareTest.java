package com.jalvotra.insurance.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.jalvotra.insurance.AppTestCase;
import com.jalvotra.insurance.R;
import com.jalvotra.insurance.bean.TeamInfoBean;
import com.jalvotra.insurance.fragment.me.TeamShareActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** WeChat's opensdk is the real package; with no WeChat on the host it answers "not installed". */
public class WeChatShareTest extends AppTestCase {

    @Test
    public void shareWithoutWeChatSaysItIsNotInstalled() throws Exception {
        TeamInfoBean team = new TeamInfoBean();
        team.setId(1);
        team.setTeamName("一队");
        team.setName("张三");
        TeamShareActivity share = Robolectric.buildActivity(TeamShareActivity.class,
                new Intent().putExtra("team", team)).setup().get();
        pass(500);

        assertFalse(WeChatShare.getInstance().isInstalled(share));
        assertFalse(WeChatShare.getInstance().isWxAvailable(share));
        click(share.findViewById(R.id.shared_qc_code));
        assertEquals("未安装微信", toastText());
        assertNull(ShadowDialog.getLatestDialog());
    }
}
