/*
 * Stand-in for AMap's 2D map Marker (com.amap.api:map2d). The 2D map is a renderer that can't be
 * had here; the stand-in AMap keeps its markers in a list and hands a tapped one to its
 * OnMarkerClickListener. The constructor is the stand-in's own.
 */
package com.amap.api.maps2d.model;

public class Marker {
    private final LatLng position;
    private final String title;

    public Marker(MarkerOptions options) {
        position = options.position;
        title = options.title;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }
}
