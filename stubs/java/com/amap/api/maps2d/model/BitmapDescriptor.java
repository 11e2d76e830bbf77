/*
 * Stand-in for AMap's 2D map BitmapDescriptor (com.amap.api:map2d). The 2D map is a renderer that
 * can't be had here; the stand-in map draws no icons, so this carries nothing.
 */
package com.amap.api.maps2d.model;

public class BitmapDescriptor {
    BitmapDescriptor() {
    }
}
