/*
 * Shows one visit schedule, loaded from the server by id, and lets the user switch into an edit
 * mode to change its address, address remark, remark and the second text field, either by typing
 * or by speech input, and then save. readArguments takes the id; initViews starts in read-only
 * mode; initData creates the speech manager, requests the details, and asks for location
 * permission before starting a single location fix. The address picker's result fills latitudeText
 * and longitudeText, which saveSchedule posts. A successful save updates the cached details and
 * sets dataChanged, which makes leaving the screen send two broadcasts. Outside edit mode, the
 * address icon opens navigation from the current fix to the saved address.
 */
package com.jalvotra.insurance.fragment.schedule;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.google.gson.Gson;
import com.jalvotra.insurance.R;
import com.jalvotra.insurance.activities.AddressSelectActivity;
import com.jalvotra.insurance.api.ApiUrls;
import com.jalvotra.insurance.base.BaseFragment;
import com.jalvotra.insurance.bean.BaseResponse;
import com.jalvotra.insurance.bean.ScheduleDetailsBean;
import com.jalvotra.insurance.entity.AddressEntity;
import com.jalvotra.insurance.entity.Model;
import com.jalvotra.insurance.recog.SpeechLayoutManager;
import com.jalvotra.insurance.util.DebugLog;
import com.jalvotra.insurance.util.PermissionUtils;
import com.jalvotra.insurance.util.MapNavigator;
import com.jalvotra.insurance.util.LengthLimitWatcher;
import com.jalvotra.insurance.util.LineLimitWatcher;
import com.jalvotra.insurance.util.PreferenceStore;
import com.jalvotra.insurance.util.StatusBarUtils;
import com.jalvotra.insurance.util.StringUtils;
import com.jalvotra.insurance.util.ToastUtils;
import com.jalvotra.insurance.widget.IosBottomDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.MediaType;

public class ScheduleEndFragment extends BaseFragment implements View.OnClickListener, AMapLocationListener {

    /**
     * These hold the navigation start point. They stay 0 until a location fix succeeds.
     */
    private double latitude;
    private double longitude;
    /**
     * Filled from the loaded details and sent back unchanged by saveSchedule.
     */
    private String clientName;
    /**
     * Taken from the "id" argument; stays 0 when no arguments were supplied.
     */
    private long scheduleId;
    private SpeechLayoutManager speechManager;
    /**
     * Coordinates of an address chosen in the picker, kept as strings. They stay null until a pick
     * returns and are posted as they are, so a save without a new pick sends null coordinates.
     */
    private String latitudeText = null;
    private String longitudeText = null;
    private AMapLocationClient locationClient = null;
    /**
     * Decides whether the address row, the address icon and the two speech buttons edit content
     * or, for the icon, start navigation.
     */
    private boolean editMode = false;
    /**
     * Set only by a successful save; back and onBackPressed then broadcast so that other screens
     * can reload.
     */
    private boolean dataChanged = false;
    /**
     * Null until the details response has been parsed; the address icon, the map options and
     * saveSchedule's success path read it.
     */
    ScheduleDetailsBean scheduleDetails;
    @BindView(R.id.container)
    RelativeLayout mContainer;
    @BindView(R.id.edit_tv)
    TextView mMore;
    @BindView(R.id.matter)
    TextView matter;
    @BindView(R.id.visit_type)
    TextView visit_type;
    @BindView(R.id.visit_name)
    TextView visit_name;
    @BindView(R.id.visit_date)
    TextView visit_date;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.edit_address_remark)
    EditText edit_address_remark;
    @BindView(R.id.remark)
    EditText remark;
    /**
     * Second free-text field, enabled only in edit mode and filled by speech through
     * speech_heart_iv.
     */
    @BindView(R.id.heart)
    EditText heart;
    @BindView(R.id.remind_date)
    TextView remind_date;
    @BindView(R.id.icon_address)
    ImageView icon_address;
    @BindView(R.id.save)
    Button mSave;
    @BindView(R.id.save_tv)
    TextView mSaveTv;
    @BindView(R.id.speech_iv)
    ImageView mSpeechIv;
    @BindView(R.id.speech_heart_iv)
    ImageView mSpeechHeartIv;
    /**
     * The scroll view and the frame below it are passed to SpeechLayoutManager in initData.
     */
    @BindView(R.id.content_ll)
    ScrollView mContentLl;
    @BindView(R.id.speech_fl)
    FrameLayout mSpeechFl;

    /**
     * The id is stored under "id", the key readArguments reads back.
     */
    public static ScheduleEndFragment newInstance(long id) {
        ScheduleEndFragment fragment = new ScheduleEndFragment();
        Bundle args = new Bundle();
        args.putLong("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Starts a one-shot high-accuracy location request whose result arrives in onLocationChanged,
     * which fills latitude and longitude.
     */
    private void startLocation() {
        //初始化client
        if (locationClient != null) {
            // Releases any earlier client first, so repeated calls do not leave an old client
            // running.
            locationClient.onDestroy();
        }
        locationClient = new AMapLocationClient(activity);
        locationClient.setLocationListener(this);
        AMapLocationClientOption option = new AMapLocationClientOption();
        // 使用高精度
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setNeedAddress(true);
        // With once-location set, the client reports a single fix rather than repeated updates.
        option.setOnceLocation(true);
        option.setWifiScan(true);
        // Mock locations are refused, so only a real fix can become the navigation start point.
        option.setMockEnable(false);
        option.setInterval(2000L);
        locationClient.setLocationOption(option);
        // 启动定位
        locationClient.startLocation();
    }

    /**
     * Adds one option for each navigation app that MapNavigator reports installed, so the sheet
     * lists only apps on the device. Each option routes from the current fix (0, 0 if none
     * arrived) to the saved address. The saved latitude and longitude must be numeric strings,
     * because Double.valueOf parses them when an option is tapped.
     */
    private void showMapChooser() {
        IosBottomDialog.Builder builder = new IosBottomDialog.Builder(activity);
        if (MapNavigator.amapInstalled()) {
            builder.addOption("高德地图", new IosBottomDialog.OptionClickListener() {
                @Override
                public void onClick2() {
                    MapNavigator.navigateAmap(activity, latitude, longitude, "我的位置", Double.valueOf(scheduleDetails.getData().getLatitude()), Double.valueOf(scheduleDetails.getData().getLongitude()), scheduleDetails.getData().getAddress());
                }
            });
        }
        if (MapNavigator.baiduInstalled()) {
            builder.addOption("百度地图", new IosBottomDialog.OptionClickListener() {
                @Override
                public void onClick2() {
                    MapNavigator.navigateBaidu(activity, latitude, longitude, "我的位置", Double.valueOf(scheduleDetails.getData().getLatitude()), Double.valueOf(scheduleDetails.getData().getLongitude()), scheduleDetails.getData().getAddress());
                }
            });
        }
        if (MapNavigator.tencentInstalled()) {
            builder.addOption("腾讯地图", new IosBottomDialog.OptionClickListener() {
                @Override
                public void onClick2() {
                    // This navigator takes a travel mode first and puts the destination name
                    // before the destination coordinates, unlike the other two.
                    MapNavigator.navigateTencent(activity, "walk", "我的位置", latitude, longitude, scheduleDetails.getData().getAddress(), Double.valueOf(scheduleDetails.getData().getLatitude()), Double.valueOf(scheduleDetails.getData().getLongitude()));
                }
            });
        }
        builder.build().show();
    }

    private void saveSchedule() {
        String address;
        // The label's placeholder text is turned into an empty string so it is never saved as an
        // address.
        if (this.address.getText().toString().equals("未设置")) {
            address = "";
        } else {
            address = this.address.getText().toString();
        }
        OkHttpUtils
                .postString()
                .url(ApiUrls.baseUrl + ApiUrls.editVisitPath)
                .content(new Gson().toJson(new Model.EditorScheduleEnd(PreferenceStore.getToken(), scheduleId, clientName,
                        address, edit_address_remark.getText().toString(), latitudeText,
                        longitudeText, remark.getText().toString(), heart.getText().toString())))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        DebugLog.error(e.getMessage());
                        ToastUtils.makeText(resources.getString(R.string.error_network_exception)).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        handleResponse(response, id);
                    }

                    public void handleResponse(String response, int id) {
                        try {
                            BaseResponse res = new Gson().fromJson(response, BaseResponse.class);
                            // "000000" is the response code the code treats as success; any other
                            // code shows the server's message.
                            if ("000000".equals(res.getResponseNum())) {
                                ToastUtils.makeText("修改成功").show();
                                // Edit mode ends only after a confirmed save; on error the fields
                                // stay editable with the unsaved text.
                                exitEditMode();
                                // The cached details are updated so the address icon navigates to
                                // the new address without reloading.
                                scheduleDetails.getData().setAddress(ScheduleEndFragment.this.address.getText().toString());
                                // Coordinates are replaced only when a new pick supplied both;
                                // otherwise the previously saved coordinates stay in the cache.
                                if (!StringUtils.isEmpty(latitudeText) && !StringUtils.isEmpty(longitudeText)) {
                                    scheduleDetails.getData().setLatitude(latitudeText);
                                    scheduleDetails.getData().setLongitude(longitudeText);
                                }
                                dataChanged = true;
                            } else {
                                ToastUtils.makeText(res.getResponseMsg()).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Unlocks the editable fields and swaps the address icon from navigation to location picking,
     * matching how onClick treats the icon when editMode is set.
     */
    private void enterEditMode() {
        editMode = true;
        mMore.setVisibility(View.GONE);
        mSaveTv.setVisibility(View.VISIBLE);
        mSpeechIv.setVisibility(View.VISIBLE);
        mSpeechHeartIv.setVisibility(View.VISIBLE);
        // Input type 1 is InputType.TYPE_CLASS_TEXT, which lets the keyboard edit the address
        // remark again; exitEditMode sets 0, TYPE_NULL.
        edit_address_remark.setInputType(1);
        remark.setEnabled(true);
        heart.setEnabled(true);
        icon_address.setImageResource(R.drawable.ic_schedule_location);
        edit_address_remark.requestFocus();
    }

    /**
     * Relocks the fields without reverting their text; called from initViews and after a
     * successful save.
     */
    private void exitEditMode() {
        editMode = false;
        mMore.setVisibility(View.VISIBLE);
        mSaveTv.setVisibility(View.GONE);
        mSpeechIv.setVisibility(View.GONE);
        mSpeechHeartIv.setVisibility(View.GONE);
        edit_address_remark.setInputType(0);
        remark.setEnabled(false);
        heart.setEnabled(false);
        icon_address.setImageResource(R.drawable.ic_schedule_navigation);
    }

    /**
     * Requests the schedule by token and id and, on success, copies the fields into the views and
     * keeps the parsed bean in scheduleDetails.
     */
    private void loadScheduleDetails() {
        try {
            OkHttpUtils
                    .postString()
                    .url(ApiUrls.baseUrl + ApiUrls.selectVisitByNamePath)
                    .content(new Gson().toJson(new Model.ScheduleDetails(PreferenceStore.getToken(), scheduleId)))
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            DebugLog.error(e.getMessage());
                            ToastUtils.makeText(resources.getString(R.string.error_network_exception)).show();
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            handleResponse(response, id);
                        }

                        public void handleResponse(String response, int id) {
                            scheduleDetails = new Gson().fromJson(response, ScheduleDetailsBean.class);
                            if ("000000".equals(scheduleDetails.getResponseNum())) {
                                // clientName is kept so that saveSchedule can send the name back.
                                clientName = scheduleDetails.getData().getName();
                                visit_name.setText(scheduleDetails.getData().getName());
                                visit_type.setText(scheduleDetails.getData().getVisitTepyName());
                                visit_date.setText(scheduleDetails.getData().getVisitDate());
                                remind_date.setText(scheduleDetails.getData().getRemindTime());
                                remark.setText(scheduleDetails.getData().getRemarks());
                                heart.setText(scheduleDetails.getData().getHeart());
                                // The matter string is split on commas, entries equal to the
                                // literal token checked in the loop are dropped, and each
                                // remaining entry is followed by two spaces: "A,X,B" with X as
                                // that token gives "A  B  ". An empty matter string gives "".
                                String matters = scheduleDetails.getData().getMatter();
                                String temp = "";
                                StringBuilder stringBuilder = new StringBuilder();
                                if (!StringUtils.isEmpty(matters)) {
                                    // The regex "[,]" matches a single comma; String.split drops
                                    // trailing empty entries, so "A,B," yields two entries.
                                    String[] matterArr = matters.split("[,]");
                                    for (String s : matterArr) {
                                        if (!"签单".equals(s)) {
                                            stringBuilder.append(s).append("  ");
                                        }
                                    }
                                    temp = stringBuilder.toString();
                                }
                                // When a policy number exists, the token is appended once at the
                                // end, followed by the formatted policy number and amount, so it
                                // always appears last however often it was in the list.
                                if (!StringUtils.isEmpty(scheduleDetails.getData().getPolicyNum())) {
                                    TextView textView = matter;
                                    StringBuilder stringBuilder2 = new StringBuilder();
                                    stringBuilder2.append(temp).append("签单").append(resources.getString(R.string.schedule_details_num_amount, scheduleDetails.getData().getPolicyNum(), Integer.valueOf(scheduleDetails.getData().getAmount())));

                                    textView.setText(stringBuilder2.toString());
                                } else {
                                    matter.setText(temp);
                                }
                                // Address and unit address are written only when non-empty, so
                                // otherwise the labels keep their layout text, which saveSchedule
                                // then treats as no address.
                                if (!StringUtils.isEmpty(scheduleDetails.getData().getAddress())) {
                                    address.setText(scheduleDetails.getData().getAddress());
                                }
                                if (!StringUtils.isEmpty(scheduleDetails.getData().getUnitAddress())) {
                                    edit_address_remark.setText(scheduleDetails.getData().getUnitAddress());
                                }
                            } else {
                                // Appending "" shows "null" rather than failing when the server
                                // sends no message.
                                ToastUtils.makeText(scheduleDetails.getResponseMsg() + "").show();
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 100 matches the address picker launch in onClick, and -1 is
        // Activity.RESULT_OK.
        if (requestCode == 100 && resultCode == -1 && data != null) {
            AddressEntity entity = data.getParcelableExtra("address");
            if (entity != null) {
                // Only the screen and the pending coordinates change here; nothing is saved until
                // save_tv is tapped.
                address.setText(entity.getName());
                latitudeText = String.valueOf(entity.getLatLonPoint().getLatitude());
                longitudeText = String.valueOf(entity.getLatLonPoint().getLongitude());
            }
        }
    }

    @Override
    @OnClick({
            R.id.back, R.id.edit_tv, R.id.ll_visit_date, R.id.ll_address, R.id.icon_address,
            R.id.ll_remind_date, R.id.save_tv, R.id.speech_iv, R.id.speech_heart_iv
    })
    public void onClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.back:
                    // Notifies other screens only when a save succeeded in this visit, the same as
                    // onBackPressed.
                    if (dataChanged) {
                        activity.sendBroadcast(new Intent("com.jalvotra.client"));
                        activity.sendBroadcast(new Intent("com.jalvotra.schedule.list"));
                    }
                    goBack();
                    return;
                case R.id.edit_tv:
                    enterEditMode();
                    return;
                case R.id.ll_address:
                    if (editMode) {
                        // The picker opens only after both location permissions are granted; a
                        // denial sends the user to the app's settings page.
                        PermissionUtils.requestPermissions(this, 1, new String[]{
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.ACCESS_COARSE_LOCATION
                        }, new PermissionUtils.PermissionCallback() {

                            @Override
                            public void onGranted() {
                                startActivityForResult(new Intent(activity, AddressSelectActivity.class), 100);
                            }

                            @Override
                            public void onDenied() {
                                PermissionUtils.openAppSettings(activity);
                            }
                        });
                        return;
                    }
                    return;
                case R.id.icon_address:
                    if (editMode) {
                        PermissionUtils.requestPermissions(this, 1, new String[]{
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.ACCESS_COARSE_LOCATION
                        }, new PermissionUtils.PermissionCallback() {
                            @Override
                            public void onGranted() {
                                startActivityForResult(new Intent(activity, AddressSelectActivity.class), 100);
                            }

                            @Override
                            public void onDenied() {
                                PermissionUtils.openAppSettings(activity);
                            }
                        });
                    } else if (!StringUtils.isEmpty(scheduleDetails.getData().getAddress())) {
                        showMapChooser();
                    } else {
                        ToastUtils.makeText("你还没有保存地址").show();
                    }
                    return;
                case R.id.save_tv:
                    saveSchedule();
                    return;
                case R.id.speech_iv:
                    if (editMode) {
                        PermissionUtils.requestPermissions(this, 1, new String[]{
                                Manifest.permission.RECORD_AUDIO
                        }, new PermissionUtils.PermissionCallback() {
                            @Override
                            public void onGranted() {
                                // Speech results go to the remark field; speech_heart_iv attaches
                                // the second text field instead.
                                speechManager.attachEditText(remark);
                            }

                            @Override
                            public void onDenied() {
                                PermissionUtils.openAppSettings(activity);
                            }
                        });
                        return;
                    }
                    return;
                case R.id.speech_heart_iv:
                    if (editMode) {
                        PermissionUtils.requestPermissions(this, 1, new String[]{
                                Manifest.permission.RECORD_AUDIO
                        }, new PermissionUtils.PermissionCallback() {
                            @Override
                            public void onGranted() {
                                speechManager.attachEditText(heart);
                            }

                            @Override
                            public void onDenied() {
                                PermissionUtils.openAppSettings(activity);
                            }
                        });
                        return;
                    }
                    return;
                default:
                    return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Error code 0 means a valid fix; otherwise the previous start point, 0 by default, is kept.
     */
    @Override
    public void onLocationChanged(AMapLocation location) {
        if (location != null) {
            if (location.getErrorCode() == 0) {
                latitude = location.getLatitude();
                longitude = location.getLongitude();
            } else {
                ToastUtils.makeText("定位失败,正在重新定位").show();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops location updates while the fragment is paused; the client itself is released in
        // onDestroy.
        if (locationClient != null) {
            locationClient.stopLocation();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (locationClient != null) {
            locationClient.onDestroy();
            locationClient = null;
        }
    }

    @Override
    protected void initData() {
        // The speech manager starts out bound to remark, and onFragmentResume uses it, so it has
        // to exist by then.
        speechManager = new SpeechLayoutManager(activity, remark, mContentLl, mSpeechFl);
        // The details request and the permission request run independently; the location fix may
        // arrive before or after the details.
        loadScheduleDetails();
        PermissionUtils.requestPermissions(this, 1, new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
        }, new PermissionUtils.PermissionCallback() {
            @Override
            public void onGranted() {
                startLocation();
            }

            @Override
            public void onDenied() {
                PermissionUtils.openAppSettings(activity);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_schedule_end;
    }

    @Override
    protected void readArguments(Bundle args) {
        if (args != null) {
            // getLong returns 0 when the key is missing, which is then sent as the schedule id.
            scheduleId = args.getLong("id");
        }
    }

    @Override
    public boolean onBackPressed() {
        // Same broadcasts as the back button, so the hardware back key also makes other screens
        // refresh after a save.
        if (dataChanged) {
            activity.sendBroadcast(new Intent("com.jalvotra.client"));
            activity.sendBroadcast(new Intent("com.jalvotra.schedule.list"));
        }
        return super.onBackPressed();
    }

    @Override
    public void onFragmentResume() {
        // The recognizer lives while the fragment is in front; onLeave releases it.
        speechManager.initRecognizer();
        super.onFragmentResume();
    }

    @Override
    protected void initViews() {
        // API 23 and above get the screen's own status bar color; older versions get a fixed grey.
        if (Build.VERSION.SDK_INT >= 23) {
            StatusBarUtils.setStatusBarColor2(activity, R.color.other_status_bar_color);
        } else {
            StatusBarUtils.setStatusBarColor2(activity, R.color.color_c0c0c0);
        }
        edit_address_remark.setInputType(0);
        // The address remark gets a LengthLimitWatcher of 20 and the two text areas get 40 each;
        // each field also has a LineLimitWatcher bound to itself.
        edit_address_remark.addTextChangedListener(new LengthLimitWatcher(20));
        remark.setEnabled(false);
        heart.setEnabled(false);
        remark.addTextChangedListener(new LengthLimitWatcher(40));
        heart.addTextChangedListener(new LengthLimitWatcher(40));
        edit_address_remark.addTextChangedListener(new LineLimitWatcher(edit_address_remark));
        remark.addTextChangedListener(new LineLimitWatcher(remark));
        heart.addTextChangedListener(new LineLimitWatcher(heart));
        // Leaves the screen in read-only mode with the navigation icon until edit_tv is tapped.
        exitEditMode();
    }

    @Override
    public void onLeave() {
        // Releases the keyboard and speech input before the screen is left, then puts the status
        // bar back to the color used elsewhere.
        hideKeyboard();
        speechManager.stop();
        if (Build.VERSION.SDK_INT >= 23) {
            StatusBarUtils.setStatusBarColor2(activity, R.color.white);
        } else {
            StatusBarUtils.setStatusBarColor2(activity, R.color.color_c0c0c0);
        }
        super.onLeave();
    }
}
