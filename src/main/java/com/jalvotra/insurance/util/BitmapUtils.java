/*
 * Draws a view's current appearance onto a new bitmap of the same size.
 */
package com.jalvotra.insurance.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * Job：把 View 画成 Bitmap
 */
public class BitmapUtils {

    public static Bitmap getViewBitmap(View view) {
        // Width and height are raised to at least 1, because createBitmap rejects a zero size.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
