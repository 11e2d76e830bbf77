/*
 * Checks the centred confirm dialog made by IosCenterDialogBuilder. With a title, a cancel and an
 * OK, all of them show and OK runs only its own listener. With just a subtitle and an OK whose
 * listener is null, the dialog still shows, and its title area, cancel button and separator are
 * hidden.
 */
package com.jalvotra.insurance.widget.iosdialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.jalvotra.insurance.AppTestCase;
import com.jalvotra.insurance.R;
import com.jalvotra.insurance.activities.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class IosCenterDialogTest extends AppTestCase {

    @Test
    public void confirmRunsTheCallersChoice_noCancelOrTitleHidesThem() throws Exception {
        MainActivity main = startMain();
        final String[] chosen = new String[1];
        new IosCenterDialogBuilder(main).setTitle("提示").setSubtitle("确定退出登录吗？")
                .setCancel("取消", new IosCenterDialogListener() {
                    @Override
                    public void onClick(IosCenterDialog dialog) {
                        chosen[0] = "cancel";
                        // Each listener dismisses the dialog itself; the dialog closes only
                        // because the listener does so.
                        dialog.dismiss();
                    }
                })
                .setOk("确定", new IosCenterDialogListener() {
                    @Override
                    public void onClick(IosCenterDialog dialog) {
                        chosen[0] = "ok";
                        dialog.dismiss();
                    }
                }).build().show();
        // The dialog is fetched as the one shown last, because build().show() keeps no reference.
        Dialog shown = ShadowDialog.getLatestDialog();
        assertEquals("确定退出登录吗？", ((TextView) shown.findViewById(R.id.subtitle)).getText().toString());
        assertEquals(View.VISIBLE, shown.findViewById(R.id.title_layout).getVisibility());
        assertEquals("取消", ((TextView) shown.findViewById(R.id.dialogButtonNO)).getText().toString());
        click(shown.findViewById(R.id.dialogButtonOK));
        assertEquals("ok", chosen[0]);
        // Closed because the OK listener called dismiss, and chosen stays "ok", so cancel did not
        // run.
        assertFalse(shown.isShowing());

        // A null listener for OK is accepted, and the dialog still shows.
        new IosCenterDialogBuilder(main).setSubtitle("已发送").setOk("知道了", null).build().show();
        shown = ShadowDialog.getLatestDialog();
        assertTrue(shown.isShowing());
        assertEquals(View.GONE, shown.findViewById(R.id.title_layout).getVisibility());
        assertEquals(View.GONE, shown.findViewById(R.id.dialogButtonNO).getVisibility());
        // The separator is hidden along with cancel, since only one button is left.
        assertEquals(View.GONE, shown.findViewById(R.id.separator).getVisibility());
        assertEquals("知道了", ((TextView) shown.findViewById(R.id.dialogButtonOK)).getText().toString());
    }
}
