/*
 * Keeps text within the EditText's maxLines by removing surplus newline characters after each
 * edit.
 */
package com.jalvotra.insurance.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Job：输入框行数限制，超出 maxLines 的换行被删掉
 */
public class LineLimitWatcher implements TextWatcher {

    private final EditText editText;

    public LineLimitWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        int maxLines = editText.getMaxLines();
        // A non-positive value or Integer.MAX_VALUE is treated as having no line limit.
        if (maxLines <= 0 || maxLines == Integer.MAX_VALUE) {
            return;
        }
        int lines = 1;
        for (int i = 0; i < s.length(); i++) {
            // Only newlines are counted, not wrapped lines; with maxLines 2, "a\nb\nc" loses its
            // second newline and becomes "a\nbc".
            if (s.charAt(i) == '\n' && ++lines > maxLines) {
                s.delete(i, i + 1);
                // Stepping back re-checks the character that moved into position i.
                i--;
            }
        }
    }
}
