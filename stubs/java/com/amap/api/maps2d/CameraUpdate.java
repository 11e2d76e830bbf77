/*
 * Stand-in for AMap's 2D map CameraUpdate (com.amap.api:map2d). The 2D map is a renderer that
 * can't be had here; the stand-in AMap applies this to the camera it keeps.
 */
package com.amap.api.maps2d;

import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;

public class CameraUpdate {
    /** Null or NaN: left as it is. */
    private final LatLng target;
    private final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    CameraPosition apply(CameraPosition camera) {
        return new CameraPosition(target != null ? target : camera.target, Float.isNaN(zoom) ? camera.zoom : zoom);
    }
}
