/*
 * Checks the splash screen's two paths, chosen by the is_show_guide preference. On a first run it
 * shows a four-page guide whose jump button sets the flag, finishes the splash and opens
 * MainActivity on the home page. Once the flag is set, the guide is skipped and MainActivity is
 * started directly.
 */
package com.jalvotra.insurance.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.jalvotra.insurance.AppTestCase;
import com.jalvotra.insurance.R;
import com.jalvotra.insurance.fragment.Guide3Fragment;
import com.jalvotra.insurance.fragment.HomeFragment;
import com.jalvotra.insurance.util.PreferenceStore;
import com.jalvotra.insurance.widget.BottomBar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class SplashActivityTest extends AppTestCase {

    @Test
    public void firstRunShowsGuideThenHome() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The version label is expected to read "V1.0.0".
        assertEquals("V1.0.0", ((TextView) splash.findViewById(R.id.version_tv)).getText().toString());
        // Both tests run pass(2100) before they look for the guide or for the started activity.
        pass(2100);
        assertNotNull(splash.findFragmentByClass(Guide3Fragment.class));
        ViewPager pager = splash.findViewById(R.id.view_pager);
        assertEquals(4, pager.getAdapter().getCount());

        click(splash.findViewById(R.id.jump_btn));
        assertTrue(splash.isFinishing());
        // Jumping stores the flag, so the next launch takes the path tested in
        // laterRunGoesStraightHome.
        assertTrue(PreferenceStore.getBoolean("is_show_guide", false));
        MainActivity main = startNext(MainActivity.class);
        assertNotNull(main.findFragmentByClass(HomeFragment.class));
        // The main screen that follows has four bottom tabs.
        assertEquals(4, ((BottomBar) main.findViewById(R.id.bottom_bar)).getChildCount());
    }

    @Test
    public void laterRunGoesStraightHome() throws Exception {
        // The flag has to be set before the activity is built, because it decides which path the
        // splash takes.
        PreferenceStore.setBoolean("is_show_guide", true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        pass(2100);
        assertNull(splash.findFragmentByClass(Guide3Fragment.class));
        assertTrue(splash.isFinishing());
        // The next started activity is MainActivity, and no guide fragment was added.
        assertEquals(MainActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
