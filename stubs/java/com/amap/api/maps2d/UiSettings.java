/*
 * Stand-in for AMap's 2D map UiSettings (com.amap.api:map2d). The 2D map is a renderer that can't
 * be had here; the stand-in map shows no controls, so the setting does nothing.
 */
package com.amap.api.maps2d;

public class UiSettings {
    UiSettings() {
    }

    public void setZoomControlsEnabled(boolean enabled) {
    }
}
