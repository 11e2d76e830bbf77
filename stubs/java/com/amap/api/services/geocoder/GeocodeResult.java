/*
 * Stand-in for AMap's GeocodeResult (com.amap.api:search). AMap's geocoding needs its servers,
 * which can't be had here. The app only names it in OnGeocodeSearchListener; it asks for no
 * forward geocode, so the stand-in GeocodeSearch never makes one.
 */
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
