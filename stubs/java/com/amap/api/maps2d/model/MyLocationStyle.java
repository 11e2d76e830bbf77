/*
 * Stand-in for AMap's 2D map MyLocationStyle (com.amap.api:map2d). The 2D map is a renderer that
 * can't be had here; the stand-in map draws no my-location dot, so the style is taken and unused.
 */
package com.amap.api.maps2d.model;

public class MyLocationStyle {
    public MyLocationStyle myLocationType(int type) {
        return this;
    }

    public MyLocationStyle radiusFillColor(int color) {
        return this;
    }

    public MyLocationStyle strokeColor(int color) {
        return this;
    }

    public MyLocationStyle strokeWidth(float width) {
        return this;
    }

    public MyLocationStyle myLocationIcon(BitmapDescriptor icon) {
        return this;
    }
}
