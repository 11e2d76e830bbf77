/*
 * Stand-in for AMap's RegeocodeAddress (com.amap.api:search). AMap's reverse geocoding needs its
 * servers, which can't be had here; this holds the places GeocodeSearch made from Android's
 * Geocoder's addresses.
 */
package com.amap.api.services.geocoder;

import com.amap.api.services.core.PoiItem;

import java.util.List;

public class RegeocodeAddress {
    private final List<PoiItem> pois;

    RegeocodeAddress(List<PoiItem> pois) {
        this.pois = pois;
    }

    public List<PoiItem> getPois() {
        return pois;
    }
}
