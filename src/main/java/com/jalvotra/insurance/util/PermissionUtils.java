/*
 * Requests runtime permissions from an activity or fragment and routes the result to one callback.
 * Only one request is held at a time: a second request overwrites the stored code and callback.
 * The host's onRequestPermissionsResult must forward to handleRequestPermissionsResult, which
 * matches the code, clears the pending state and reports granted only when every result is
 * granted. The settings helpers send the user to the app's details page.
 */
package com.jalvotra.insurance.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

/**
 * Job：运行时权限申请。已授予时直接回调 onGranted，否则申请并在结果到来时回调一次
 */
public class PermissionUtils {

    public interface PermissionCallback {
        void onGranted();

        void onDenied();
    }

    /**
     * Shared by all callers; -1 means no request is waiting.
     */
    private static int pendingCode = -1;
    private static PermissionCallback pendingCallback;

    public static void requestPermissions(Activity activity, int requestCode, String[] permissions, PermissionCallback callback) {
        if (hasPermissions(activity, permissions)) {
            // When everything is already granted, the callback runs at once and nothing is stored
            // or requested.
            callback.onGranted();
            return;
        }
        pendingCode = requestCode;
        pendingCallback = callback;
        // The result arrives later in the activity's onRequestPermissionsResult, which must pass
        // it to handleRequestPermissionsResult.
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    public static void requestPermissions(Fragment fragment, int requestCode, String[] permissions, PermissionCallback callback) {
        if (hasPermissions(fragment.getContext(), permissions)) {
            callback.onGranted();
            return;
        }
        pendingCode = requestCode;
        pendingCallback = callback;
        // The fragment form delivers the result to the fragment's own onRequestPermissionsResult.
        fragment.requestPermissions(permissions, requestCode);
    }

    public static void requestPermission(Activity activity, int requestCode, String[] permissions, PermissionCallback callback) {
        requestPermissions(activity, requestCode, permissions, callback);
    }

    public static void requestPermission(Fragment fragment, int requestCode, String[] permissions, PermissionCallback callback) {
        requestPermissions(fragment, requestCode, permissions, callback);
    }

    public static void request(Fragment fragment, int requestCode, String[] permissions, PermissionCallback callback) {
        requestPermissions(fragment, requestCode, permissions, callback);
    }

    /**
     * Called by both the activity and the fragment: a fragment's request reaches the activity
     * first with its index in the upper bits, so only the low 16 bits are compared, and the
     * callback is cleared after the first dispatch.
     */
    public static void handleRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // A fragment request with code 5 can reach the activity as 0x10005; masking gives 5, which
        // matches pendingCode.
        if (pendingCallback == null || (requestCode & 0xffff) != pendingCode) {
            return;
        }
        PermissionCallback callback = pendingCallback;
        // Cleared before dispatch, so a repeat delivery is ignored and a callback that starts a
        // new request stores fresh state.
        pendingCallback = null;
        pendingCode = -1;
        // An empty grantResults, which the system delivers when a request is interrupted, counts
        // as denied.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            callback.onGranted();
        } else {
            callback.onDenied();
        }
    }

    private static boolean hasPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            // Stops at the first permission not granted; an empty array counts as all granted.
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static void openAppSettings(Context context) {
        // A package: URI opens this app's own page in the system settings.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        // NEW_TASK is needed when the context is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void openSettings(Context context) {
        openAppSettings(context);
    }

    public static void showDeniedTip(Activity activity) {
        ToastUtils.makeToast(activity, "权限被拒绝，请在设置中开启").show();
    }
}
