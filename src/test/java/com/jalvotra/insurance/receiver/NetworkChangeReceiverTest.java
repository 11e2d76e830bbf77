/*
 * Checks that the app's no-network toast shows once per loss of connection and is armed again only
 * by a connectivity broadcast that reports a live network. The test sets the active network
 * through the shadow ConnectivityManager, sends the connectivity broadcast so that registered
 * receivers run, then counts toasts while switching bottom-bar tabs whose screens load data.
 */
package com.jalvotra.insurance.receiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.jalvotra.insurance.AppTestCase;
import com.jalvotra.insurance.R;
import com.jalvotra.insurance.activities.MainActivity;
import com.jalvotra.insurance.widget.BottomBar;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

public class NetworkChangeReceiverTest extends AppTestCase {

    /**
     * Owns the ConnectivityManager whose shadow is changed, receives the broadcasts, and supplies
     * the expected toast text.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Assigned once the main screen is up, and visitTabs clicks its children, so it must be set
     * before visitTabs runs.
     */
    private BottomBar bar;

    @Test
    public void aNewConnectionLetsTheOnceOnlyToastShowAgain() throws Exception {
        signIn("13800000006", "周九");
        MainActivity main = startMain();
        bar = main.findViewById(R.id.bottom_bar);
        // Starts from a connected state that has been broadcast, so the toast is armed whatever
        // state an earlier test left.
        connected(true);
        broadcast();

        // offline, the screens' failures show the no-network toast once
        connected(false);
        // Drops the toasts from sign-in and start-up, so the counts below start at zero.
        ShadowToast.reset();
        visitTabs();
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals(app.getString(R.string.error_not_network), toastText());
        // A broadcast while still offline does not arm the toast again, so the second visit leaves
        // the count at 1.
        broadcast();
        visitTabs();
        assertEquals(1, ShadowToast.shownToastCount());

        // back online the once-only toast is armed again, so the next loss shows it
        connected(true);
        broadcast();
        // No broadcast follows this loss, so the toast shows only because the earlier connected
        // broadcast armed it; the count goes from 1 to 2.
        connected(false);
        visitTabs();
        assertEquals(2, ShadowToast.shownToastCount());

        // the count is static: leave it armed for the next test
        connected(true);
        broadcast();
    }

    private void connected(boolean connected) {
        // The arguments are state, type, subtype, available and connected: a Wi-Fi network that is
        // always available and connected only when asked.
        NetworkInfo info = ShadowNetworkInfo.newInstance(
                connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, connected);
        // Only the active network changes here; receivers hear of it only when broadcast() runs.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(info);
    }

    private void broadcast() throws InterruptedException {
        // The broadcast is delivered through the main looper, so the pause lets it reach the
        // receiver.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        pass(100);
    }

    /** The me tab reloads the profile each time it shows. */
    private void visitTabs() throws Exception {
        // Showing tab 0 first makes tab 3 appear anew on every call, so its reload runs each time.
        click(bar.getChildAt(0));
        click(bar.getChildAt(3));
        pass(500);
    }
}
