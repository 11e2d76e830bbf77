/*
 * Drives the home screen's four work tiles through Robolectric. For a signed-in user, the first
 * tap on each tile starts the guide activity, whose bundle carries a type of 1 to 4 in tile order.
 * A second tap starts nothing and moves the home pager to that tile's page. For a logged-out user,
 * any tile starts the register activity and leaves the pager on its first page. Started activities
 * are read one at a time from the application shadow's queue, so each check consumes the intent it
 * inspects.
 */
package com.jalvotra.insurance.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalvotra.insurance.AppTestCase;
import com.jalvotra.insurance.R;
import com.jalvotra.insurance.activities.MainActivity;
import com.jalvotra.insurance.activities.RegisterActivity;
import com.jalvotra.insurance.fragment.schedule.ScheduleMessageFragment;
import com.jalvotra.insurance.fragment.work.WorkGuideActivity;
import com.jalvotra.insurance.util.PreferenceStore;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class WorkFragmentTest extends AppTestCase {

    /** The activity the app last asked for, or null. */
    private static Intent nextStarted() {
        // Each call takes the next queued intent off the queue. A later call sees the following
        // one, or null once the queue is empty; the null check after the second tap relies on
        // this.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void tilesShowTheirGuideOnceThenOpenTheirPage() throws Exception {
        signIn("13800000001", "张三");
        MainActivity main = startMain();
        // The header must equal today formatted with this exact pattern in the default locale, so
        // any change to the app's date pattern fails here.
        assertEquals(new SimpleDateFormat("EEE MM月dd日").format(new Date()),
                ((TextView) main.findViewById(R.id.date_tv)).getText().toString());
        ViewPager pager = main.findViewById(R.id.home_view_pager);
        int[] tiles = {R.id.schedule_wsv, R.id.client_wsv, R.id.team_wsv, R.id.remind_wsv};
        // schedule, client and me pages; the reminders open over the home screen
        int[] pages = {1, 2, 3, 0};
        // The guide type is i + 1, so the schedule tile sends 1 and the reminder tile sends 4,
        // while pages[i] is the pager item its second tap must select.
        for (int i = 0; i < tiles.length; i++) {
            // Each iteration first taps the bottom bar's first child to return to the home page,
            // because the previous iteration's second tap left the pager elsewhere.
            click(((ViewGroup) main.findViewById(R.id.bottom_bar)).getChildAt(0));
            click(main.findViewById(tiles[i]));
            Intent guide = nextStarted();
            assertEquals(WorkGuideActivity.class.getName(), guide.getComponent().getClassName());
            assertEquals(i + 1, guide.getBundleExtra("guide").getInt("type"));

            // The guide must appear once per tile rather than once per screen: this same tile now
            // starts nothing, even though earlier tiles already showed their guides.
            click(main.findViewById(tiles[i]));
            assertNull(nextStarted());
            assertEquals(pages[i], pager.getCurrentItem());
        }
        assertNotNull(main.findFragmentByClass(ScheduleMessageFragment.class));
        // Once all four guides have been seen, this preference flag is expected to be stored as
        // true.
        assertTrue(PreferenceStore.getBoolean("work_guid_notice", false));
    }

    @Test
    public void loggedOutTileOpensTheLogin() throws Exception {
        MainActivity main = startMain();
        for (int tile : new int[]{R.id.schedule_wsv, R.id.client_wsv, R.id.team_wsv, R.id.remind_wsv}) {
            click(main.findViewById(tile));
            assertEquals(RegisterActivity.class.getName(), nextStarted().getComponent().getClassName());
        }
        assertEquals(0, ((ViewPager) main.findViewById(R.id.home_view_pager)).getCurrentItem());
    }
}
