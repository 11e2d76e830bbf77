/*
 * Caps an editable's length by deleting whatever runs past maxLength after each edit.
 */
package com.jalvotra.insurance.util;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Job：输入框字数限制，超出部分截掉
 */
public class LengthLimitWatcher implements TextWatcher {

    private final int maxLength;

    public LengthLimitWatcher(int maxLength) {
        this.maxLength = maxLength;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() > maxLength) {
            // The deletion calls afterTextChanged again, but the length then equals maxLength, so
            // it stops; pasting 8 characters with a maximum of 5 keeps the first 5.
            s.delete(maxLength, s.length());
        }
    }
}
