/*
 * Stand-in for AMap's 2D map BitmapDescriptorFactory (com.amap.api:map2d). The 2D map is a
 * renderer that can't be had here; the stand-in map draws no icons.
 */
package com.amap.api.maps2d.model;

public class BitmapDescriptorFactory {
    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor();
    }
}
