/*
 * Checks the home screen's paging through the bottom bar and through Counter events on the default
 * EventBus, then the order in which back acts. Taps and Counter posts both move home_view_pager.
 * Counter 4 also clears a preference and opens a dialog. Back first pops a pushed fragment and
 * only then moves the task to the background.
 */
package com.jalvotra.insurance.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;

import com.jalvotra.insurance.AppTestCase;
import com.jalvotra.insurance.R;
import com.jalvotra.insurance.activities.MainActivity;
import com.jalvotra.insurance.event.Counter;
import com.jalvotra.insurance.fragment.schedule.ScheduleMessageFragment;
import com.jalvotra.insurance.util.PreferenceStore;
import com.jalvotra.insurance.widget.BottomBar;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class HomeFragmentTest extends AppTestCase {

    @Test
    public void tabsByTapAndByCounterEvents() throws Exception {
        signIn("13800000001", "张三");
        MainActivity main = startMain();
        BottomBar bar = main.findViewById(R.id.bottom_bar);
        ViewPager pager = main.findViewById(R.id.home_view_pager);
        // The pager starts on page 0.
        assertEquals(0, pager.getCurrentItem());

        // 工作, 日程, 客户, 我的 by tap
        for (int tab : new int[]{3, 2, 1, 0}) {
            // Tapping from the last tab down to the first changes the page on every tap, and the
            // tapped child is selected.
            click(bar.getChildAt(tab));
            assertEquals(tab, pager.getCurrentItem());
            assertTrue(bar.getChildAt(tab).isSelected());
        }

        // Counter 1 schedule, 2 client, 3 me, 4 schedule with its create dialog, 0 ignored
        post(new Counter(2));
        assertEquals(2, pager.getCurrentItem());
        post(new Counter(3));
        assertEquals(3, pager.getCurrentItem());
        post(new Counter(1));
        assertEquals(1, pager.getCurrentItem());
        post(new Counter(0));
        assertEquals(1, pager.getCurrentItem());
        // Going to page 0 first means Counter 4 has to move the pager back to page 1.
        click(bar.getChildAt(0));
        post(new Counter(4));
        assertEquals(1, pager.getCurrentItem());
        // the schedule page took the flag and opened its create dialog
        assertFalse(PreferenceStore.getBoolean("work_to_creates_chedule", true));
        // The key must be stored as false, since the default passed is true, and the latest dialog
        // holds item1.
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.item1));

        // Counter 5 is the guide's own: home pushes no messages screen for it
        post(new Counter(5));
        assertNull(main.findFragmentByClass(ScheduleMessageFragment.class));
    }

    @Test
    public void backLeavesTheAppFromTheRoot() throws Exception {
        MainActivity main = startMain();
        // A fragment is pushed through HomeFragment.startFragment so that back has something to
        // pop.
        main.findFragmentByClass(HomeFragment.class).startFragment(new ScheduleMessageFragment());
        pass(300);
        assertNotNull(main.findFragmentByClass(ScheduleMessageFragment.class));

        // a pushed screen goes first, then the root page sends the app to the background
        main.onBackPressed();
        pass(500);
        assertNull(main.findFragmentByClass(ScheduleMessageFragment.class));
        // The first back only pops the pushed fragment; the task stays in front.
        assertFalse(shadowOf(main).isTaskMovedToBack());
        main.onBackPressed();
        pass(100);
        assertTrue(shadowOf(main).isTaskMovedToBack());
    }

    /**
     * Every post is followed by pass(300) before the pager or fragments are read.
     */
    private static void post(Counter counter) throws InterruptedException {
        EventBus.getDefault().post(counter);
        pass(300);
    }
}
