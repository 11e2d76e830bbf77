/*
 * Shows a map whose centre picks an address, with a list of nearby places below it. The start
 * point is the "lat"/"lon" text extras, or otherwise a one-shot device location fix. Each point is
 * reverse-geocoded, and onRegeocodeSearched turns the reply's places into the list. searchMode
 * decides whether the reply rebuilds the list (0) or is appended to an entry already chosen (1).
 * userMoved limits camera-driven lookups to drags that follow a map touch. Tapping a row,
 * returning from AddressSearchActivity, or the locate button all move the camera. Confirming
 * returns selectedAddress under "address".
 */
package com.jalvotra.insurance.activities;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.jalvotra.insurance.R;
import com.jalvotra.insurance.adapter.AddressSelectAdapter;
import com.jalvotra.insurance.base.BaseActivity;
import com.jalvotra.insurance.entity.AddressEntity;
import com.jalvotra.insurance.util.DebugLog;
import com.jalvotra.insurance.util.StringUtils;
import com.jalvotra.insurance.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class AddressSelectActivity extends BaseActivity implements View.OnClickListener, AMapLocationListener, AMap.OnCameraChangeListener, GeocodeSearch.OnGeocodeSearchListener, AddressSelectAdapter.AddressItemClickListener {

    /**
     * Injected by ButterKnife.bind in onCreate through AddressSelectActivity_ViewBinding; the map
     * view is looked up again right after.
     */
    @BindView(R.id.map)
    MapView mMapView;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.progress)
    ProgressBar mProgressBar;
    @BindView(R.id.center_marker)
    ImageView mCenterMaker;
    private AMap aMap;
    /**
     * Raw text of the "lat"/"lon" extras. When both are non-empty, onCreate centres on them and
     * later device fixes no longer move the map.
     */
    private String latText;
    private String lonText;
    private AMapLocationClient locationClient = null;
    /**
     * Last centre to return to: the parsed extras, overwritten by each successful device fix, and
     * used by the locate button and the search screen.
     */
    private double latitude;
    private double longitude;
    private String city;
    /**
     * Set only by a map touch and cleared when code moves the camera, so animations started by a
     * row tap or a search result do not trigger a new lookup.
     */
    private boolean userMoved = false;
    private ObjectAnimator centerAnimator;
    private AddressEntity selectedAddress;
    /**
     * 0 means the next reply replaces the list and checks its first entry. 1 means the reply is
     * appended after the entry already chosen.
     */
    private int searchMode = 0;
    /**
     * Index of the checked row, kept so onItemClick can uncheck it before checking the new one.
     */
    private int selectedIndex;

    List<AddressEntity> addresses = new ArrayList<>();
    AddressSelectAdapter adapter;


    private void searchAddress(double lat, double lon) {
        // A new searcher per call with a 3000 radius. Every reply goes to onRegeocodeSearched, and
        // replies are applied in whatever order they arrive.
        GeocodeSearch geocoderSearch = new GeocodeSearch(this);
        RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(lat, lon), 3000, "autonavi");
        geocoderSearch.getFromLocationAsyn(query);
        geocoderSearch.setOnGeocodeSearchListener(this);
    }

    private void startLocation() {
        // The client is created once and reused, so retries from onLocationChanged do not stack
        // listeners.
        if (locationClient == null) {
            locationClient = new AMapLocationClient(context);
            locationClient.setLocationListener(this);
        }
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setNeedAddress(true);
        // One-shot, high-accuracy fix with mock locations refused; onLocationChanged calls this
        // again after a failure.
        option.setOnceLocation(true);
        option.setWifiScan(true);
        option.setMockEnable(false);
        option.setInterval(2000);
        locationClient.setLocationOption(option);
        locationClient.startLocation();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A null result, such as returning with back, leaves the map and list untouched. 1000
        // matches the request code used for go_search.
        if (data != null) {
            if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
                try {
                    AddressEntity addressSearchEntity = data.getParcelableExtra("addressSearchEntity");
                    // Resets to a one-entry list holding the chosen place, checked. Mode 1 makes
                    // the lookup below append nearby places after it. Clearing userMoved keeps the
                    // camera animation from starting a rebuilding lookup.
                    userMoved = false;
                    searchMode = 1;
                    selectedIndex = 0;
                    addresses.clear();
                    addresses.add(new AddressEntity(addressSearchEntity.getName(), addressSearchEntity.getDistrict(), addressSearchEntity.getAddress(), addressSearchEntity.getLatLonPoint(), true));
                    searchAddress(addressSearchEntity.getLatLonPoint().getLatitude(), addressSearchEntity.getLatLonPoint().getLongitude());
                    aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(addressSearchEntity.getLatLonPoint().getLatitude(), addressSearchEntity.getLatLonPoint().getLongitude()), 14));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        if (cameraPosition != null) {
            // Runs on every camera change during a drag, so one drag can start many lookups, each
            // replacing the list when it arrives.
            if (userMoved && searchMode == 0) {
                searchAddress(cameraPosition.target.latitude, cameraPosition.target.longitude);
            }
        }

        DebugLog.debug("onCameraChange onCameraChange");

    }


    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        if (centerAnimator != null) {
            // Bounces the centre marker up 80 pixels and back over 800 ms when movement stops; a
            // bounce already running is not restarted.
            if (!centerAnimator.isRunning()) {
                centerAnimator.start();
            }
        }
    }


    /**
     * The click ids are wired in AddressSelectActivity_ViewBinding, which routes back,
     * iv_location, go_search and ok here.
     */
    @OnClick
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_location:
                // Returns to the last known centre from the extras or device fix, not to a fresh
                // location reading.
                aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 14));
                // Mode 0 makes the reply rebuild the list with its first row checked.
                searchMode = 0;
                addresses.clear();
                searchAddress(latitude, longitude);
                break;
            case R.id.back:
                finish();
                break;
            case R.id.ok:
                Intent intent = new Intent();
                // Null if no reverse-geocode reply has produced a list yet; it is returned as is.
                intent.putExtra("address", selectedAddress);
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
            case R.id.go_search:
                Intent intent1 = new Intent(this, AddressSearchActivity.class);
                // Passes the current centre and city so AddressSearchActivity can bias its
                // suggestions; city is null until a device fix succeeds.
                intent1.putExtra("latitude", latitude);
                intent1.putExtra("longitude", longitude);
                intent1.putExtra("city", city);
                startActivityForResult(intent1, 1000);
                break;
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_select);
        ButterKnife.bind(this);
        latText = getIntent().getStringExtra("lat");
        lonText = getIntent().getStringExtra("lon");

        mMapView = findViewById(R.id.map);
        // The MapView needs the activity lifecycle forwarded: onCreate here, then onResume,
        // onPause, onSaveInstanceState and onDestroy below.
        mMapView.onCreate(savedInstanceState);
        if (aMap == null) {
            aMap = mMapView.getMap();
        }
        aMap.setMapType(1);
        aMap.setMapLanguage("zh_cn");
        aMap.getUiSettings().setZoomControlsEnabled(false);
        startLocation();
        // Animator for the centre-marker bounce: translationY 0 to -80 to 0, played by
        // onCameraChangeFinish.
        centerAnimator = ObjectAnimator.ofFloat(mCenterMaker, "translationY", 0, -80, 0);
        centerAnimator.setDuration(800);
        aMap.setOnCameraChangeListener(this);
        aMap.setOnMapTouchListener(new AMap.OnMapTouchListener() {
            @Override
            public void onTouch(MotionEvent motionEvent) {
                DebugLog.debug("setOnMapTouchListener  setOnMapTouchListener");
                // Any touch marks the following camera movement as user driven and returns to
                // rebuild mode, so the next camera change re-searches.
                userMoved = true;
                searchMode = 0;
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new AddressSelectAdapter(context);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        // Text that Double.valueOf cannot parse throws and is caught. The map then keeps its
        // default view, and because latText is non-empty, device fixes will not recentre it.
        try {
            if (!StringUtils.isEmpty(latText) && !StringUtils.isEmpty(lonText)) {
                latitude = Double.valueOf(latText);
                longitude = Double.valueOf(lonText);
                LatLng latLng = new LatLng(latitude, longitude);
                aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
                aMap.moveCamera(CameraUpdateFactory.zoomTo(14f));
                searchAddress(latitude, longitude);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            // A nonzero error code shows a toast and calls startLocation again. There is no retry
            // counter, so failures keep retrying while the screen is open.
            if (aMapLocation.getErrorCode() == 0) {
                city = aMapLocation.getCity();
                latitude = aMapLocation.getLatitude();
                longitude = aMapLocation.getLongitude();
                // Only when no start point came in the extras does the device fix move the camera
                // and fill the list.
                if (StringUtils.isEmpty(latText) && StringUtils.isEmpty(lonText)) {
                    searchAddress(latitude, longitude);
                    aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 14));
                }
            } else {
                ToastUtils.makeText("定位失败,正在重新定位").show();
                startLocation();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // Replies with a null result or any code other than 1000 are ignored, leaving the list
        // unchanged.
        if (result != null && rCode == 1000) {
            try {
                List<PoiItem> pois = result.getRegeocodeAddress().getPois();
                if (searchMode == 0) {
                    addresses.clear();
                    for (int i = 0; i < pois.size(); i++) {
                        // Places missing a title, snippet or direction are skipped. The first
                        // place kept is checked.
                        if (!StringUtils.isEmpty(pois.get(i).getTitle()) && !StringUtils.isEmpty(pois.get(i).getSnippet()) && !StringUtils.isEmpty(pois.get(i).getDirection())) {
                            if (addresses.isEmpty()) {
                                addresses.add(new AddressEntity(pois.get(i).getTitle(), pois.get(i).getDirection(), pois.get(i).getSnippet(), pois.get(i).getLatLonPoint(), true));
                                selectedIndex = 0;
                            } else {
                                addresses.add(new AddressEntity(pois.get(i).getTitle(), pois.get(i).getDirection(), pois.get(i).getSnippet(), pois.get(i).getLatLonPoint(), false));
                            }
                        }
                    }
                } else if (searchMode == 1) {
                    // For example, if the search screen returned "X" and the reply's places are X,
                    // Y and Z, the list becomes X (checked), Y, Z. The first place is skipped only
                    // when it repeats the single chosen entry's title.
                    for (int i = 0; i < pois.size(); i++) {
                        if (!StringUtils.isEmpty(pois.get(i).getTitle()) && !StringUtils.isEmpty(pois.get(i).getSnippet()) && !StringUtils.isEmpty(pois.get(i).getDirection())) {
                            if (i == 0 && addresses.size() == 1 && addresses.get(0).getName() != null && addresses.get(0).getName().equals(pois.get(i).getTitle())) {

                            } else {
                                addresses.add(new AddressEntity(pois.get(i).getTitle(), pois.get(i).getDirection(), pois.get(i).getSnippet(), pois.get(i).getLatLonPoint(), false));

                            }
                        }
                    }
                }
                // The adapter receives this same list instance.
                adapter.setAddresses(addresses);
                mRecyclerView.scrollToPosition(0);
                // If filtering left the list empty, get(0) throws and is caught, so
                // selectedAddress keeps its previous value.
                selectedAddress = addresses.get(0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    public void onItemClick(int position) {
        try {
            // Out-of-range positions, including -1, are ignored.
            if (position >= 0 && position < addresses.size()) {
                // Mode 1 and the cleared userMoved below stop the camera animation from replacing
                // the list the user is choosing from.
                searchMode = 1;
                // Moves the single checked mark from the previous row to the tapped one before the
                // list is redrawn.
                addresses.get(selectedIndex).setCheck(false);
                addresses.get(position).setCheck(true);
                adapter.setAddresses(addresses);
                userMoved = false;
                selectedAddress = addresses.get(position);
                selectedIndex = position;
                aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(addresses.get(position).getLatLonPoint().getLatitude(), addresses.get(position).getLatLonPoint().getLongitude()), 14));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBack() {
        super.onBack();
        finish();
    }
}
