/*
 * Stand-in for AMap's AMapLocationClient (com.amap.api:location). AMap's location needs its
 * servers and the phone's radio, which can't be had here, and its newer releases' constructor
 * throws and wants privacy calls the app never makes. This one hands on to Android's
 * LocationManager: the newest last known fix of the gps, network and passive providers, else one
 * update from the enabled gps/network providers, reported to the listener on the main thread.
 * Without permission (12), an enabled provider (13), a fix within 30 s (14), or with a mock fix
 * the option refuses (15), the listener gets an AMapLocation with that error code.
 */
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.SharedGeocoder;

import java.util.List;

/**
 * Each startLocation ends in at most one fix or one failure, even when once-location is not set,
 * whereas AMap keeps reporting at the option's interval until stopLocation.
 */
public class AMapLocationClient {
    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, LocationManager.PASSIVE_PROVIDER};
    private static final long TIMEOUT = 30000;

    private final Context context;
    private final LocationManager manager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private LocationListener updates;
    /** Bumped by stopLocation, so an answer of an earlier start is dropped. */
    private int run;

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
        manager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        stopLocation();
        if (!granted(Manifest.permission.ACCESS_FINE_LOCATION) && !granted(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            deliver(new AMapLocation(12), option.interval);
            return;
        }
        Location last = null;
        for (String provider : PROVIDERS) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null && (last == null || location.getTime() > last.getTime())) {
                last = location;
            }
        }
        if (last != null) {
            report(last);
            return;
        }
        updates = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                cancelUpdates();
                handler.removeCallbacksAndMessages(null);
                report(location);
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
            }
        };
        boolean requested = false;
        for (int i = 0; i < 2; i++) {
            if (manager.isProviderEnabled(PROVIDERS[i])) {
                manager.requestLocationUpdates(PROVIDERS[i], option.interval, 0, updates, Looper.getMainLooper());
                requested = true;
            }
        }
        if (!requested) {
            cancelUpdates();
            deliver(new AMapLocation(13), option.interval);
            return;
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                cancelUpdates();
                deliver(new AMapLocation(14), 0);
            }
        }, TIMEOUT);
    }

    public void stopLocation() {
        run++;
        handler.removeCallbacksAndMessages(null);
        cancelUpdates();
    }

    public void unRegisterLocationListener(AMapLocationListener listener) {
        if (this.listener == listener) {
            this.listener = null;
        }
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private boolean granted(String permission) {
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    private void cancelUpdates() {
        if (updates != null) {
            manager.removeUpdates(updates);
            updates = null;
        }
    }

    @SuppressWarnings("deprecation")
    private void report(Location location) {
        if (!option.mockEnable && location.isFromMockProvider()) {
            deliver(new AMapLocation(15), option.interval);
            return;
        }
        final AMapLocation fix = new AMapLocation(location);
        if (!option.needAddress) {
            deliver(fix, 0);
            return;
        }
        final int current = run;
        SharedGeocoder.fromLocation(context, fix.getLatitude(), fix.getLongitude(), new SharedGeocoder.Answer() {
            @Override
            public void onAnswer(List<Address> addresses, int code) {
                if (!addresses.isEmpty()) {
                    fix.city = addresses.get(0).getLocality();
                }
                if (current == run) {
                    deliver(fix, 0);
                }
            }
        });
    }

    private void deliver(final AMapLocation location, long delay) {
        final int current = run;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (current == run && listener != null) {
                    listener.onLocationChanged(location);
                }
            }
        }, delay);
    }
}
