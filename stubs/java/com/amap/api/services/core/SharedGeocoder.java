/*
 * Not an AMap class: the stand-ins' own. AMap's geocoding, search and location address need its
 * servers, which can't be had here, so GeocodeSearch, Inputtips and AMapLocationClient ask
 * Android's Geocoder through this: one Geocoder per application (Robolectric's ShadowGeocoder
 * keeps the addresses a test feeds per Geocoder instance, so a test feeds this one:
 * shadowOf(SharedGeocoder.get(context)).setFromLocation(addresses), which answers both lookups;
 * setErrorMessage makes them fail). On Android 13+ the listener forms are used (the ones the
 * shadow answers; the plain getFromLocationName isn't shadowed), below it the blocking forms on a
 * worker thread. The answer comes on the main thread with AMap's result code.
 */
package com.amap.api.services.core;

import android.annotation.TargetApi;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

public final class SharedGeocoder {
    /** AMap's result codes: success, connection failed (the Geocoder's error), unknown error (no Geocoder), invalid parameters. */
    public static final int SUCCESS = 1000;
    private static final int CONNECTION_FAILED = 1806;
    private static final int UNKNOWN_ERROR = 1900;
    private static final int INVALID_PARAMS = 1901;
    private static final int MAX_RESULTS = 20;

    private static Context application;
    private static Geocoder geocoder;

    private SharedGeocoder() {
    }

    public interface Answer {
        /** On the main thread; addresses is empty unless code is SUCCESS. */
        void onAnswer(List<Address> addresses, int code);
    }

    public static synchronized Geocoder get(Context context) {
        Context app = context.getApplicationContext();
        if (geocoder == null || application != app) {
            application = app;
            geocoder = new Geocoder(app);
        }
        return geocoder;
    }

    public static void fromLocation(Context context, double latitude, double longitude, Answer answer) {
        look(get(context), null, latitude, longitude, new Reply(answer));
    }

    public static void fromLocationName(Context context, String name, Answer answer) {
        look(get(context), name, 0, 0, new Reply(answer));
    }

    /** The street part of an address (street and number), else its first line. */
    public static String street(Address address) {
        if (address.getThoroughfare() == null) {
            return address.getAddressLine(0);
        }
        return address.getThoroughfare() + (address.getSubThoroughfare() == null ? "" : address.getSubThoroughfare());
    }

    private static void look(final Geocoder geocoder, final String name, final double latitude, final double longitude, final Reply reply) {
        if (!Geocoder.isPresent()) {
            reply.done(null, UNKNOWN_ERROR);
        } else if (Build.VERSION.SDK_INT >= 33) {
            Api33.look(geocoder, name, latitude, longitude, reply);
        } else {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        reply.done(name != null ? geocoder.getFromLocationName(name, MAX_RESULTS) : geocoder.getFromLocation(latitude, longitude, MAX_RESULTS), SUCCESS);
                    } catch (IOException e) {
                        reply.done(null, CONNECTION_FAILED);
                    } catch (IllegalArgumentException e) {
                        reply.done(null, INVALID_PARAMS);
                    }
                }
            }).start();
        }
    }

    private static final class Reply {
        private final Answer answer;
        private final Handler main = new Handler(Looper.getMainLooper());

        Reply(Answer answer) {
            this.answer = answer;
        }

        void done(final List<Address> addresses, final int code) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    answer.onAnswer(addresses == null ? Collections.<Address>emptyList() : addresses, code);
                }
            });
        }
    }

    @TargetApi(33)
    private static final class Api33 {
        static void look(Geocoder geocoder, String name, double latitude, double longitude, final Reply reply) {
            Geocoder.GeocodeListener listener = new Geocoder.GeocodeListener() {
                @Override
                public void onGeocode(List<Address> addresses) {
                    reply.done(addresses, SUCCESS);
                }

                @Override
                public void onError(String errorMessage) {
                    reply.done(null, CONNECTION_FAILED);
                }
            };
            try {
                if (name != null) {
                    geocoder.getFromLocationName(name, MAX_RESULTS, listener);
                } else {
                    geocoder.getFromLocation(latitude, longitude, MAX_RESULTS, listener);
                }
            } catch (IllegalArgumentException e) {
                reply.done(null, INVALID_PARAMS);
            }
        }
    }
}
