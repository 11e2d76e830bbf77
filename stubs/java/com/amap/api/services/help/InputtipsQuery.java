/*
 * Stand-in for AMap's InputtipsQuery (com.amap.api:search). AMap's input tips need its servers,
 * which can't be had here; Inputtips reads this when it asks Android's Geocoder.
 */
package com.amap.api.services.help;

import com.amap.api.services.core.LatLonPoint;

public class InputtipsQuery {
    final String keyword;
    final String city;
    boolean cityLimit;
    LatLonPoint location;

    public InputtipsQuery(String keyword, String city) {
        this.keyword = keyword;
        this.city = city;
    }

    /** True keeps only the tips in the city. */
    public void setCityLimit(boolean cityLimit) {
        this.cityLimit = cityLimit;
    }

    /** The tips nearest this point come first. */
    public void setLocation(LatLonPoint location) {
        this.location = location;
    }
}
