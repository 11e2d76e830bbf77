package com.jalvotra.insurance.fragment.schedule;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jalvotra.insurance.AppTestCase;
import com.jalvotra.insurance.R;
import com.jalvotra.insurance.activities.MainActivity;
import com.jalvotra.insurance.fragment.HomeFragment;
import com.jalvotra.insurance.fragment.ScheduleFragment;
import com.jalvotra.insurance.widget.PickTimeView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The schedule tests' shared steps: a signed-in user's data seeded through the stand-in the way
 * the other screens send it, and the schedule tab opened from the start.
 */
@Config(qualifiers = "w360dp-h720dp")
public abstract class ScheduleTestCase extends AppTestCase {

    protected static final SimpleDateFormat DAY = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

    /** A day this many days from today, "yyyy-MM-dd". */
    protected static String day(int fromToday) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, fromToday);
        return DAY.format(c.getTime());
    }

    protected static String today() {
        return DAY.format(new Date());
    }

    /** A planned visit (status 0) as the create screen sends it; returns its id. */
    protected long seedVisit(String name, String type, String visitDate) throws Exception {
        return json(post("visit/addVisit.do", "{\"token\":\"" + token + "\",\"name\":\"" + name
                + "\",\"visitTepyName\":\"" + type + "\",\"visitDate\":\"" + visitDate
                + "\",\"remindTime\":\"日程开始时\",\"remindDate\":\"" + visitDate + "\"}")).get("id").getAsLong();
    }

    /** One visit as the server keeps it. */
    protected JsonObject visit(long id) throws Exception {
        return postAs("visit/selectVisitByName.do", "\"id\":" + id).getAsJsonObject("data");
    }

    /** A client with one reminder noticed on the given day, as the client screens send them. */
    protected long seedRemind(String client, String matter, String remindName, String date) throws Exception {
        long clientId = addClient(client, "");
        post("client/addClientRemind.do", "[{\"token\":\"" + token + "\",\"clientId\":" + clientId
                + ",\"matter\":\"" + matter + "\",\"remindName\":\"" + remindName + "\",\"time\":\"" + date
                + "\",\"remindTime\":\"当天\",\"remindDate\":\"" + date + "\",\"status\":1}]");
        for (JsonObject r : reminds()) {
            if (client.equals(r.get("name").getAsString())) return r.get("id").getAsLong();
        }
        throw new AssertionError("no reminder for " + client);
    }

    /** Every reminder of the user, as the message list reads them. */
    protected List<JsonObject> reminds() throws Exception {
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement day : json(post("client/selectRemindListAll.do", "{\"token\":\"" + token + "\"}"))
                .getAsJsonArray("data")) {
            for (JsonElement r : day.getAsJsonObject().getAsJsonArray("list")) all.add(r.getAsJsonObject());
        }
        return all;
    }

    private final List<ActivityController<? extends Activity>> screens = new ArrayList<>();

    /**
     * As startNext, but the screens the app finished meanwhile are paused and destroyed first, as
     * the system does before the next one comes up.
     */
    protected <T extends Activity> T startScreen(Class<T> cls) throws Exception {
        for (ActivityController<? extends Activity> screen : screens) {
            if (screen.get().isFinishing() && !screen.get().isDestroyed()) screen.pause().stop().destroy();
        }
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        ActivityController<T> screen = Robolectric.buildActivity(cls, intent).setup();
        screens.add(screen);
        pass(500);
        return screen.get();
    }

    /** Starts the app and taps the 日程 tab; the tab's first load has come back. */
    protected ScheduleFragment openScheduleTab(MainActivity main) throws Exception {
        tapTab(main, "日程");
        pass(500);
        ScheduleFragment tab = childOf(main.findFragmentByClass(HomeFragment.class), ScheduleFragment.class);
        if (tab == null) throw new AssertionError("no schedule tab");
        return tab;
    }

    /** The calendar's cell for a "yyyy-MM-dd" day of the shown month. */
    protected static TextView cell(View root, String day) {
        String key = day.replace("-", "");
        ViewGroup calendar = root.findViewById(R.id.calendar_view);
        for (int r = 1; r < calendar.getChildCount(); r++) {
            ViewGroup row = (ViewGroup) calendar.getChildAt(r);
            for (int c = 0; c < row.getChildCount(); c++) {
                View cell = row.getChildAt(c);
                if (key.equals(String.valueOf(cell.getTag()))) return (TextView) cell;
            }
        }
        throw new AssertionError("no cell " + day);
    }

    /** The shown view with this id: fragments under the top one keep their views. */
    protected static View shown(View root, int id) {
        if (root.getId() == id && root.isShown()) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = shown(((ViewGroup) root).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The selected day's list. */
    protected static RecyclerView dayList(View root) {
        return root.findViewById(R.id.recyclerView);
    }

    /** The row at this position, scrolled into view. */
    protected static View row(RecyclerView list, int position) throws InterruptedException {
        list.scrollToPosition(position);
        pass(40);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /**
     * Draws the screen frame by frame while time passes, as the display does (each frame with its
     * own drawing time): layout animations run only while their views are drawn.
     */
    protected static void drawFor(View root, long millis) throws InterruptedException {
        Canvas canvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        Object attachInfo = ReflectionHelpers.getField(root, "mAttachInfo");
        for (long t = 0; t < millis; t += 20) {
            ReflectionHelpers.setField(attachInfo, "mDrawingTime", SystemClock.uptimeMillis());
            root.draw(canvas);
            pass(20);
        }
    }

    protected static String rowText(RecyclerView list, int position, int id) throws InterruptedException {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    /** Rolls the create screen's time wheels to hour:minute, as a user's scroll does. */
    protected static void pickTime(View root, int hour, int minute) {
        PickTimeView pick = root.findViewById(R.id.pick_time);
        NumberPicker hours = (NumberPicker) pick.getChildAt(0);
        NumberPicker minutes = (NumberPicker) pick.getChildAt(2);
        hours.setValue(hour);
        minutes.setValue(minute);
        pick.onValueChange(minutes, 0, minute);
    }

}
