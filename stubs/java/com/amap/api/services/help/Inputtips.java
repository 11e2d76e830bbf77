/*
 * Stand-in for AMap's Inputtips (com.amap.api:search). AMap's input tips need its servers, which
 * can't be had here. This one hands on to Android's Geocoder (SharedGeocoder.fromLocationName
 * with the keyword): each address becomes a Tip (feature name; province, city and district;
 * street; point), kept to the query's city when it is limited and nearest its location first,
 * answered on the main thread with AMap's result code (1000 = success; on failure no tips).
 */
package com.amap.api.services.help;

import android.content.Context;
import android.location.Address;
import android.location.Location;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.SharedGeocoder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class Inputtips {
    private final Context context;
    private final InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        this.context = context;
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public void requestInputtipsAsyn() {
        final String city = query.cityLimit ? query.city : null;
        final LatLonPoint near = query.location;
        SharedGeocoder.fromLocationName(context, query.keyword, new SharedGeocoder.Answer() {
            @Override
            public void onAnswer(List<Address> addresses, int code) {
                List<Tip> tips = new ArrayList<>();
                for (Address address : addresses) {
                    if (city == null || city.equals(address.getLocality())) {
                        LatLonPoint point = address.hasLatitude() && address.hasLongitude() ? new LatLonPoint(address.getLatitude(), address.getLongitude()) : null;
                        tips.add(new Tip(address.getFeatureName(), district(address), SharedGeocoder.street(address), point));
                    }
                }
                if (near != null) {
                    Collections.sort(tips, new Comparator<Tip>() {
                        @Override
                        public int compare(Tip a, Tip b) {
                            return Double.compare(distance(near, a.getPoint()), distance(near, b.getPoint()));
                        }
                    });
                }
                if (listener != null) {
                    listener.onGetInputtips(tips, code);
                }
            }
        });
    }

    private static String district(Address address) {
        StringBuilder district = new StringBuilder();
        for (String part : new String[]{address.getAdminArea(), address.getLocality(), address.getSubLocality()}) {
            if (part != null && district.indexOf(part) < 0) {
                district.append(part);
            }
        }
        return district.toString();
    }

    private static double distance(LatLonPoint from, LatLonPoint to) {
        if (to == null) {
            return Double.MAX_VALUE;
        }
        float[] result = new float[1];
        Location.distanceBetween(from.getLatitude(), from.getLongitude(), to.getLatitude(), to.getLongitude(), result);
        return result[0];
    }

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int code);
    }
}
