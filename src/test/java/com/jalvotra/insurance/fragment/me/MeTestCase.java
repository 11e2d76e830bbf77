package com.jalvotra.insurance.fragment.me;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.jalvotra.insurance.AppTestCase;
import com.jalvotra.insurance.R;
import com.jalvotra.insurance.activities.MainActivity;
import com.jalvotra.insurance.api.ApiUrls;
import com.jalvotra.insurance.fragment.HomeFragment;
import com.jalvotra.insurance.fragment.MeFragment;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.time.Duration;

/**
 * Base of the me-tab tests: a signed-in user on the me tab, data seeded through the backend
 * stand-in as the app's screens send it, and the fragments the screens start.
 */
public abstract class MeTestCase extends AppTestCase {

    /** Starts the app and opens the me tab; with a token, waits until the profile has loaded. */
    protected MainActivity openMe() throws Exception {
        MainActivity main = startMain();
        tapTab(main, "我的");
        final View me = meView(main);
        if (token != null) {
            waitUntil(() -> !"注册/登录".contentEquals(((TextView) me.findViewById(R.id.user_name)).getText()));
        }
        return main;
    }

    protected static View meView(MainActivity main) {
        return childOf(main.findFragmentByClass(HomeFragment.class), MeFragment.class).getView();
    }

    /** The view of the fragment of that class the app started last (it is on top). */
    protected static View top(MainActivity main, Class<? extends Fragment> cls) {
        Fragment f = main.getSupportFragmentManager().findFragmentByTag(cls.getName());
        assertNotNull(cls.getSimpleName() + " not started", f);
        return f.getView();
    }

    /** The view of the parent's child fragment of that class (a page of its pager), or null. */
    protected static View child(MainActivity main, Class<? extends Fragment> parent, Class<? extends Fragment> cls) {
        Fragment f = childOf(main.getSupportFragmentManager().findFragmentByTag(parent.getName()), cls);
        return f == null ? null : f.getView();
    }

    /** Points the app at a server that takes requests and never answers. */
    protected static ServerSocket silentServer() throws IOException {
        ServerSocket silent = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        ApiUrls.baseUrl = "http://127.0.0.1:" + silent.getLocalPort() + "/";
        return silent;
    }

    /** Answers the request waiting at the silent server with this JSON body. */
    protected static void answer(ServerSocket silent, String body) throws Exception {
        try (Socket socket = silent.accept()) {
            socket.getInputStream().read(new byte[65536]);
            socket.getOutputStream().write(("HTTP/1.1 200 OK\r\nContent-Type: application/json\r\nContent-Length: "
                    + body.length() + "\r\nConnection: close\r\n\r\n" + body).getBytes("UTF-8"));
            pass(300);
        }
    }

    /** Lets the screens settle for a second, then ends the waiting requests as failed. */
    protected static void failWaitingRequests() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        OkHttpUtils.getInstance().getOkHttpClient().dispatcher().cancelAll();
        pass(100);
    }
}
