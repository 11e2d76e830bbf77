/*
 * Stand-in for AMap's AMapLocation (com.amap.api:location). AMap's location needs its servers and
 * the phone's radio, which can't be had here: this is a fix from Android's LocationManager (error
 * code 0), with the city from Android's Geocoder when the option asks for the address, or a
 * failure with AMap's non-zero error code (12 no permission, 13 no provider, 14 no fix in time,
 * 15 a mock fix refused).
 */
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    private final int errorCode;
    String city;

    AMapLocation(Location fix) {
        super(fix);
        errorCode = 0;
    }

    AMapLocation(int errorCode) {
        super("");
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getCity() {
        return city;
    }
}
