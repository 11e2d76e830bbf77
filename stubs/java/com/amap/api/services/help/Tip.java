/*
 * Stand-in for AMap's Tip (com.amap.api:search). AMap's input tips need its servers, which can't
 * be had here; Inputtips makes one of these from each Address Android's Geocoder finds.
 */
package com.amap.api.services.help;

import com.amap.api.services.core.LatLonPoint;

public class Tip {
    private final String name;
    private final String district;
    private final String address;
    private final LatLonPoint point;

    Tip(String name, String district, String address, LatLonPoint point) {
        this.name = name;
        this.district = district;
        this.address = address;
        this.point = point;
    }

    public String getName() {
        return name;
    }

    /** Province, city and district run together. */
    public String getDistrict() {
        return district;
    }

    public String getAddress() {
        return address;
    }

    /** Null when the Geocoder gave the place no coordinates. */
    public LatLonPoint getPoint() {
        return point;
    }
}
