package com.jalvotra.insurance.fragment.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.widget.TextView;

import com.jalvotra.insurance.AppTestCase;
import com.jalvotra.insurance.R;
import com.jalvotra.insurance.activities.MainActivity;
import com.jalvotra.insurance.activities.RegisterActivity;
import com.jalvotra.insurance.util.PreferenceStore;
import com.jalvotra.insurance.widget.BottomBar;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Logout from Me > settings (the login itself is RegisterActivityTest's). */
public class SettingLogoutTest extends AppTestCase {

    @Test
    public void logoutClearsTheTokenAndTheScreensFallBack() throws Exception {
        signIn("13800000003", "赵六");
        MainActivity main = startMain();
        click(((BottomBar) main.findViewById(R.id.bottom_bar)).getChildAt(3));
        TextView name = main.findViewById(R.id.user_name);
        waitUntil(() -> "赵六".equals(name.getText().toString()));

        click(main.findViewById(R.id.settings));
        assertNotNull(main.findFragmentByClass(SettingFragment.class));
        click(main.findViewById(R.id.logout_btn));
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.dialogButtonOK));
        pass(500);

        assertEquals("", PreferenceStore.getToken());
        assertNull(main.findFragmentByClass(SettingFragment.class));
        assertEquals("注册/登录", name.getText().toString());
        assertEquals("0", ((TextView) main.findViewById(R.id.amount_tv)).getText().toString());
        // the profile row leads to the login again
        click(main.findViewById(R.id.go_register));
        startNext(RegisterActivity.class);
    }
}
