package com.jalvotra.insurance;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import backend.StubServer;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jalvotra.insurance.activities.MainActivity;
import com.jalvotra.insurance.api.ApiUrls;
import com.jalvotra.insurance.aspect.OnlyOneAspect;
import com.jalvotra.insurance.db.ScheduleDbHelper;
import com.jalvotra.insurance.recog.SpeechRecognizer;
import com.jalvotra.insurance.util.DesUtils;
import com.jalvotra.insurance.util.PreferenceStore;
import com.zhy.http.okhttp.OkHttpUtils;

import java.time.Duration;
import java.util.concurrent.Callable;

import okhttp3.Dispatcher;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * Base of the job tests: the backend stand-in on a free loopback port with ApiUrls.baseUrl set to
 * it, and helpers to sign a user in, seed data as the app's screens send it, start screens, wait
 * for the network and read what the screens show.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    protected StubServer server;
    /** The token of the user signed in last, for seeding. */
    protected String token;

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

    protected static JsonObject json(String text) {
        return new JsonParser().parse(text).getAsJsonObject();
    }

    /** Posts with the user's token added as the first member of the JSON object. */
    protected JsonObject postAs(String path, String members) throws Exception {
        return json(post(path, "{\"token\":\"" + token + "\"" + (members.isEmpty() ? "" : ",") + members + "}"));
    }

    /**
     * Registers the phone with the stand-in (code, then name) and stores its token as the login
     * screen does; the guide counts as seen. Returns the token, also kept in {@code token}. The
     * login screen itself has its own test.
     */
    protected String signIn(String phone, String name) throws Exception {
        post("user/sendCode.do", "{\"telphone\":\"" + phone + "\"}");
        JsonObject reply = json(post("user/addUser.do",
                "{\"userName\":\"" + phone + "\",\"password\":\"" + server.lastCode(phone) + "\"}"));
        token = reply.has("token") ? reply.get("token").getAsString()
                : reply.getAsJsonObject("user").get("token").getAsString();
        post("user/editUser.do", "{\"token\":\"" + token + "\",\"name\":\"" + name + "\"}");
        PreferenceStore.setString("token", DesUtils.encrypt(token));
        PreferenceStore.setBoolean("is_show_guide", true);
        return token;
    }

    /** Adds a client with the name and the extra JSON members ("" or ",\"phone\":\"1\"") and returns its id. */
    protected long addClient(String name, String extra) throws Exception {
        post("client/addClient.do", "{\"token\":\"" + token + "\",\"name\":\"" + name + "\"" + extra + "}");
        return clientRow(name).get("clientId").getAsLong();
    }

    /** The client's row as the client list gets it, or null. */
    protected JsonObject clientRow(String name) throws Exception {
        for (JsonElement e : postAs("client/selectClientByUserIdChoose.do", "").getAsJsonArray("data")) {
            if (name.equals(e.getAsJsonObject().get("name").getAsString())) return e.getAsJsonObject();
        }
        return null;
    }

    protected static void grant(String... permissions) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    protected MainActivity startMain() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        pass(500);
        return activity;
    }

    /** Taps the bottom bar's tab with that title (工作, 日程, 客户, 我的). */
    protected static void tapTab(MainActivity main, String title) throws InterruptedException {
        click((View) withText(main.findViewById(R.id.bottom_bar), title).getParent());
    }

    /** The parent's child fragment of that class (a page of its pager), or null. */
    protected static <T extends Fragment> T childOf(Fragment parent, Class<T> cls) {
        for (Fragment f : parent.getChildFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return cls.cast(f);
        }
        return null;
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
        // then the app's requests still on their way (and those their replies start), however
        // slow the machine, up to 10 s
        Dispatcher dispatcher = OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
        for (int i = 0; i < 500 && dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() > 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        shadowOf(Looper.getMainLooper()).idle();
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

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** A shown view of the latest dialog with exactly this text. */
    protected static View inDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        return withText(dialog.getWindow().getDecorView(), text);
    }

    /** Clicks the view with that text in the dialog shown last. */
    protected static void clickInDialog(String text) throws InterruptedException {
        click(inDialog(text));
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
