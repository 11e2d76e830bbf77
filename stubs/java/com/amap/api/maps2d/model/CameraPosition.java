/*
 * Stand-in for AMap's 2D map CameraPosition (com.amap.api:map2d). The 2D map is a renderer that
 * can't be had here; the stand-in AMap keeps its camera as one of these. The constructor is the
 * stand-in's own.
 */
package com.amap.api.maps2d.model;

public class CameraPosition {
    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
