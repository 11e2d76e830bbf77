/*
 * Checks the date and time picker dialog. OK sends the picked time in a display form and a
 * year-month-day form, then the dialog slides away and its fragment is removed, while cancel
 * removes it without a call. The listener is set after show, which works because it is called only
 * on OK.
 */
package com.jalvotra.insurance.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.NumberPicker;

import com.jalvotra.insurance.AppTestCase;
import com.jalvotra.insurance.R;
import com.jalvotra.insurance.activities.MainActivity;

import java.text.SimpleDateFormat;

import org.junit.Test;

public class SelectDateDialogTest extends AppTestCase {

    @Test
    public void okSendsThePickedTimeThenSlidesAway_cancelSendsNothing() throws Exception {
        MainActivity main = startMain();
        // Parsed in the default time zone, so the picker shows 14:00 and the minute wheel starts
        // at 0.
        long start = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse("2024-03-05 14:00").getTime();
        final String[] picked = new String[2];
        SelectDateDialog dialog = SelectDateDialog.newInstance(start);
        dialog.show(main.getSupportFragmentManager(), "dialog");
        dialog.setListener(new SelectDateDialog.OnDateSelectedListener() {
            @Override
            public void onDateSelected(String showWithTime, String isoWithTime) {
                picked[0] = showWithTime;
                picked[1] = isoWithTime;
            }
        });
        pass(100);
        View content = dialog.getView();
        PickTimeView pickTime = content.findViewById(R.id.pick_time);
        // The third child of PickTimeView is the minute wheel.
        NumberPicker minutes = (NumberPicker) pickTime.getChildAt(2);
        assertEquals(0, minutes.getValue());
        // what a scroll of the minute wheel reports
        minutes.setValue(30);
        // NumberPicker.setValue does not call the change listener, so the change is passed on by
        // hand: 0 to 30 turns 14:00 into 14:30.
        pickTime.onValueChange(minutes, 0, 30);

        click(content.findViewById(R.id.ok));
        assertEquals("2024年03月05日 14:30", picked[0]);
        assertEquals("2024-03-05 14:30", picked[1]);
        // The 400 ms cover the slide-out, after which no fragment has the tag any longer.
        pass(400);
        assertNull(main.getSupportFragmentManager().findFragmentByTag("dialog"));

        picked[0] = null;
        // A new instance under the same tag, since the first one has been removed.
        dialog = SelectDateDialog.newInstance(start);
        dialog.show(main.getSupportFragmentManager(), "dialog");
        pass(100);
        assertTrue(dialog.getDialog().isShowing());
        click(dialog.getView().findViewById(R.id.cancel));
        pass(400);
        assertFalse(dialog.isAdded());
        assertNull(picked[0]);
    }
}
