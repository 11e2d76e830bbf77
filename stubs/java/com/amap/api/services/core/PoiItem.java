/*
 * Stand-in for AMap's PoiItem (com.amap.api:search). AMap's reverse geocoding needs its servers,
 * which can't be had here; GeocodeSearch makes one of these from each Address Android's Geocoder
 * gives. The constructor is the stand-in's own.
 */
package com.amap.api.services.core;

public class PoiItem {
    private final String title;
    private final String snippet;
    private final String direction;
    private final LatLonPoint latLonPoint;

    public PoiItem(String title, String snippet, String direction, LatLonPoint latLonPoint) {
        this.title = title;
        this.snippet = snippet;
        this.direction = direction;
        this.latLonPoint = latLonPoint;
    }

    public String getTitle() {
        return title;
    }

    /** The place's street address. */
    public String getSnippet() {
        return snippet;
    }

    /** Where the place lies from the queried point: 北, 东北, 东 ... */
    public String getDirection() {
        return direction;
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }
}
