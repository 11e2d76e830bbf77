/*
 * Draws app content under the status bar. setTranslucent picks the window flags by platform level,
 * and setTransparent is its alpha-0 case. applyTo runs setTransparent, hides the fake status bar
 * view if the window has one, then moves the given view down by the bar height. A tag on that view
 * records the move, so repeated applyTo calls on the same view add the height only once.
 */
package com.app.ids;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Makes the status bar transparent or translucent over the activity's content; applyTo also
 * pushes the given view (a title bar) down by the status bar's height, once.
 */
public class StatusBarHelper {

    /**
     * On Lollipop and later, alpha 0 gives a fully clear bar; older platforms get the system
     * translucent bar either way.
     */
    public static void setTransparent(Activity activity) {
        setTranslucent(activity, 0);
    }

    /**
     * Lays the content out under the status bar and gives the bar black at the given alpha
     * (0-255).
     */
    public static void setTranslucent(Activity activity, int alpha) {
        Window window = activity.getWindow();
        // On Lollipop and later the translucent flag is cleared so setStatusBarColor takes effect,
        // and the layout flags keep the content under the bar; older platforms ignore alpha.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            View decor = window.getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            // Example: alpha 128 gives black at about half opacity, and 0 gives no tint at all.
            window.setStatusBarColor(Color.argb(alpha, 0, 0, 0));
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    public static void applyTo(Activity activity, View needOffsetView) {
        setTransparent(activity);
        Window window = activity.getWindow();
        View fake = window.getDecorView().findViewById(ResourceIds.Id.statusbarutil_fake_status_bar_view);
        if (fake != null) {
            fake.setVisibility(View.GONE);
        }
        if (needOffsetView != null && needOffsetView.getTag(ResourceIds.Id.statusbarutil_translucent_view) == null) {
            int height = getStatusBarHeight(activity);
            ViewGroup.LayoutParams params = needOffsetView.getLayoutParams();
            // A view whose parent supports margins gets a larger top margin; any other view gets
            // extra top padding, which pushes its content down instead of moving the view.
            if (params instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) params).topMargin += height;
                needOffsetView.setLayoutParams(params);
            } else {
                needOffsetView.setPadding(needOffsetView.getPaddingLeft(), needOffsetView.getPaddingTop() + height,
                        needOffsetView.getPaddingRight(), needOffsetView.getPaddingBottom());
            }
            needOffsetView.setTag(ResourceIds.Id.statusbarutil_translucent_view, true);
        }
    }

    private static int getStatusBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Returns 0 when the platform dimension is not found, and applyTo then shifts nothing.
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }
}
