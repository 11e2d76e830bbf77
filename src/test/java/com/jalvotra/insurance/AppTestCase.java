package com.jalvotra.insurance;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import backend.StubServer;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jalvotra.insurance.activities.MainActivity;
import com.jalvotra.insurance.api.ApiUrls;
import com.jalvotra.insurance.aspect.OnlyOneAspect;
import com.jalvotra.insurance.db.ScheduleDbHelper;
import com.jalvotra.insurance.recog.SpeechRecognizer;
import com.jalvotra.insurance.util.DesUtils;
import com.jalvotra.insurance.util.PreferenceStore;

import java.time.Duration;
import java.util.concurrent.Callable;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * Base of the job tests: the backend stand-in on a free loopback port with ApiUrls.baseUrl set to
 * it, and helpers to sign a user in, start screens and wait for the network.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        freshProcess();
        server = StubServer.start(0);
        ApiUrls.baseUrl = server.baseUrl();
    }

    @After
    public void stopServer() {
        server.stop();
        freshProcess();
    }

    /**
     * Each test is a fresh process: the app's singletons live in static fields that the test JVM
     * keeps (the speech recognizer's one-instance flag, the schedule database helper, the event bus
     * that would still hand events to earlier tests' screens, the once-only toast count).
     */
    private static void freshProcess() {
        ReflectionHelpers.setStaticField(SpeechRecognizer.class, "initialized", false);
        ReflectionHelpers.setStaticField(ScheduleDbHelper.class, "instance", null);
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        OnlyOneAspect.resetCount();
    }

    /** Posts JSON to the stand-in as the app does and returns the reply. */
    protected String post(String path, String json) throws Exception {
        Request request = new Request.Builder().url(server.baseUrl() + path)
                .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json)).build();
        return new OkHttpClient().newCall(request).execute().body().string();
    }

    /**
     * Registers the phone with the stand-in (code, then name) and stores its token as the login
     * screen does; the guide counts as seen. Returns the token. The login screen itself has its
     * own test.
     */
    protected String signIn(String phone, String name) throws Exception {
        post("user/sendCode.do", "{\"telphone\":\"" + phone + "\"}");
        JsonObject reply = new JsonParser().parse(post("user/addUser.do",
                "{\"userName\":\"" + phone + "\",\"password\":\"" + server.lastCode(phone) + "\"}")).getAsJsonObject();
        String token = reply.has("token") ? reply.get("token").getAsString()
                : reply.getAsJsonObject("user").get("token").getAsString();
        post("user/editUser.do", "{\"token\":\"" + token + "\",\"name\":\"" + name + "\"}");
        PreferenceStore.setString("token", DesUtils.encrypt(token));
        PreferenceStore.setBoolean("is_show_guide", true);
        return token;
    }

    protected MainActivity startMain() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        pass(500);
        return activity;
    }

    /** Starts the activity that was last asked for, as the system would. */
    protected <T extends Activity> T startNext(Class<T> cls) throws Exception {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        if (!cls.getName().equals(intent.getComponent().getClassName())) {
            fail("started " + intent.getComponent().getClassName());
        }
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        pass(500);
        return activity;
    }

    /** Lets real time pass (replies arrive on OkHttp's threads) with the main looper following. */
    protected static void pass(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 20) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /** Waits up to 5 s for the condition, running the main looper meanwhile. */
    protected static void waitUntil(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 250; i++) {
            if (Boolean.TRUE.equals(condition.call())) return;
            pass(20);
        }
        fail("condition not met in time");
    }

    /** The shown view whose text is exactly this, searched from the top of the tree. */
    protected static View withText(View root, String text) {
        if (root.isShown() && root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The text of the last toast (ToastUtils shows its own view, its text in tv_toast), or null. */
    protected static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.tv_toast)).getText().toString();
    }

    protected static void click(View view) throws InterruptedException {
        assertNotNull("no such view", view);
        view.performClick();
        pass(100);
    }
}
