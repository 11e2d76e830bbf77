/*
 * Checks the client page's filter menu. A tab click opens that tab's popup over the list behind a
 * visible mask, a second tab swaps the popup, and a click on the mask closes the menu. Views are
 * read by child index: the tab row is child 0 of the menu, and the content frame is child 2,
 * holding the mask at 1 and the popups at 2. A tab's text colour shows whether it is marked
 * checked.
 */
package com.jalvotra.insurance.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalvotra.insurance.AppTestCase;
import com.jalvotra.insurance.R;
import com.jalvotra.insurance.activities.MainActivity;

import org.junit.Test;

public class DropDownMenuTest extends AppTestCase {

    @Test
    public void clientFiltersDropOverTheListBehindAMask() throws Exception {
        MainActivity main = startMain();
        // Bottom-bar child 2 opens the page that holds the filter menu.
        click(((ViewGroup) main.findViewById(R.id.bottom_bar)).getChildAt(2));
        DropDownMenu menu = main.findViewById(R.id.dropDownMenu);
        ViewGroup tabs = (ViewGroup) menu.getChildAt(0);
        ViewGroup content = (ViewGroup) menu.getChildAt(2);
        View mask = content.getChildAt(1);
        ViewGroup popups = (ViewGroup) content.getChildAt(2);
        TextView clientTab = (TextView) tabs.getChildAt(0);
        // Tabs sit at even indices and popup i belongs to tab 2i: tab 2 opens popup 1 and tab 4
        // opens popup 2.
        TextView followTab = (TextView) tabs.getChildAt(2);
        // the client page marks its first filter as checked
        int checked = clientTab.getCurrentTextColor();
        assertNotEquals(checked, followTab.getCurrentTextColor());
        assertFalse(menu.isMenuShowing());

        click(followTab);
        assertTrue(menu.isMenuShowing());
        assertEquals(View.VISIBLE, mask.getVisibility());
        assertEquals(View.VISIBLE, popups.getChildAt(1).getVisibility());
        // The open tab takes the checked colour.
        assertEquals(checked, followTab.getCurrentTextColor());

        click(tabs.getChildAt(4));
        assertEquals(View.GONE, popups.getChildAt(1).getVisibility());
        assertEquals(View.VISIBLE, popups.getChildAt(2).getVisibility());

        click(mask);
        assertFalse(menu.isMenuShowing());
        assertEquals(View.GONE, popups.getVisibility());
        assertEquals(View.GONE, mask.getVisibility());
        // Once closed, the first filter keeps its checked mark while tab 4 loses it.
        assertEquals(checked, clientTab.getCurrentTextColor());
        assertNotEquals(checked, ((TextView) tabs.getChildAt(4)).getCurrentTextColor());
    }
}
