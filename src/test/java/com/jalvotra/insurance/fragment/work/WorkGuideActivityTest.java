/*
 * Checks the guide screens opened from the work tab's four tiles. For each tile the guide must
 * show its title and load its own bundled HTML page, and that file is read from the assets to make
 * sure it holds an h2 heading. The go button then either closes the guide and moves the home pager
 * to the matching page, or, for reminders, puts the reminder list inside the guide. A second test
 * checks that the back button only closes the guide and still records that the client guide was
 * seen.
 */
package com.jalvotra.insurance.fragment.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.jalvotra.insurance.AppTestCase;
import com.jalvotra.insurance.R;
import com.jalvotra.insurance.activities.MainActivity;
import com.jalvotra.insurance.fragment.schedule.ScheduleMessageFragment;
import com.jalvotra.insurance.util.PreferenceStore;

import java.io.InputStream;
import java.util.Scanner;

import org.junit.Test;

public class WorkGuideActivityTest extends AppTestCase {

    /**
     * TILES, TITLES and PAGES are parallel: index i of each belongs to the same tile.
     */
    private static final int[] TILES = {R.id.schedule_wsv, R.id.client_wsv, R.id.team_wsv, R.id.remind_wsv};
    private static final String[] TITLES = {"日程安排", "客户管理", "团队管理", "通知管理"};
    private static final String[] PAGES = {"schedule", "client_management", "team_management", "smart_reminder"};

    /** Opens the work tab, taps the tile and returns the guide it starts. */
    private WorkGuideActivity openGuide(MainActivity main, int tile) throws Exception {
        // Child 0 of the bottom bar is the work tab, where the tiles live.
        click(((ViewGroup) main.findViewById(R.id.bottom_bar)).getChildAt(0));
        click(main.findViewById(tile));
        return startNext(WorkGuideActivity.class);
    }

    @Test
    public void guidePagesShowTheirHtmlAndGoOn() throws Exception {
        signIn("13800000005", "张三");
        MainActivity main = startMain();
        ViewPager pager = main.findViewById(R.id.home_view_pager);
        for (int i = 0; i < TILES.length; i++) {
            WorkGuideActivity guide = openGuide(main, TILES[i]);
            assertEquals(TITLES[i], ((TextView) guide.findViewById(R.id.title)).getText().toString());
            String url = shadowOf((WebView) guide.findViewById(R.id.content_wv)).getLastLoadedUrl();
            assertEquals("file:///android_asset/web/html/" + PAGES[i] + ".html", url);
            // Strips the asset URL prefix to get the path the asset manager opens.
            try (InputStream page = guide.getAssets().open(url.substring("file:///android_asset/".length()))) {
                // The \A delimiter makes the scanner return the whole page as one token.
                assertTrue(new Scanner(page, "UTF-8").useDelimiter("\\A").next().contains("</h2>"));
            }

            click(guide.findViewById(R.id.go_tv));
            if (i < 3) {
                // schedule, client and me pages of the home screen
                assertTrue(guide.isFinishing());
                // The first three tiles move the home pager to pages 1, 2 and 3 in turn.
                assertEquals(i + 1, pager.getCurrentItem());
            } else {
                // the reminders open in the guide's place; their back closes the guide
                assertFalse(guide.isFinishing());
                ScheduleMessageFragment messages = (ScheduleMessageFragment) guide.getSupportFragmentManager()
                        .findFragmentById(R.id.content_fl);
                click(messages.getView().findViewById(R.id.back));
                assertTrue(guide.isFinishing());
            }
        }
    }

    @Test
    public void guideBackOnlyCloses() throws Exception {
        signIn("13800000006", "张三");
        MainActivity main = startMain();
        WorkGuideActivity guide = openGuide(main, R.id.client_wsv);
        click(guide.findViewById(R.id.back));
        assertTrue(guide.isFinishing());
        // The pager stays on page 0, and the client guide's seen flag is stored even though go was
        // never tapped.
        assertEquals(0, ((ViewPager) main.findViewById(R.id.home_view_pager)).getCurrentItem());
        assertTrue(PreferenceStore.getBoolean("work_guid_client", false));
    }
}
