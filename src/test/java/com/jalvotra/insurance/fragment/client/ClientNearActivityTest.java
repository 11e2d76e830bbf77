/*
 * Tests the nearby-clients map. With location permission granted, GPS enabled and a simulated fix,
 * only clients within ten kilometres appear as pins, and tapping a pin fills an info panel. The
 * panel's buttons place a call, hand a route to an installed map app, or broadcast a request to
 * create a schedule for the client and finish the screen. The second test gives only a last known
 * network location with no client near it and expects the toast saying no client is within ten
 * kilometres.
 */
package com.jalvotra.insurance.fragment.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.jalvotra.insurance.R;
import com.jalvotra.insurance.activities.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class ClientNearActivityTest extends ClientTestCase {

    /**
     * Sends a down event and then an up event 50 ms later at the same point, both with the same
     * down time, so the view receives them as one short tap.
     */
    private static void tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void showsNearbyClientsToCallNavigateOrSchedule() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        grant(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CALL_PHONE);
        // Registered as installed so the navigation choice below can use it; the route intent must
        // target this package.
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        shadowOf(app.getPackageManager()).installPackage(amap);
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        signIn();
        addClient("张三", ",\"phone\":\"13911112222\",\"label\":\"老客户\",\"residentialAddress\":\"幸福小区\","
                + "\"unitAddress\":\"3栋\",\"latitude\":\"39.9\",\"longitude\":\"116.4\"");
        // This client's latitude is about 8.7 degrees from the fix, roughly 970 km, so it must
        // produce no pin.
        addClient("远方", ",\"latitude\":\"31.2\",\"longitude\":\"121.5\"");

        MainActivity main = startMain();
        tapTab(main, "客户");
        click(main.findViewById(R.id.near));
        ClientNearActivity near = startNext(ClientNearActivity.class);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        // The fix is 0.0001 degree from the nearby client on each axis, about 11 m north and under
        // 10 m east, so that client's pin lands essentially on the map's centre.
        here.setLatitude(39.9001);
        here.setLongitude(116.4001);
        here.setTime(System.currentTimeMillis());
        // Sets both the wall-clock time and the elapsed-realtime stamp, so the fix carries a
        // current timestamp of each kind.
        here.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(locations).simulateLocation(here);
        pass(500);

        // the one client within 10 km is a pin beside the fix, the map's centre
        View map = near.findViewById(R.id.map);
        // The centre tap hits a pin only because the map centres on the fix and the client lies
        // metres away from it.
        tap(map, map.getWidth() / 2f, map.getHeight() / 2f);
        pass(100);
        assertTrue(near.findViewById(R.id.info).isShown());
        assertEquals("张三", ((TextView) near.findViewById(R.id.name)).getText().toString());
        assertEquals("老客户", ((TextView) near.findViewById(R.id.label)).getText().toString());
        // The address is shown as the unit address, then a space, then the residential address.
        assertEquals("3栋 幸福小区", ((TextView) near.findViewById(R.id.address)).getText().toString());
        // The client has no visits, so the policy line shows the no-interaction text.
        assertEquals("无互动", ((TextView) near.findViewById(R.id.policy)).getText().toString());

        click(near.findViewById(R.id.call));
        // The call needs a confirmation first; CALL_PHONE was granted above, and the started
        // intent must be ACTION_CALL on the client's number.
        clickInDialog("确定");
        Intent call = shadowOf(near).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13911112222", call.getDataString());

        click(near.findViewById(R.id.navigation));
        clickInDialog("高德地图");
        Intent route = shadowOf(near).getNextStartedActivity();
        assertEquals("com.autonavi.minimap", route.getPackage());
        // The route URI uses the fix as its start, with an encoded start name, and the client's
        // stored coordinates as its destination.
        assertTrue(route.getDataString().contains("slat=39.9001&slon=116.4001&sname=" + android.net.Uri.encode("我的位置")
                + "&dlat=39.9&dlon=116.4"));

        click(near.findViewById(R.id.new_schedule));
        // Instead of starting an activity, the new-schedule button finishes the screen and sends a
        // broadcast; the loop keeps the last broadcast with that action.
        assertTrue(near.isFinishing());
        Intent schedule = null;
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            if ("com.jalvotra.create.schedule".equals(sent.getAction())) schedule = sent;
        }
        assertNotNull(schedule);
        assertEquals("张三", schedule.getStringExtra("name"));
        assertTrue(schedule.getBooleanExtra("near_create_schedule", false));
    }

    @Test
    public void noClientNearbySaysSo() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        grant(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // Only a last known network location is set, with no GPS provider enabled and no simulated
        // fix, so the screen must work from that cached location alone.
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        // This fix is about 8.7 degrees of latitude from the only client, far beyond ten
        // kilometres.
        here.setLatitude(22.5);
        here.setLongitude(114.1);
        here.setTime(System.currentTimeMillis());
        shadowOf(locations).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);
        signIn();
        addClient("远方", ",\"latitude\":\"31.2\",\"longitude\":\"121.5\"");
        // Cleared so the wait below sees a toast raised by the nearby screen itself.
        ShadowToast.reset();
        MainActivity main = startMain();
        tapTab(main, "客户");
        click(main.findViewById(R.id.near));
        startNext(ClientNearActivity.class);
        waitUntil(() -> "十公里内没有客户".equals(toastText()));
    }
}
