/*
 * Stand-in for AMap's 2D map MarkerOptions (com.amap.api:map2d). The 2D map is a renderer that
 * can't be had here; the stand-in map keeps a marker's position and title and draws nothing.
 */
package com.amap.api.maps2d.model;

public class MarkerOptions {
    LatLng position;
    String title;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    /** The stand-in map has no marker dragging. */
    public MarkerOptions draggable(boolean draggable) {
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        return this;
    }
}
