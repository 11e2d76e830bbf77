/*
 * Stand-in for a device's launcher (the host harness), not a test: Robolectric is the app's Android
 * host here and has no runner but JUnit, so this JUnit class is the runner. It starts the backend
 * stand-in on a loopback port, points ApiUrls.baseUrl at it, starts the launcher activity from the
 * manifest, follows the activities the app starts and finishes, and takes commands from the
 * keyboard (or -Dapp.host.script, separated by ';'):
 *   tree | click ID_OR_TEXT [N] | longclick ID_OR_TEXT [N] | type ID TEXT | back | idle MS
 *   touch ID_OR_TEXT [FX FY] [MS] (a finger held MS ms at that point of the view, centre by default)
 *   swipe ID_OR_TEXT [N] left|right|up|down (a drag across the view) | shot FILE.png | quit
 *   location LAT LON (the device's position) | place LAT LON NAME (an address the geocoder knows)
 *   contact NAME PHONE (a contact in the phone book) | pick FILE (answers the app's gallery pick
 *   with that image, and the crop that follows it by writing the image to the crop's output)
 * N picks the Nth of the views that match, in the tree's order (by default the topmost one). The
 * app's toasts are printed as they show, what it asks of other apps ([app] asks another app), and
 * the images it saves for the gallery ([gallery] PATH).
 * Touches, swipes and the back key go through the window as a device sends them; the frames run
 * after each command. The permissions that the manifest asks for count as granted, as by a user
 * who allowed them.
 * Run with: mvn -q test-compile exec:exec@app
 */
package apphost;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import backend.StubServer;

import com.amap.api.services.core.SharedGeocoder;
import com.jalvotra.insurance.api.ApiUrls;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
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
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppHost {

    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<Address> places = new ArrayList<>();
    /** What the app asked of another app (a gallery pick, a crop), from which screen, not yet answered. */
    private Intent asked;
    private Activity asker;
    private int toastsShown;
    private int contacts;

    @Test
    public void run() throws Exception {
        StubServer server = StubServer.start(0);
        ApiUrls.baseUrl = server.baseUrl();
        System.out.println("[app] backend stand-in at " + server.baseUrl());
        Application app = RuntimeEnvironment.getApplication();
        String[] permissions = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
        shadowOf(app).grantPermissions(permissions);
        Robolectric.setupContentProvider(PhoneBook.class, ContactsContract.AUTHORITY);
        Robolectric.setupContentProvider(PhoneBook.class, MediaStore.AUTHORITY);
        // as the media scanner: an image that the app saves for the gallery, its path printed
        IntentFilter scan = new IntentFilter(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        scan.addDataScheme("file");
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                System.out.println("[gallery] " + intent.getData().getPath());
            }
        }, scan);
        String pkg = app.getPackageName();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
        start(launch);
        String script = System.getProperty("app.host.script");
        if (script == null || script.isEmpty()) {
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
            System.out.println("[app] commands: tree | click ID_OR_TEXT [N] | longclick ID_OR_TEXT [N] | type ID TEXT"
                    + " | touch ID_OR_TEXT [FX FY] [MS] | swipe ID_OR_TEXT [N] left|right|up|down | back | idle MS | shot FILE"
                    + " | location LAT LON | place LAT LON NAME | contact NAME PHONE | pick FILE | quit");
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
        List<Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        for (; toastsShown < toasts.size(); toastsShown++) {
            Toast toast = toasts.get(toastsShown);
            // a text toast has no view: its text is the shadow's own
            System.out.println("[toast] " + (toast.getView() != null ? texts(toast.getView()) : ReflectionHelpers.getField(shadowOf(toast), "text")));
        }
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
        if (next != null) {
            System.out.println("[app] asks another app: " + next.getAction());
            asked = next;
            asker = current;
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
            case "click":
            case "longclick": {
                String[] k = cmd.substring(w[0].length()).trim().split("\\s+(?=\\d+$)");
                View v = find(k[0], k.length > 1 ? Integer.parseInt(k[1]) : 0);
                if (v == null) break;
                // as a finger would: the view, or the nearest parent that takes the tap; a list's
                // row is its list's item
                while (!(w[0].equals("click") ? v.performClick() : v.performLongClick()) && v.getParent() instanceof View) {
                    if (v.getParent() instanceof AdapterView) {
                        AdapterView<?> list = (AdapterView<?>) v.getParent();
                        int position = list.getPositionForView(v);
                        if (w[0].equals("click")) list.performItemClick(v, position, list.getItemIdAtPosition(position));
                        break;
                    }
                    v = (View) v.getParent();
                }
                System.out.println("[app] " + w[0] + "ed " + k[0]);
                break;
            }
            case "touch": {
                String[] a = cmd.split("\\s+");
                View v = find(a[1], 0);
                if (v == null) break;
                float fx = a.length > 3 ? Float.parseFloat(a[2]) : 0.5f, fy = a.length > 3 ? Float.parseFloat(a[3]) : 0.5f;
                drag(v, fx, fy, fx, fy, a.length == 3 || a.length > 4 ? Long.parseLong(a[a.length - 1]) : 100);
                System.out.println("[app] touched " + a[1]);
                break;
            }
            case "swipe": {
                String[] a = cmd.split("\\s+");
                View v = find(a[1], a.length > 3 ? Integer.parseInt(a[2]) : 0);
                int i = Arrays.asList("left", "right", "up", "down").indexOf(a[a.length - 1]);
                if (v == null || i < 0) break;
                // a finger moved across the view from near one edge to near the other, along its
                // middle: left and up start at the far side
                float start = i % 2 == 0 ? 0.9f : 0.1f;
                drag(v, i < 2 ? start : 0.5f, i < 2 ? 0.5f : start, i < 2 ? 1 - start : 0.5f, i < 2 ? 0.5f : 1 - start, 300);
                System.out.println("[app] swiped " + a[1] + " " + a[a.length - 1]);
                break;
            }
            case "type": {
                View v = find(w[1], 0);
                if (v instanceof EditText) {
                    ((EditText) v).setText(w.length > 2 ? w[2] : "");
                    System.out.println("[app] typed into " + w[1]);
                } else {
                    System.out.println("[app] " + w[1] + " is not a text field");
                }
                break;
            }
            case "back": {
                // the key goes to the topmost window: a shown dialog or popup window, else the screen
                View window = roots().get(0);
                window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                break;
            }
            case "contact": {
                String[] c = cmd.split("\\s+");
                ContentValues row = new ContentValues();
                row.put(ContactsContract.Contacts._ID, ++contacts);
                row.put(ContactsContract.CommonDataKinds.Phone.CONTACT_ID, contacts);
                row.put(ContactsContract.Contacts.DISPLAY_NAME, c[1]);
                row.put(ContactsContract.CommonDataKinds.Phone.NUMBER, c[2]);
                RuntimeEnvironment.getApplication().getContentResolver().insert(ContactsContract.Contacts.CONTENT_URI, row);
                System.out.println("[app] contact " + c[1] + " " + c[2]);
                break;
            }
            case "pick": {
                File image = new File(cmd.substring(4).trim()).getAbsoluteFile();
                for (boolean crop = false; asked != null && (!crop || "com.android.camera.action.CROP".equals(asked.getAction())); crop = true) {
                    Intent answer = new Intent();
                    Uri output = asked.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
                    if (output != null) {
                        // a crop app writes the cropped image to the output it was given
                        Files.copy(image.toPath(), new File(output.getPath()).toPath(), StandardCopyOption.REPLACE_EXISTING);
                    } else {
                        // a gallery answers with its own Uri of the image, its file in the DATA column
                        ContentValues row = new ContentValues();
                        row.put(MediaStore.Images.Media.DATA, image.getPath());
                        answer.setData(RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row));
                    }
                    Intent request = asked;
                    asked = null;
                    shadowOf(asker).receiveResult(request, Activity.RESULT_OK, answer);
                    System.out.println("[app] answered " + request.getAction() + " with " + image);
                    pass(300);
                    settle();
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
                Bitmap b = frames();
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
        if (!stack.isEmpty()) frames();
        return !stack.isEmpty();
    }

    /**
     * Runs the frames of the topmost window: the drawing clock doesn't run here, so it is moved on
     * and the window drawn until nothing is left to draw (running animations, a pager turning
     * smoothly, rows sliding in). Returns the bitmap it was drawn into.
     */
    private Bitmap frames() throws Exception {
        View root = roots().get(0);
        Bitmap b = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Object attachInfo = ReflectionHelpers.getField(root, "mAttachInfo");
        for (int t = 0; t < 30 && attachInfo != null && (t == 0 || root.isDirty()); t++) {
            ReflectionHelpers.setField(attachInfo, "mDrawingTime", SystemClock.uptimeMillis());
            root.draw(new Canvas(b));
            pass(20);
        }
        settle();
        return b;
    }

    /**
     * A finger put down at (fx, fy) of the view's shown part (fractions of its width and height),
     * moved to (tx, ty) over ms milliseconds and lifted, sent through the view's window.
     */
    private static void drag(View v, float fx, float fy, float tx, float ty, long ms) throws InterruptedException {
        Rect r = new Rect();
        v.getGlobalVisibleRect(r);
        View window = v.getRootView();
        long down = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, r.left + fx * r.width(), r.top + fy * r.height(), 0));
        for (int i = 1; i <= 10; i++) {
            pass(ms / 10);
            float f = i / 10f;
            window.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), i < 10 ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP,
                    r.left + (fx + (tx - fx) * f) * r.width(), r.top + (fy + (ty - fy) * f) * r.height(), 0));
        }
    }

    /** Lets real time pass (network replies arrive on other threads) and the main looper follow. */
    private static void pass(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 50) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** The shown windows over the screen (dialogs, popup windows), topmost first, then the screen's own. */
    private List<View> roots() {
        View screen = top().get().getWindow().getDecorView();
        List<View> windows = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
        List<View> roots = new ArrayList<>();
        for (int i = windows.size() - 1; i >= 0 && windows.get(i) != screen; i--) {
            if (windows.get(i).isShown()) roots.add(windows.get(i));
        }
        roots.add(screen);
        return roots;
    }

    /**
     * A shown view by id name, else by its text, else by a part of its text: the nth of those in
     * the tree's order, or with n = 0 the last of them in the topmost window that has one.
     */
    private View find(String key, int n) {
        for (boolean part : new boolean[]{false, true}) {
            List<View> found = new ArrayList<>();
            View topmost = null;
            for (View root : roots()) {
                find(root, key, part, found);
                if (topmost == null && !found.isEmpty()) topmost = found.get(found.size() - 1);
            }
            if (n == 0 && topmost != null) return topmost;
            if (n > 0 && n <= found.size()) return found.get(n - 1);
        }
        System.out.println("[app] no view " + key + (n > 0 ? " " + n : ""));
        return null;
    }

    /** Shown and at least partly on the screen (not a pager's page aside). */
    private static boolean onScreen(View v) {
        return v.getVisibility() == View.VISIBLE && (v.getWidth() == 0 || v.getGlobalVisibleRect(new android.graphics.Rect()));
    }

    private static void find(View v, String key, boolean part, List<View> found) {
        if (!onScreen(v)) return;
        String text = v instanceof TextView ? ((TextView) v).getText().toString() : null;
        if (!part && key.equals(idName(v)) || text != null && (part ? text.contains(key) : text.equals(key))) found.add(v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) find(g.getChildAt(i), key, part, found);
        }
    }

    /** The texts shown in a view (a toast's), one after another. */
    private static String texts(View v) {
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        StringBuilder all = new StringBuilder();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            all.append(all.length() > 0 ? " " : "").append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return all.toString().trim();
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
