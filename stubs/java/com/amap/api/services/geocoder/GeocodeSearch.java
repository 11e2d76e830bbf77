/*
 * Stand-in for AMap's GeocodeSearch (com.amap.api:search). AMap's reverse geocoding needs its
 * servers, which can't be had here, and its newer releases' constructor throws and wants privacy
 * calls the app never makes. This one hands on to Android's Geocoder (SharedGeocoder): each
 * address within the query's radius becomes a PoiItem (its feature name, street, and direction
 * from the point), answered on the main thread with AMap's result code (1000 = success; on
 * failure the result is null).
 */
package com.amap.api.services.geocoder;

import android.content.Context;
import android.location.Address;
import android.location.Location;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.SharedGeocoder;

import java.util.ArrayList;
import java.util.List;

public class GeocodeSearch {
    private static final String[] DIRECTIONS = {"北", "东北", "东", "东南", "南", "西南", "西", "西北"};

    private final Context context;
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
        this.context = context;
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(final RegeocodeQuery query) {
        final LatLonPoint from = query.point;
        SharedGeocoder.fromLocation(context, from.getLatitude(), from.getLongitude(), new SharedGeocoder.Answer() {
            @Override
            public void onAnswer(List<Address> addresses, int code) {
                if (listener == null) {
                    return;
                }
                if (code != SharedGeocoder.SUCCESS) {
                    listener.onRegeocodeSearched(null, code);
                    return;
                }
                List<PoiItem> pois = new ArrayList<>();
                float[] distanceAndBearing = new float[2];
                for (Address address : addresses) {
                    LatLonPoint at = address.hasLatitude() && address.hasLongitude() ? new LatLonPoint(address.getLatitude(), address.getLongitude()) : from;
                    Location.distanceBetween(from.getLatitude(), from.getLongitude(), at.getLatitude(), at.getLongitude(), distanceAndBearing);
                    if (distanceAndBearing[0] <= query.radius) {
                        int sector = Math.round((distanceAndBearing[1] + 360) % 360 / 45) % 8;
                        pois.add(new PoiItem(address.getFeatureName(), SharedGeocoder.street(address), DIRECTIONS[sector], at));
                    }
                }
                listener.onRegeocodeSearched(new RegeocodeResult(new RegeocodeAddress(pois)), code);
            }
        });
    }

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int code);

        void onGeocodeSearched(GeocodeResult result, int code);
    }
}
