package com.jalvotra.insurance.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.jalvotra.insurance.AppTestCase;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.crashreport.CrashReport;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class MainActivityTest extends AppTestCase {

    /**
     * Bugly is the real package: started by the app, its upgrade check asks Bugly's server, which
     * can't be reached here, so no upgrade is known and no upgrade dialog opens.
     */
    @Test
    public void upgradeCheckRunsAndFindsNoUpgrade() throws Exception {
        MainActivity main = startMain();
        assertEquals("YOUR_BUGLY_APP_ID", CrashReport.getAppID());
        assertNull(Beta.getUpgradeInfo());
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            assertFalse(next.getComponent().getClassName().startsWith("com.tencent.bugly"));
        }
        assertFalse(main.isFinishing());
    }
}
