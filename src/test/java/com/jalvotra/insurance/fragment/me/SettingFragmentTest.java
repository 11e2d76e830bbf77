package com.jalvotra.insurance.fragment.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.jalvotra.insurance.R;
import com.jalvotra.insurance.activities.MainActivity;
import com.jalvotra.insurance.activities.UserArgActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class SettingFragmentTest extends MeTestCase {

    /** Logout from here is SettingLogoutTest's. */
    @Test
    public void aboutUsShowsVersionAndAgreements() throws Exception {
        signInAs("13800000070", "孔用户");
        MainActivity main = openMe();
        View me = meView(main);
        click(me.findViewById(R.id.settings));
        View settings = top(main, SettingFragment.class);

        click(settings.findViewById(R.id.about_rl));
        View about = top(main, AboutUsFragment.class);
        assertEquals("版本 V1.0.0", text(about, R.id.version_tv));
        click(about.findViewById(R.id.privacy_tv));
        Intent privacy = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(UserArgActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals("隐私政策", privacy.getStringExtra("title"));
        click(about.findViewById(R.id.service_tv));
        assertEquals("用户协议", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("title"));
        click(about.findViewById(R.id.back));
        pass(300);
        click(settings.findViewById(R.id.back));
        pass(300);
        assertTrue(me.isShown());
    }
}
