/*
 * Checks the bottom option sheet made by IosBottomDialog.Builder. Its window spans the full width
 * and is as tall as its rows, a picked option closes the sheet and runs its listener, and cancel
 * only closes it. The same dialog is shown twice, so a dismissed sheet can be shown again.
 */
package com.jalvotra.insurance.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.jalvotra.insurance.AppTestCase;
import com.jalvotra.insurance.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class IosBottomDialogTest extends AppTestCase {

    @Test
    public void optionClosesTheSheetThenRuns_cancelOnlyCloses() throws Exception {
        // Records picks in the order the listeners run; "[女]" after the cancel proves that cancel
        // added nothing.
        final List<String> picked = new ArrayList<>();
        IosBottomDialog.Builder builder = new IosBottomDialog.Builder(startMain());
        // Each pass of the loop captures its own final label, so each listener records its own
        // option.
        for (final String sex : new String[]{"男", "女"}) {
            builder.addOption(sex, new IosBottomDialog.OptionClickListener() {
                @Override
                public void onClick2() {
                    picked.add(sex);
                }
            });
        }
        IosBottomDialog dialog = builder.build();
        dialog.show();
        // a full-width sheet as tall as its rows
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, lp.width);
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, lp.height);
        LinearLayout options = dialog.findViewById(R.id.options_ll);
        // two options with a divider between them
        assertEquals(3, options.getChildCount());

        // withText finds the option row by its label.
        click(withText(options, "女"));
        assertFalse(dialog.isShowing());
        assertEquals("[女]", picked.toString());

        dialog.show();
        assertTrue(dialog.isShowing());
        click(dialog.findViewById(R.id.bottom_dialog_cancel_tv));
        assertFalse(dialog.isShowing());
        assertEquals("[女]", picked.toString());
    }
}
