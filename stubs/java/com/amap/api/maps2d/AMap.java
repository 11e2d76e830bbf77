/*
 * Stand-in for AMap's 2D map controller (com.amap.api:map2d). The 2D map is a renderer that can't
 * be had here; this keeps what the app's logic reads and draws nothing. The camera (Beijing at
 * zoom 10 at first) changes by moveCamera/animateCamera, at once, and by a drag on the MapView,
 * in Web Mercator pixels (the world 256 * 2^zoom px wide); each change calls the
 * OnCameraChangeListener's onCameraChange, then onCameraChangeFinish once it settles. Markers are
 * kept in a list; a tap within 24 dp of one's point hands it to the OnMarkerClickListener. Every
 * touch goes to the OnMapTouchListener. Map type, language and my-location are drawing choices:
 * taken and unused.
 */
package com.amap.api.maps2d;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    private final View view;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10);
    private OnCameraChangeListener cameraChangeListener;
    private OnMapTouchListener mapTouchListener;
    private OnMarkerClickListener markerClickListener;
    private float lastX;
    private float lastY;
    private boolean dragging;

    AMap(View view) {
        this.view = view;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMapType(int type) {
    }

    public void setMapLanguage(String language) {
    }

    public void setMyLocationStyle(MyLocationStyle style) {
    }

    public void setMyLocationEnabled(boolean enabled) {
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    public void setOnMapTouchListener(OnMapTouchListener listener) {
        mapTouchListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void moveCamera(CameraUpdate update) {
        camera = update.apply(camera);
        if (cameraChangeListener != null) {
            cameraChangeListener.onCameraChange(camera);
            cameraChangeListener.onCameraChangeFinish(camera);
        }
    }

    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    void onTouch(MotionEvent event) {
        if (mapTouchListener != null) {
            mapTouchListener.onTouch(event);
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = x;
                lastY = y;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragging || Math.hypot(x - lastX, y - lastY) > ViewConfiguration.get(view.getContext()).getScaledTouchSlop()) {
                    dragging = true;
                    double scale = pixelsPerDegree();
                    LatLng target = camera.target;
                    camera = new CameraPosition(new LatLng(fromMercator(toMercator(target.latitude) + (y - lastY) / scale), target.longitude - (x - lastX) / scale), camera.zoom);
                    lastX = x;
                    lastY = y;
                    if (cameraChangeListener != null) {
                        cameraChangeListener.onCameraChange(camera);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    if (cameraChangeListener != null) {
                        cameraChangeListener.onCameraChangeFinish(camera);
                    }
                } else {
                    tap(x, y);
                }
                break;
        }
    }

    /** The topmost (last added) marker within reach of the tap is clicked. */
    private void tap(float x, float y) {
        double scale = pixelsPerDegree();
        float reach = 24 * view.getResources().getDisplayMetrics().density;
        for (int i = markers.size() - 1; i >= 0 && markerClickListener != null; i--) {
            LatLng point = markers.get(i).getPosition();
            double markerX = view.getWidth() / 2.0 + (point.longitude - camera.target.longitude) * scale;
            double markerY = view.getHeight() / 2.0 - (toMercator(point.latitude) - toMercator(camera.target.latitude)) * scale;
            if (Math.hypot(markerX - x, markerY - y) <= reach) {
                markerClickListener.onMarkerClick(markers.get(i));
                return;
            }
        }
    }

    private double pixelsPerDegree() {
        return 256 * Math.pow(2, camera.zoom) / 360;
    }

    private static double toMercator(double latitude) {
        return Math.toDegrees(Math.log(Math.tan(Math.PI / 4 + Math.toRadians(latitude) / 2)));
    }

    private static double fromMercator(double y) {
        return Math.toDegrees(2 * Math.atan(Math.exp(Math.toRadians(y))) - Math.PI / 2);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMapTouchListener {
        void onTouch(MotionEvent event);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }
}
