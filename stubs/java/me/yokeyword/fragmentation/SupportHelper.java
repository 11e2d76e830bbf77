/*
 * Stand-in for Fragmentation's SupportHelper (me.yokeyword:fragmentation 1.x), which no registry
 * here serves: shows and hides the soft keyboard through the InputMethodManager.
 */
package me.yokeyword.fragmentation;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class SupportHelper {

    /**
     * Focuses the view and shows the keyboard for it once the view is attached.
     */
    public static void showSoftInput(final View view) {
        if (view == null) {
            return;
        }
        view.requestFocus();
        view.post(new Runnable() {
            @Override
            public void run() {
                view.requestFocus();
                inputMethodManager(view).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
            }
        });
    }

    public static void hideSoftInput(View view) {
        if (view == null) {
            return;
        }
        inputMethodManager(view).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    private static InputMethodManager inputMethodManager(View view) {
        return (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
