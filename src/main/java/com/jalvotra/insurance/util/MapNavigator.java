/*
 * Checks whether each of three map apps is installed and opens one of them with a route between a
 * start and an end point. Each app gets its own URI scheme and parameter layout, and the intent is
 * tied to that app's package, so only that app can receive it. The shorter-named installed methods
 * and the navigate methods simply delegate to the is and open methods.
 */
package com.jalvotra.insurance.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.jalvotra.insurance.App;

/**
 * Job：调起已安装的地图应用（高德、百度、腾讯）规划路线
 */
public class MapNavigator {

    private static final String AMAP = "com.autonavi.minimap";
    private static final String BAIDU = "com.baidu.BaiduMap";
    private static final String TENCENT = "com.tencent.map";

    /**
     * getPackageInfo throws NameNotFoundException for an absent package; any other return counts
     * as installed, and the application instance supplies the package manager, so no context is
     * needed.
     */
    private static boolean installed(String pkg) {
        try {
            App.getInstance().getPackageManager().getPackageInfo(pkg, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isAmapInstalled() {
        return installed(AMAP);
    }

    public static boolean isBaiduInstalled() {
        return installed(BAIDU);
    }

    public static boolean isTencentInstalled() {
        return installed(TENCENT);
    }

    public static boolean amapInstalled() {
        return isAmapInstalled();
    }

    public static boolean baiduInstalled() {
        return isBaiduInstalled();
    }

    public static boolean tencentInstalled() {
        return isTencentInstalled();
    }

    private static void open(Context context, String pkg, String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.setPackage(pkg);
        // NEW_TASK lets a non-activity context, such as the application, start the map activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Throws ActivityNotFoundException when the app is missing or cannot handle the URI, so
        // check the matching installed method first.
        context.startActivity(intent);
    }

    public static void openAmap(Context context, double fromLat, double fromLon, String fromName, double toLat, double toLon, String toName) {
        // Coordinates are appended with Double's toString and names are URI-encoded, so a start
        // named "A B" becomes sname=A%20B.
        open(context, AMAP, "amapuri://route/plan/?sourceApplication=insurance&slat=" + fromLat + "&slon=" + fromLon
                + "&sname=" + Uri.encode(fromName) + "&dlat=" + toLat + "&dlon=" + toLon + "&dname=" + Uri.encode(toName) + "&dev=0&t=0");
    }

    public static void openBaidu(Context context, double fromLat, double fromLon, String fromName, double toLat, double toLon, String toName) {
        // Each point is packed as latlng:lat,lon|name:...; coord_type declares the coordinates as
        // GCJ-02, and the mode is fixed to driving.
        open(context, BAIDU, "baidumap://map/direction?origin=latlng:" + fromLat + "," + fromLon + "|name:" + Uri.encode(fromName)
                + "&destination=latlng:" + toLat + "," + toLon + "|name:" + Uri.encode(toName) + "&coord_type=gcj02&mode=driving");
    }

    /**
     * Parameter order differs from the other two: mode comes first and each name comes before its
     * coordinates; mode is inserted unencoded as the route type.
     */
    public static void openTencent(Context context, String mode, String fromName, double fromLat, double fromLon, String toName, double toLat, double toLon) {
        open(context, TENCENT, "qqmap://map/routeplan?type=" + mode + "&from=" + Uri.encode(fromName) + "&fromcoord=" + fromLat + "," + fromLon
                + "&to=" + Uri.encode(toName) + "&tocoord=" + toLat + "," + toLon + "&referer=insurance");
    }

    public static void navigateAmap(Context context, double fromLat, double fromLon, String fromName, double toLat, double toLon, String toName) {
        openAmap(context, fromLat, fromLon, fromName, toLat, toLon, toName);
    }

    public static void navigateBaidu(Context context, double fromLat, double fromLon, String fromName, double toLat, double toLon, String toName) {
        openBaidu(context, fromLat, fromLon, fromName, toLat, toLon, toName);
    }

    public static void navigateTencent(Context context, String mode, String fromName, double fromLat, double fromLon, String toName, double toLat, double toLon) {
        openTencent(context, mode, fromName, fromLat, fromLon, toName, toLat, toLon);
    }
}
