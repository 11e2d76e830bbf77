/*
 * Stand-in for AMap's 2D map LatLng (com.amap.api:map2d). The 2D map is a renderer that draws
 * AMap's tiles from its servers, which can't be had here; the stand-in map keeps its camera and
 * markers at these points.
 */
package com.amap.api.maps2d.model;

public class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
