/*
 * Robolectric tests of the address picker and its search screen. Before each test, a last-known
 * GPS fix and two geocoder addresses are set on shadows, so the picker lists two nearby rows. The
 * first test follows the whole flow: nearby rows appear, a search returns and its tapped tip
 * becomes a new first row, and a picked row comes back to the caller as an AddressEntity when ok
 * is tapped. The second test checks the toasts shown when location permission is missing and when
 * the geocoder reports an error.
 */
package com.jalvotra.insurance.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.amap.api.services.core.SharedGeocoder;
import com.jalvotra.insurance.AppTestCase;
import com.jalvotra.insurance.R;
import com.jalvotra.insurance.entity.AddressEntity;

import java.util.Arrays;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The map picker as the client and schedule screens start it, and its search screen. */
public class AddressSelectActivityTest extends AppTestCase {

    /**
     * Used for the shadows and for the checks of started activities.
     */
    private Application app;

    @Before
    public void feedPositionAndAddresses() {
        app = RuntimeEnvironment.getApplication();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.2741);
        fix.setLongitude(120.1551);
        fix.setTime(System.currentTimeMillis());
        // The fix's latitude is checked later in the intent that starts the search screen.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        // The geocoder answers with these two places in this order, and they become list rows 0
        // and 1.
        shadowOf(SharedGeocoder.get(app)).setFromLocation(Arrays.asList(
                address("武林广场", "体育场路", 30.2745, 120.1560),
                address("西湖文化广场", "中山北路", 30.2790, 120.1630)));
    }

    @Test
    public void positionNearbyRowsAndSearchComeBackAndThePickGoesToTheCaller() throws Exception {
        // Without this grant the picker takes the failure path tested in the second test.
        grant(Manifest.permission.ACCESS_FINE_LOCATION);
        AddressSelectActivity select = Robolectric.buildActivity(AddressSelectActivity.class, new Intent()).setup().get();
        RecyclerView rows = select.findViewById(R.id.recyclerView);
        // Two rows means both geocoder addresses have arrived. The extra pass lets the list lay
        // the rows out so that their view holders exist.
        waitUntil(() -> rows.getAdapter().getItemCount() == 2);
        pass(100);
        // Row 0 starts checked.
        assertEquals("武林广场", text(rows, 0, R.id.title));
        assertEquals("体育场路", text(rows, 0, R.id.snippet));
        assertTrue(((CheckBox) row(rows, 0).findViewById(R.id.checkbox)).isChecked());

        // search: the tips come back as rows, the one tapped becomes the first, checked row
        click(row(rows, 1));
        // Row 1 was checked just before this, so finding row 0 checked after the search shows that
        // the tapped tip takes the check.
        click(select.findViewById(R.id.go_search));
        // Read before startNext takes the intent off the queue, so the same intent can be passed
        // to receiveResult.
        Intent searchIntent = shadowOf(app).peekNextStartedActivity();
        AddressSearchActivity search = startNext(AddressSearchActivity.class);
        // The search screen receives the picker's position, here the fix's latitude.
        assertEquals(30.2741, searchIntent.getDoubleExtra("latitude", 0), 1e-6);
        ((TextView) search.findViewById(R.id.search)).setText("广场");
        RecyclerView tips = search.findViewById(R.id.recyclerView);
        waitUntil(() -> tips.getAdapter().getItemCount() == 2);
        pass(100);
        assertEquals("西湖文化广场", text(tips, 1, R.id.name));
        click(row(tips, 1));
        assertTrue(search.isFinishing());
        // The result is delivered by hand, for the intent the picker started, carrying the intent
        // the search screen set.
        shadowOf(select).receiveResult(searchIntent, Activity.RESULT_OK, shadowOf(search).getResultIntent());
        // Three rows: the tip is added above the two nearby rows.
        waitUntil(() -> rows.getAdapter().getItemCount() == 3);
        pass(100);
        assertEquals("西湖文化广场", text(rows, 0, R.id.title));
        assertTrue(((CheckBox) row(rows, 0).findViewById(R.id.checkbox)).isChecked());

        // a row is picked and ok hands it to the caller
        click(row(rows, 2));
        // Row 2 is the nearby 西湖文化广场 from the geocoder. Checking it unchecks row 0, so only one
        // row is checked at a time.
        assertTrue(((CheckBox) row(rows, 2).findViewById(R.id.checkbox)).isChecked());
        assertFalse(((CheckBox) row(rows, 0).findViewById(R.id.checkbox)).isChecked());
        click(select.findViewById(R.id.ok));
        // ok finishes with RESULT_OK and puts the picked row in the "address" extra.
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        AddressEntity picked = shadowOf(select).getResultIntent().getParcelableExtra("address");
        assertNotNull(picked);
        assertEquals("西湖文化广场", picked.getName());
        // The latitude fed to the geocoder for that place, so the picked row's coordinates come
        // back unchanged.
        assertEquals(30.2790, picked.getLatLonPoint().getLatitude(), 1e-6);
    }

    @Test
    public void noLocationPermissionAndAFailedSearchShowTheMessages() throws Exception {
        // No permission is granted in this test, so locating fails and the picker shows its retry
        // toast.
        AddressSelectActivity select = Robolectric.buildActivity(AddressSelectActivity.class, new Intent()).setup().get();
        waitUntil(() -> "定位失败,正在重新定位".equals(toastText()));
        // Closed so that the search screen can be tested on its own.
        select.finish();

        // With an error set on the geocoder, the search fails, shows its toast and lists no rows.
        shadowOf(SharedGeocoder.get(app)).setErrorMessage("no service");
        AddressSearchActivity search = Robolectric.buildActivity(AddressSearchActivity.class, new Intent()).setup().get();
        ((TextView) search.findViewById(R.id.search)).setText("广场");
        waitUntil(() -> "搜索错误,请重新输入".equals(toastText()));
        assertEquals(0, ((RecyclerView) search.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    private static Address address(String name, String street, double lat, double lon) {
        // Province, city and district are the same for every address; only name, street and
        // position differ.
        Address address = new Address(Locale.CHINA);
        address.setFeatureName(name);
        address.setThoroughfare(street);
        address.setAdminArea("浙江省");
        address.setLocality("杭州市");
        address.setSubLocality("下城区");
        address.setLatitude(lat);
        address.setLongitude(lon);
        return address;
    }

    private static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, and the
        // test then fails with a NullPointerException.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Unlike AppTestCase.text, this reads a view inside one row of the list.
     */
    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }
}
