/*
 * Stand-in for AMap's RegeocodeQuery (com.amap.api:search). AMap's reverse geocoding needs its
 * servers, which can't be had here; GeocodeSearch asks Android's Geocoder about the point and
 * keeps the places within the radius. The coordinate type is not used: the stand-ins keep every
 * point in the device's own system, so no conversion is needed.
 */
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public class RegeocodeQuery {
    final LatLonPoint point;
    final float radius;

    public RegeocodeQuery(LatLonPoint point, float radius, String latLonType) {
        this.point = point;
        this.radius = radius;
    }
}
