/*
 * Stand-in for AMap's location listener (com.amap.api:location). AMap's location needs its
 * servers and the phone's radio, which can't be had here; AMapLocationClient hands on to
 * Android's LocationManager and calls this on the main thread.
 */
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
