/*
 * Checks the settings page of the me tab. About-us shows the version and opens the privacy and
 * user-agreement pages, and two back presses return to the me tab. Logout, once confirmed in a
 * dialog, clears the stored token, closes the settings and resets the profile figures. The profile
 * row then leads to registration again.
 */
package com.jalvotra.insurance.fragment.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.jalvotra.insurance.R;
import com.jalvotra.insurance.activities.MainActivity;
import com.jalvotra.insurance.activities.RegisterActivity;
import com.jalvotra.insurance.activities.UserArgActivity;
import com.jalvotra.insurance.util.PreferenceStore;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Me > settings: about us, and logout (the login itself is RegisterActivityTest's). */
public class SettingFragmentTest extends MeTestCase {

    @Test
    public void aboutUsShowsVersionAndAgreements() throws Exception {
        signIn("13800000070", "孔用户");
        MainActivity main = openMe();
        View me = meView(main);
        click(me.findViewById(R.id.settings));
        View settings = top(main, SettingFragment.class);

        click(settings.findViewById(R.id.about_rl));
        View about = top(main, AboutUsFragment.class);
        // The version is shown as "版本 V1.0.0".
        assertEquals("版本 V1.0.0", text(about, R.id.version_tv));
        click(about.findViewById(R.id.privacy_tv));
        // Agreement links start UserArgActivity through the application; only the "title" extra
        // tells which text it shows.
        Intent privacy = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(UserArgActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals("隐私政策", privacy.getStringExtra("title"));
        click(about.findViewById(R.id.service_tv));
        assertEquals("用户协议", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("title"));
        click(about.findViewById(R.id.back));
        // Each back press is given 300 ms to take effect before the next click.
        pass(300);
        click(settings.findViewById(R.id.back));
        pass(300);
        assertTrue(me.isShown());
    }

    @Test
    public void logoutClearsTheTokenAndTheScreensFallBack() throws Exception {
        signIn("13800000003", "赵六");
        MainActivity main = startMain();
        tapTab(main, "我的");
        TextView name = main.findViewById(R.id.user_name);
        // Waits for the signed-in name, so the profile has loaded before settings open.
        waitUntil(() -> "赵六".equals(name.getText().toString()));

        click(main.findViewById(R.id.settings));
        assertNotNull(main.findFragmentByClass(SettingFragment.class));
        click(main.findViewById(R.id.logout_btn));
        // Logout asks for confirmation first; pressing the dialog's OK button performs it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.dialogButtonOK));
        pass(500);

        // The token is reset to an empty string, not removed.
        assertEquals("", PreferenceStore.getToken());
        assertNull(main.findFragmentByClass(SettingFragment.class));
        assertEquals("注册/登录", name.getText().toString());
        // The premium figure falls back to "0" once no one is signed in.
        assertEquals("0", ((TextView) main.findViewById(R.id.amount_tv)).getText().toString());
        // the profile row leads to the login again
        click(main.findViewById(R.id.go_register));
        // startNext confirms that the register activity was started.
        startNext(RegisterActivity.class);
    }
}
