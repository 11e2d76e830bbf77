/*
 * Checks the editor dialog made by EditorDialogBuilder. setInputType(0) gives a number field,
 * setMaxLength(3) cuts typed text to three characters, OK on empty input shows a toast without
 * calling the listener, and the cancel button stays hidden when no cancel is set.
 */
package com.jalvotra.insurance.widget.iosdialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jalvotra.insurance.AppTestCase;
import com.jalvotra.insurance.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class EditorDialogTest extends AppTestCase {

    @Test
    public void numberInputIsCutToItsLength_emptyInputIsRefused() throws Exception {
        final String[] entered = new String[1];
        // Input type 0 gives TYPE_CLASS_NUMBER, as asserted below.
        new EditorDialogBuilder(startMain()).setTitle("自定义提醒").setHint("请输入天数").setInputType(0)
                .setMaxLength(3).setUnit("天")
                .setOk("确定", new EditorConfirmListener() {
                    @Override
                    public void onConfirm(EditorDialog dialog, String content) {
                        entered[0] = content;
                        // The listener closes the dialog itself.
                        dialog.dismiss();
                    }
                }).build().show();
        // build().show() keeps no reference, so the dialog is fetched as the one shown last.
        Dialog shown = ShadowDialog.getLatestDialog();
        EditText input = shown.findViewById(R.id.editor_content);
        assertEquals("自定义提醒", ((TextView) shown.findViewById(R.id.title)).getText().toString());
        assertEquals("天", ((TextView) shown.findViewById(R.id.unit)).getText().toString());
        assertEquals(InputType.TYPE_CLASS_NUMBER, input.getInputType());
        assertEquals(View.GONE, shown.findViewById(R.id.cancel).getVisibility());

        click(shown.findViewById(R.id.ok));
        // Empty input is refused before the listener runs, so entered stays null.
        assertNull(entered[0]);
        assertEquals("您还没有输入", toastText());

        input.setText("12345");
        // The length filter keeps "123" and drops the characters past the third.
        assertEquals("123", input.getText().toString());
        click(shown.findViewById(R.id.ok));
        assertEquals("123", entered[0]);
    }
}
