/*
 * Stand-in for a device's launcher (the host harness), not a test: Robolectric is the app's Android
 * host here and has no runner but JUnit, so this JUnit class is the runner. It starts the backend
 * stand-in on a loopback port, points ApiUrls.baseUrl at it, starts the launcher activity from the
 * manifest, follows the activities the app starts and finishes, and takes commands from the
 * keyboard (or -Dapp.host.script, separated by ';'):
 *   tree | click ID_OR_TEXT | type ID TEXT | back | idle MS | shot FILE.png | quit
 *   location LAT LON (the device's position) | place LAT LON NAME (an address the geocoder knows)
 * The permissions that the manifest asks for count as granted, as by a user who allowed them.
 * Run with: mvn -q test-compile exec:exec@app
 */
package apphost;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import backend.StubServer;

import com.amap.api.services.core.SharedGeocoder;
import com.jalvotra.insurance.api.ApiUrls;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppHost {

    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<Address> places = new ArrayList<>();

    @Test
    public void run() throws Exception {
        StubServer server = StubServer.start(0);
        ApiUrls.baseUrl = server.baseUrl();
        System.out.println("[app] backend stand-in at " + server.baseUrl());
        Application app = RuntimeEnvironment.getApplication();
        String[] permissions = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
        shadowOf(app).grantPermissions(permissions);
        String pkg = app.getPackageName();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
        start(launch);
        String script = System.getProperty("app.host.script");
        if (script == null || script.isEmpty()) {
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
            System.out.println("[app] commands: tree | click ID_OR_TEXT | type ID TEXT | back | idle MS | shot FILE"
                    + " | location LAT LON | place LAT LON NAME | quit");
            for (String line; (line = in.readLine()) != null; ) {
                if (!command(line.trim())) break;
            }
        } else {
            for (String cmd : script.split(";")) {
                if (!command(cmd.trim())) break;
            }
        }
        server.stop();
    }

    private void start(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        if (!stack.isEmpty()) {
            top().pause().stop();
        }
        stack.add(Robolectric.buildActivity(cls, intent).setup());
        System.out.println("[app] screen " + cls.getSimpleName());
        settle();
    }

    private ActivityController<? extends Activity> top() {
        return stack.get(stack.size() - 1);
    }

    /** Runs the main looper, then follows activities started or finished meanwhile. */
    private void settle() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = stack.size() - 2; i >= 0; i--) {
            if (stack.get(i).get().isFinishing()) {
                stack.remove(i).destroy();
            }
        }
        Activity current = top().get();
        ShadowActivity shadow = shadowOf(current);
        // every start is in the application's list; one with a request code is also in the
        // activity's list for results
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ShadowActivity.IntentForResult forResult = shadow.getNextStartedActivityForResult();
        if (next != null && next.getComponent() != null) {
            if (forResult != null && forResult.intent == next && forResult.requestCode >= 0) {
                current.getIntent().putExtra("apphost.requestCode", forResult.requestCode);
            }
            start(next);
            return;
        }
        if (current.isFinishing()) {
            ActivityController<? extends Activity> done = stack.remove(stack.size() - 1);
            int resultCode = shadow.getResultCode();
            Intent data = shadow.getResultIntent();
            done.pause().stop().destroy();
            if (stack.isEmpty()) {
                System.out.println("[app] the app has closed");
                return;
            }
            Activity below = top().get();
            int requestCode = below.getIntent().getIntExtra("apphost.requestCode", -1);
            if (requestCode >= 0) {
                below.getIntent().removeExtra("apphost.requestCode");
                shadowOf(below).receiveResult(done.getIntent(), resultCode, data);
            }
            top().restart().start().resume();
            System.out.println("[app] screen " + below.getClass().getSimpleName());
            settle();
        }
    }

    private boolean command(String cmd) throws Exception {
        if (cmd.isEmpty()) return true;
        if (stack.isEmpty()) return false;
        String[] w = cmd.split("\\s+", 3);
        switch (w[0]) {
            case "quit":
                return false;
            case "tree":
                pass(300);
                for (View root : roots()) dump(root, "");
                break;
            case "click": {
                View v = find(cmd.substring(5).trim());
                if (v == null) break;
                // as a finger would: the view, or the nearest parent that takes the tap
                while (!v.performClick() && v.getParent() instanceof View) v = (View) v.getParent();
                System.out.println("[app] clicked " + cmd.substring(5).trim());
                break;
            }
            case "type": {
                View v = find(w[1]);
                if (v instanceof EditText) {
                    ((EditText) v).setText(w.length > 2 ? w[2] : "");
                    System.out.println("[app] typed into " + w[1]);
                } else {
                    System.out.println("[app] " + w[1] + " is not a text field");
                }
                break;
            }
            case "back": {
                Dialog dialog = ShadowDialog.getLatestDialog();
                if (dialog != null && dialog.isShowing()) {
                    dialog.onBackPressed();
                } else {
                    top().get().onBackPressed();
                }
                break;
            }
            case "location": {
                Location location = new Location(LocationManager.GPS_PROVIDER);
                location.setLatitude(Double.parseDouble(w[1]));
                location.setLongitude(Double.parseDouble(w[2]));
                location.setTime(System.currentTimeMillis());
                LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
                shadowOf(manager).simulateLocation(location);
                System.out.println("[app] position " + w[1] + "," + w[2]);
                break;
            }
            case "place": {
                String[] q = cmd.split("\\s+", 4);
                Address address = new Address(Locale.CHINA);
                address.setLatitude(Double.parseDouble(q[1]));
                address.setLongitude(Double.parseDouble(q[2]));
                address.setFeatureName(q[3]);
                address.setAddressLine(0, q[3]);
                places.add(address);
                shadowOf(SharedGeocoder.get(RuntimeEnvironment.getApplication())).setFromLocation(places);
                System.out.println("[app] place " + q[3]);
                break;
            }
            case "idle":
                pass(Long.parseLong(w[1]));
                break;
            case "shot": {
                View root = roots().get(0);
                Bitmap b = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
                // the window's drawing clock doesn't run here: move it on so running animations
                // (rows sliding in) finish
                Object attachInfo = ReflectionHelpers.getField(root, "mAttachInfo");
                for (int t = 0; t < 30 && attachInfo != null; t++) {
                    ReflectionHelpers.setField(attachInfo, "mDrawingTime", SystemClock.uptimeMillis());
                    root.draw(new Canvas(b));
                    pass(20);
                }
                root.draw(new Canvas(b));
                File f = new File(w[1]).getAbsoluteFile();
                f.getParentFile().mkdirs();
                try (OutputStream os = new FileOutputStream(f)) {
                    b.compress(Bitmap.CompressFormat.PNG, 100, os);
                }
                System.out.println("[app] screenshot " + f);
                break;
            }
            default:
                System.out.println("[app] unknown command: " + cmd);
        }
        pass(300);
        settle();
        return !stack.isEmpty();
    }

    /** Lets real time pass (network replies arrive on other threads) and the main looper follow. */
    private static void pass(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 50) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** The shown dialogs, topmost first, then the activity's window. */
    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing()) roots.add(dialogs.get(i).getWindow().getDecorView());
        }
        roots.add(top().get().getWindow().getDecorView());
        return roots;
    }

    /** A shown view by id name, else by its text, else by a part of its text. */
    private View find(String key) {
        for (boolean part : new boolean[]{false, true}) {
            for (View root : roots()) {
                View v = find(root, key, part);
                if (v != null) return v;
            }
        }
        System.out.println("[app] no view " + key);
        return null;
    }

    /** Shown and at least partly on the screen (not a pager's page aside). */
    private static boolean onScreen(View v) {
        return v.getVisibility() == View.VISIBLE && (v.getWidth() == 0 || v.getGlobalVisibleRect(new android.graphics.Rect()));
    }

    private static View find(View v, String key, boolean part) {
        if (!onScreen(v)) return null;
        if (!part && key.equals(idName(v))) return v;
        if (v instanceof TextView) {
            String text = ((TextView) v).getText().toString();
            if (part ? text.contains(key) : text.equals(key)) return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = g.getChildCount() - 1; i >= 0; i--) {
                View found = find(g.getChildAt(i), key, part);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void dump(View v, String indent) {
        if (!onScreen(v)) return;
        String id = idName(v);
        CharSequence text = null;
        if (v instanceof TextView) {
            text = ((TextView) v).getText();
            if (text.length() == 0) text = ((TextView) v).getHint();
        }
        if (id != null || text != null && text.length() > 0) {
            System.out.println("[tree] " + indent + v.getClass().getSimpleName() + (id != null ? " #" + id : "")
                    + (text != null && text.length() > 0 ? " \"" + text + "\"" : ""));
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ");
        }
    }

    private static String idName(View v) {
        if (v.getId() <= 0) return null;
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }
}
