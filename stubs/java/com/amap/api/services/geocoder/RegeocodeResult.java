/*
 * Stand-in for AMap's RegeocodeResult (com.amap.api:search). AMap's reverse geocoding needs its
 * servers, which can't be had here; GeocodeSearch answers with this over Android's Geocoder.
 */
package com.amap.api.services.geocoder;

public class RegeocodeResult {
    private final RegeocodeAddress regeocodeAddress;

    RegeocodeResult(RegeocodeAddress regeocodeAddress) {
        this.regeocodeAddress = regeocodeAddress;
    }

    public RegeocodeAddress getRegeocodeAddress() {
        return regeocodeAddress;
    }
}
