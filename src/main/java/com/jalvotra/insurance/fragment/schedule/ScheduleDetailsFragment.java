/*
 * Shows one visit schedule entry and lets the user switch into an edit mode to change the visit
 * time, reminder, address and remark, then posts the changes to the server and mirrors the
 * reminder into the local schedule through ScheduleFactory. Values passed to newInstance come back
 * in readArguments, are rendered in initViews, and the view or edit look is set by enterEditMode
 * and exitEditMode according to the editing flag, which onFragmentResume reapplies each time. A
 * single AMap location fix, started from initData once location permission is granted, is the
 * starting point when navigating to the stored destination coordinates in an installed map app. In
 * view mode the save button opens the follow-up fragment that matches the visit type. After a
 * successful save the changed flag makes leaving the screen send two refresh broadcasts.
 */
package com.jalvotra.insurance.fragment.schedule;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.jalvotra.insurance.R;
import com.jalvotra.insurance.activities.AddressSelectActivity;
import com.jalvotra.insurance.api.ApiUrls;
import com.jalvotra.insurance.base.BaseFragment;
import com.jalvotra.insurance.bean.BaseResponse;
import com.jalvotra.insurance.entity.AddressEntity;
import com.jalvotra.insurance.entity.Model;
import com.jalvotra.insurance.entity.ScheduleEndEntity;
import com.jalvotra.insurance.entity.TabScheduleEntity;
import com.jalvotra.insurance.recog.SpeechLayoutManager;
import com.jalvotra.insurance.schedule.ScheduleFactory;
import com.jalvotra.insurance.util.DateUtil;
import com.jalvotra.insurance.util.DebugLog;
import com.jalvotra.insurance.util.LengthLimitWatcher;
import com.jalvotra.insurance.util.LineLimitWatcher;
import com.jalvotra.insurance.util.MapNavigator;
import com.jalvotra.insurance.util.PermissionUtils;
import com.jalvotra.insurance.util.PreferenceStore;
import com.jalvotra.insurance.util.StatusBarUtils;
import com.jalvotra.insurance.util.StringUtils;
import com.jalvotra.insurance.util.TimePickerHelper;
import com.jalvotra.insurance.util.ToastUtils;
import com.jalvotra.insurance.widget.IosBottomDialog;
import com.jalvotra.insurance.widget.iosdialog.EditorCancelListener;
import com.jalvotra.insurance.widget.iosdialog.EditorConfirmListener;
import com.jalvotra.insurance.widget.iosdialog.EditorDialog;
import com.jalvotra.insurance.widget.iosdialog.EditorDialogBuilder;
import com.jalvotra.insurance.widget.pickers.listener.OnTimeSelectListener;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.MediaType;

public class ScheduleDetailsFragment extends BaseFragment implements View.OnClickListener, AMapLocationListener {

    @BindView(R.id.visit_type)
    TextView visit_type;
    @BindView(R.id.visit_name)
    TextView visit_name;
    @BindView(R.id.visit_date)
    TextView visit_date;
    @BindView(R.id.remind_date)
    TextView remind_date;
    @BindView(R.id.edit_address_remark)
    EditText edit_address_remark;

    @BindView(R.id.visit_date_icon)
    ImageView mVisitDateIcon;
    @BindView(R.id.ll_remind_date_icon)
    ImageView ll_remind_date_icon;
    @BindView(R.id.icon_address)
    ImageView icon_address;

    @BindView(R.id.remark)
    EditText mRemark;
    @BindView(R.id.address_tv)
    TextView mAddress;
    @BindView(R.id.matter)
    TextView mMatterTv;
    @BindView(R.id.save)
    Button mSave;
    @BindView(R.id.save_tv)
    TextView mSaveTv;
    @BindView(R.id.more)
    TextView mMore;

    @BindView(R.id.speech_iv)
    ImageView mSpeechIv;
    @BindView(R.id.main_layout)
    LinearLayout mContainer;
    @BindView(R.id.speech_fl)
    FrameLayout mSpeechFl;
    @BindView(R.id.content_ll)
    LinearLayout mContentLl;

    /**
     * Created in initViews; exitEditMode, onBackPressed and the fragment pause and resume
     * callbacks all call it, so they must run only after initViews.
     */
    private SpeechLayoutManager speechLayoutManager;
    private ScheduleEndEntity scheduleEndEntity;
    /**
     * True while the editable controls are shown; the date, reminder, address and speech click
     * handlers do nothing unless it is set.
     */
    private boolean editing = false;
    /**
     * Set only after the server accepts an edit; the back button and onBackPressed then send the
     * refresh broadcasts before leaving.
     */
    private boolean changed = false;
    private String name;
    /**
     * Chooses the follow-up fragment opened by the save button and forms part of the local
     * reminder summary.
     */
    private String visitType;
    private String visitDate;
    private String remindTime;
    private String remark;
    private String matter;
    private long scheduleId;
    private String addressName;
    private String unitAddress;
    private TabScheduleEntity tabScheduleEntity;
    private ScheduleFactory scheduleFactory;
    /**
     * Destination coordinates kept as text, first from the arguments and later from the address
     * picker; they go into the save request and are parsed back into numbers for navigation.
     */
    private String latitudeText = null;
    private String longitudeText = null;
    private AMapLocationClient locationClient = null;
    /**
     * Current device position from the last successful fix, used as the navigation origin; it
     * stays 0.0 until a fix arrives.
     */
    private double latitude;
    private double longitude;

    /**
     * Every key written here has a matching read in readArguments, so a key renamed here must also
     * be renamed there.
     */
    public static ScheduleDetailsFragment newInstance(long id, String name, String matter, String type, String visitDate, String address, String unitAddress, String remindTime, String remark, String latitude, String longitude) {
        ScheduleDetailsFragment fragment = new ScheduleDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("id", id);
        bundle.putString("name", name);
        bundle.putString("matter", matter);
        bundle.putString("type", type);
        bundle.putString("visitDate", visitDate);
        bundle.putString("address", address);
        bundle.putString("unitAddress", unitAddress);
        bundle.putString("remindTime", remindTime);
        bundle.putString("remark", remark);
        bundle.putString("latitude", latitude);
        bundle.putString("longitude", longitude);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 定位服务
     */
    private void startLocation() {
        // Needs the host activity from BaseFragment; called only from the location permission
        // callback in initData.
        locationClient = new AMapLocationClient(activity);
        locationClient.setLocationListener(this);
        AMapLocationClientOption locationOption = new AMapLocationClientOption();
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置为单次精确定位
        locationOption.setNeedAddress(true);
        // Asks for one fix, so onLocationChanged normally runs once per start, and the client is
        // stopped in onPause and released in onDestroy.
        locationOption.setOnceLocation(true);
        locationOption.setWifiScan(true);
        locationOption.setMockEnable(false);
        locationOption.setInterval(2000);
        locationClient.setLocationOption(locationOption);
        locationClient.startLocation();
    }

    /**
     * 显示拜访时间对话框
     */
    private void showVisitDatePicker() {
        // The picker opens on the current moment and allows nothing before it; the toast check
        // below still rejects a time that has passed within the current minute.
        Calendar selectedDate = Calendar.getInstance(Locale.CHINA);
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Calendar months are zero-based, so 11 is December and the range ends on the last day of
        // that year.
        endDate.set(2080, 11, 31);
        TimePickerHelper.createTimePicker(activity)
                .setOnTimeSelectListener(new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // The chosen date is formatted and parsed back so it is compared at the
                        // precision of the displayed text; a past time leaves the field unchanged.
                        if ((DateUtil.parseDateTime(DateUtil.formatDateTime(date))) < System.currentTimeMillis()) {
                            ToastUtils.makeText("不能小于当前时间").show();
                        } else {
                            visit_date.setText(DateUtil.formatDateTime(date));
                        }
                    }
                })
                .setType(new boolean[]{true, true, true, true, true, false})
                .setDate(selectedDate)
                .setRangeDate(startDate, endDate)
                .build().show();
    }

    /**
     * Written by saveSchedule and read again inside its network callback, so it carries the
     * computed reminder time across the asynchronous request.
     */
    String remindDate;

    /**
     * 保存拜访计划
     */
    private void saveSchedule() {
        // The placeholder 未设置 means no address was chosen, so the request then carries a null
        // address instead of the placeholder text.
        String address = null;
        if (!("未设置".equals(mAddress.getText().toString()))) {
            address = mAddress.getText().toString();
        }
        // Reminder times are produced in this pattern, and later parsed with
        // DateUtil.parseDateTime for the local entry.
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String remindDateStr = remind_date.getText().toString();
        Calendar calendar = Calendar.getInstance();
        // Every reminder offset below is subtracted from this copy of the visit time, so the visit
        // field itself is never changed.
        calendar.setTime(new Date(DateUtil.parseDateTime(visit_date.getText().toString())));
        // Turns the reminder label into an absolute time; 无 gives an empty value, which means no
        // reminder.
        switch (remindDateStr) {
            case "无":
                remindDate = "";
                break;
            case "日程开始时":
                remindDate = visit_date.getText().toString();
                break;
            case "30分钟前":
                calendar.add(Calendar.MINUTE, -30);
                remindDate = sf.format(calendar.getTime());
                break;
            case "1小时前":
                calendar.add(Calendar.HOUR_OF_DAY, -1);
                remindDate = sf.format(calendar.getTime());
                break;
            case "2小时前":
                calendar.add(Calendar.HOUR_OF_DAY, -2);
                remindDate = sf.format(calendar.getTime());
                break;
            // Covers the custom label 提前N分钟 and any other label from the arguments: the digits
            // give the offset in minutes, so 提前45分钟 with a visit at 10:00 gives 09:15 on the same
            // day, and a label with no digits counts as no reminder.
            default:
                String digits = StringUtils.extractDigits(remindDateStr);
                if (StringUtils.isEmpty(digits)) {
                    remindDate = "";
                    break;
                }
                int minutes = Integer.valueOf(digits);
                // Zero minutes gives the visit time itself, the same result as 日程开始时.
                if (minutes == 0) {
                    remindDate = visit_date.getText().toString();
                } else {
                    calendar.add(Calendar.MINUTE, -minutes);
                    remindDate = sf.format(calendar.getTime());
                }
                break;
        }
        DebugLog.debug("remind date ==" + remindDate);
        DebugLog.debug("visit date==" + visit_date.getText().toString());
        // Sets the id before the request so that both the update and the removal in the callback
        // act on this schedule's local entry.
        tabScheduleEntity.setId(scheduleId);
        String requestBody;
        // The two branches differ only in the reminder time sent, empty or computed; the reminder
        // label is sent in both so the server keeps the user's choice.
        if (StringUtils.isEmpty(remindDate)) {
            requestBody = new Gson().toJson(new Model.EditorSchedule(PreferenceStore.getToken(),
                    scheduleId, visit_date.getText().toString(),
                    address, edit_address_remark.getText().toString(), latitudeText, longitudeText, remindDateStr, "", mRemark.getText().toString()));
        } else {
            requestBody = new Gson().toJson(new Model.EditorSchedule(PreferenceStore.getToken(), scheduleId,
                    visit_date.getText().toString(),
                    address, edit_address_remark.getText().toString(), latitudeText, longitudeText, remindDateStr, remindDate, mRemark.getText().toString()));
        }

        // Posts the JSON body; the callbacks run later, after the user may have changed the fields
        // again.
        OkHttpUtils.postString()
                .url(ApiUrls.baseUrl + ApiUrls.editVisitPath)
                .content(requestBody)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network failure only shows a toast; edit mode stays on and the flags
                        // are not changed.
                        DebugLog.error(e.getMessage());
                        ToastUtils.makeText(resources.getString(R.string.error_network_exception)).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            BaseResponse baseResponse = new Gson().fromJson(response, BaseResponse.class);
                            // Only the response number 000000 counts as success; any other number
                            // shows the server's message and leaves edit mode on.
                            if ("000000".equals(baseResponse.getResponseNum())) {
                                ToastUtils.makeText("修改成功").show();
                                exitEditMode();
                                changed = true;
                                // With a reminder the local schedule entry is updated (its begin
                                // time is the reminder time, not the visit time); with 无 it is
                                // removed.
                                if (!StringUtils.isEmpty(remindDate)) {
                                    // Splitting on a space takes the time part, so 2-part text
                                    // such as yyyy-MM-dd HH:mm gives HH:mm for the summary.
                                    String[] visit = visit_date.getText().toString().split("[ ]");
                                    tabScheduleEntity.setToken(PreferenceStore.getToken());
                                    tabScheduleEntity.setTitle(name);
                                    tabScheduleEntity.setSummary(visit[1] + "  " + visitType + "  " + name);
                                    tabScheduleEntity.setBeginTime(DateUtil.parseDateTime(remindDate));
                                    DebugLog.debug(new Gson().toJson(tabScheduleEntity));
                                    scheduleFactory.updateSchedule(activity, tabScheduleEntity);
                                } else {
                                    scheduleFactory.removeSchedule(activity, tabScheduleEntity);
                                }
                            } else {
                                ToastUtils.makeText(baseResponse.getResponseMsg()).show();
                            }
                        } catch (Exception e) {
                            // A response that cannot be parsed is only printed; the user sees no
                            // message and the screen stays in edit mode.
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 进入编辑模式
     */
    private void enterEditMode() {
        // Shows the save text and microphone, hides the more text and save button, and makes the
        // address note and remark editable.
        editing = true;
        mSaveTv.setVisibility(View.VISIBLE);
        mSpeechIv.setVisibility(View.VISIBLE);
        mMore.setVisibility(View.GONE);
        mSave.setVisibility(View.GONE);
        mVisitDateIcon.setVisibility(View.VISIBLE);
        ll_remind_date_icon.setVisibility(View.VISIBLE);
        icon_address.setImageResource(R.drawable.ic_schedule_location);
        edit_address_remark.setInputType(InputType.TYPE_CLASS_TEXT);
        mRemark.setEnabled(true);
    }

    /**
     * 退出编辑模式
     */
    private void exitEditMode() {
        // Reverses enterEditMode and closes the speech panel, so a save that succeeds also closes
        // any open voice input.
        editing = false;
        mSaveTv.setVisibility(View.GONE);
        mSpeechIv.setVisibility(View.GONE);
        mMore.setVisibility(View.VISIBLE);
        mSave.setVisibility(View.VISIBLE);
        mVisitDateIcon.setVisibility(View.GONE);
        ll_remind_date_icon.setVisibility(View.GONE);
        icon_address.setImageResource(R.drawable.ic_schedule_navigation);
        edit_address_remark.setInputType(InputType.TYPE_NULL);
        mRemark.setEnabled(false);
        // Depends on speechLayoutManager being created, which initViews does before the fragment
        // resumes.
        speechLayoutManager.hide();
    }

    /**
     * 按 editing 重新设置编辑/查看状态的控件
     */
    private void refreshEditState() {
        // Reapplies the look for the current flag, for example after returning from the address
        // picker or a follow-up fragment.
        if (editing) {
            enterEditMode();
        } else {
            exitEditMode();
        }
    }

    /**
     * 显示地图选则对话框
     */
    private void showMapChooser() {
        // Offers only the map apps that are installed, each with the current position as origin
        // and the stored coordinates as destination.
        IosBottomDialog.Builder builder = new IosBottomDialog.Builder(activity);
        if (MapNavigator.isAmapInstalled()) {
            builder.addOption("高德地图", new IosBottomDialog.OptionClickListener() {
                @Override
                public void onClick2() {
                    // Parsing the text coordinates throws if they are missing, so this path
                    // depends on a chosen or passed-in destination.
                    MapNavigator.navigateAmap(activity, latitude, longitude, "我的位置", Double.valueOf(latitudeText), Double.valueOf(longitudeText), addressName);
                }
            });
        }
        if (MapNavigator.isBaiduInstalled()) {
            builder.addOption("百度地图", new IosBottomDialog.OptionClickListener() {
                @Override
                public void onClick2() {
                    MapNavigator.navigateBaidu(activity, latitude, longitude, "我的位置", Double.valueOf(latitudeText), Double.valueOf(longitudeText), addressName);
                }
            });
        }
        if (MapNavigator.isTencentInstalled()) {
            builder.addOption("腾讯地图", new IosBottomDialog.OptionClickListener() {
                @Override
                public void onClick2() {
                    // The Tencent call takes the travel mode first and the destination name before
                    // its coordinates, a different order from the other two.
                    MapNavigator.navigateTencent(activity, "walk", "我的位置", latitude, longitude, addressName, Double.valueOf(latitudeText), Double.valueOf(longitudeText));
                }
            });
        }
        builder.build().show();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results without data or not confirmed are ignored, keeping the previous address.
        if (resultCode == Activity.RESULT_OK && null != data) {
            switch (requestCode) {
                // Request code 100 matches the startActivityForResult calls made from both address
                // click handlers.
                case 100:
                    AddressEntity addressEntity = data.getParcelableExtra("address");
                    addressName = addressEntity.getName();
                    latitudeText = String.valueOf(addressEntity.getLatLonPoint().getLatitude());
                    longitudeText = String.valueOf(addressEntity.getLatLonPoint().getLongitude());
                    // Only the name is shown; the picked coordinates replace the previous
                    // destination and are sent on the next save.
                    mAddress.setText(addressEntity.getName());
                    break;
            }
        }
    }

    @Override
    @OnClick({R.id.back, R.id.edit_tv, R.id.icon_address, R.id.ll_address, R.id.ll_remind_date,
            R.id.ll_visit_date, R.id.save, R.id.save_tv, R.id.speech_iv})
    public void onClick(View view) {
        // Most targets act only in edit mode; back, edit, save_tv and save act in both modes.
        switch (view.getId()) {
            case R.id.back:
                // Sends the broadcasts only after a successful save, so other screens that listen
                // for them refresh only when something changed.
                if (changed) {
                    activity.sendBroadcast(new Intent("com.jalvotra.client"));
                    activity.sendBroadcast(new Intent("com.jalvotra.schedule.list"));
                }
                activity.finish();
                break;
            case R.id.speech_iv:
                // Voice input needs the record permission; a denial opens the app settings
                // instead.
                if (editing) {
                    PermissionUtils.request(this, 1, new String[]{Manifest.permission.RECORD_AUDIO}, new PermissionUtils.PermissionCallback() {
                        @Override
                        public void onGranted() {
                            speechLayoutManager.show();
                        }

                        @Override
                        public void onDenied() {
                            PermissionUtils.openAppSettings(activity);
                        }
                    });
                }
                break;
            case R.id.save_tv:
                saveSchedule();
                break;
            case R.id.edit_tv:
                enterEditMode();
                break;
            // The address icon has two roles: in edit mode it opens the address picker, and in
            // view mode it starts navigation.
            case R.id.icon_address:
                if (editing) {
                    PermissionUtils.request(this, 1, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, new PermissionUtils.PermissionCallback() {
                        @Override
                        public void onGranted() {
                            Intent intent = new Intent(activity, AddressSelectActivity.class);
                            startActivityForResult(intent, 100);
                        }

                        @Override
                        public void onDenied() {
                            PermissionUtils.openAppSettings(activity);
                        }
                    });
                } else {
                    // Navigation is offered only when an address is set, since the placeholder has
                    // no coordinates.
                    if (!"未设置".equals(mAddress.getText().toString())) {
                        showMapChooser();
                    } else {
                        ToastUtils.makeText("未设置地址").show();
                    }
                }
                break;
            case R.id.ll_address:
                if (editing) {
                    PermissionUtils.request(this, 1, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, new PermissionUtils.PermissionCallback() {
                        @Override
                        public void onGranted() {
                            Intent intent = new Intent(activity, AddressSelectActivity.class);
                            startActivityForResult(intent, 100);
                        }

                        @Override
                        public void onDenied() {
                            PermissionUtils.openAppSettings(activity);
                        }
                    });
                }
                break;
            case R.id.ll_visit_date:
                if (editing) {
                    showVisitDatePicker();
                }
                break;
            // Each option only sets the label; saveSchedule turns the label into a time, so the
            // fixed texts here must match its switch cases exactly.
            case R.id.ll_remind_date:
                if (editing) {
                    IosBottomDialog.Builder builder = new IosBottomDialog.Builder(activity);
                    builder.addOption("无", new IosBottomDialog.OptionClickListener() {
                        @Override
                        public void onClick2() {
                            remind_date.setText("无");
                        }
                    }).addOption("日程开始时", new IosBottomDialog.OptionClickListener() {
                        @Override
                        public void onClick2() {
                            remind_date.setText("日程开始时");
                        }

                    }).addOption("30分钟前", new IosBottomDialog.OptionClickListener() {

                        @Override
                        public void onClick2() {
                            remind_date.setText("30分钟前");
                        }
                    }).addOption("1小时前", new IosBottomDialog.OptionClickListener() {
                        @Override
                        public void onClick2() {
                            remind_date.setText("1小时前");
                        }
                    }).addOption("2小时前", new IosBottomDialog.OptionClickListener() {
                        @Override
                        public void onClick2() {
                            remind_date.setText("2小时前");
                        }
                    }).addOption("自定义", new IosBottomDialog.OptionClickListener() {
                        @Override
                        public void onClick2() {
                            // Input is limited to four characters, so the custom offset is at most
                            // 9999 minutes.
                            EditorDialogBuilder builder = new EditorDialogBuilder(activity)
                                    .setTitle("自定义")
                                    .setInputType(0)
                                    .setMaxLength(4)
                                    .setUnit("分钟")
                                    .setCancel("取消", new EditorCancelListener() {
                                        @Override
                                        public void onCancel(EditorDialog dialog) {
                                            dialog.dismiss();
                                        }
                                    }).setOk("确定", new EditorConfirmListener() {
                                        @Override
                                        public void onConfirm(EditorDialog dialog, String text) {
                                            dialog.dismiss();
                                            // Stored as 提前N分钟 so that the default branch of
                                            // saveSchedule can pull the digits back out.
                                            remind_date.setText("提前" + text + "分钟");
                                        }
                                    });
                            builder.build().show();
                        }
                    }).build().show();
                }
                break;
            // Hands the schedule name and id to a follow-up fragment chosen by visit type, inside
            // a bundle that holds the entity.
            case R.id.save:
                scheduleEndEntity.setName(name);
                scheduleEndEntity.setId(scheduleId);
                Bundle bundle1 = new Bundle();
                bundle1.putParcelable("entity", scheduleEndEntity);
                BaseFragment target = null;
                // Three types share the communication fragment, two share the heart fragment with
                // different matter values, and signing has its own fragment.
                if ("接洽".equals(visitType) || "面谈".equals(visitType) || "建议书".equals(visitType)) {
                    CommunicationFragment communicationFragment = new CommunicationFragment();
                    target = communicationFragment;
                    communicationFragment.setArguments(bundle1);
                } else if ("增员".equals(visitType)) {
                    IncreaseFragment increaseFragment = new IncreaseFragment();
                    target = increaseFragment;
                    increaseFragment.setArguments(bundle1);
                } else if ("客户服务".equals(visitType)) {
                    HeartFragment heartFragment = new HeartFragment();
                    target = heartFragment;
                    heartFragment.setArguments(bundle1);
                } else if ("保单服务".equals(visitType)) {
                    scheduleEndEntity.setMatter("保单服务");
                    HeartFragment heartFragment = new HeartFragment();
                    target = heartFragment;
                    heartFragment.setArguments(bundle1);
                } else if ("签单".equals(visitType)) {
                    scheduleEndEntity.setMatter("签单");
                    SignBillFragment signBillFragment = new SignBillFragment();
                    target = signBillFragment;
                    signBillFragment.setArguments(bundle1);
                } else {
                    // Any other visit type leaves the screen unchanged.
                    return;
                }
                addFragment(target);
                break;
        }
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // A failed fix only shows a toast and keeps the previous coordinates; no new request is
        // made here.
        if (amapLocation != null) {
            if (amapLocation.getErrorCode() == 0) {
                latitude = amapLocation.getLatitude();
                longitude = amapLocation.getLongitude();
            } else {
                ToastUtils.makeText("定位失败,正在重新定位").show();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops updates while the fragment is not visible; the client is kept and released only in
        // onDestroy.
        if (null != locationClient) {
            locationClient.stopLocation();
        }
    }

    @Override
    public void onDestroy() {
        // Releases the client and clears the reference before the base cleanup, so onPause after
        // destruction finds null and skips it.
        if (null != locationClient) {
            locationClient.onDestroy();
            locationClient = null;
        }
        super.onDestroy();
    }

    @Override
    protected void initData() {
        // Creates the entity and factory that saveSchedule and the follow-up handler use; they are
        // recreated only if this runs again.
        tabScheduleEntity = new TabScheduleEntity();
        scheduleFactory = new ScheduleFactory(activity);
        scheduleEndEntity = new ScheduleEndEntity();
        // Location is started only when permission is granted; a denial opens the app settings and
        // no origin is recorded.
        PermissionUtils.request(this, 1, new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION}, new PermissionUtils.PermissionCallback() {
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
        return R.layout.fragment_schedule_details;
    }

    @Override
    protected void readArguments(Bundle arguments) {
        // Missing keys leave the fields null, or 0 for the id, and initViews then shows
        // placeholder or empty content.
        if (null != arguments) {
            scheduleId = arguments.getLong("id");
            name = arguments.getString("name");
            matter = arguments.getString("matter");
            visitType = arguments.getString("type");
            visitDate = arguments.getString("visitDate");
            addressName = arguments.getString("address");
            unitAddress = arguments.getString("unitAddress");
            remindTime = arguments.getString("remindTime");
            remark = arguments.getString("remark");
            latitudeText = arguments.getString("latitude");
            longitudeText = arguments.getString("longitude");
        }
    }

    @Override
    public boolean onBackPressed() {
        // While the speech panel is open, back only closes it and the fragment stays.
        if (mSpeechFl.getVisibility() == View.VISIBLE) {
            speechLayoutManager.hide();
            return true;
        } else {
            // Otherwise it sends the same refresh broadcasts as the back button before handing
            // back to the base behaviour.
            if (changed) {
                activity.sendBroadcast(new Intent("com.jalvotra.client"));
                activity.sendBroadcast(new Intent("com.jalvotra.schedule.list"));
            }
            return super.onBackPressed();
        }
    }

    @Override
    public void onFragmentPause() {
        // Stops recognition before the base pause so no voice input continues while the fragment
        // is hidden.
        speechLayoutManager.stop();
        super.onFragmentPause();
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initViews() {
        // Sets the status bar color for the initial layout; onFragmentResume sets it again each
        // time the fragment comes to the front.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            com.jalvotra.insurance.util.StatusBarUtils.setStatusBarColor2(activity, R.color.other_status_bar_color);
        } else {
            com.jalvotra.insurance.util.StatusBarUtils.setStatusBarColor2(activity, R.color.color_c0c0c0);
        }
        speechLayoutManager = new SpeechLayoutManager(activity, mRemark, mContentLl, mSpeechFl);
        // String concatenation turns a null argument into the text null instead of throwing.
        visit_type.setText("" + visitType);
        visit_name.setText("" + name);
        visit_date.setText("" + visitDate);
        if (!StringUtils.isEmpty(addressName)) {
            mAddress.setText(addressName);
        }
        if (!StringUtils.isEmpty(unitAddress)) {
            edit_address_remark.setText(unitAddress);
        }
        remind_date.setText("" + remindTime);
        if (!StringUtils.isEmpty(remark)) {
            mRemark.setText(remark);
        }
        if (!StringUtils.isEmpty(matter)) {
            mMatterTv.setText(matter);
        } else {
            // An empty matter hides its row entirely, not just its text.
            mMatterTv.setVisibility(View.GONE);
        }
        // Starts in view mode with the address note not taking keyboard input; enterEditMode
        // switches it to plain text.
        edit_address_remark.setInputType(InputType.TYPE_NULL);
        edit_address_remark.addTextChangedListener(new LineLimitWatcher(edit_address_remark));
        edit_address_remark.addTextChangedListener(new LengthLimitWatcher(20));
        mRemark.setEnabled(false);
        // The remark is capped at 40 characters and the address note at 20, each with its own line
        // limit watcher.
        mRemark.addTextChangedListener(new LengthLimitWatcher(40));
        mRemark.addTextChangedListener(new LineLimitWatcher(mRemark));
    }

    @Override
    public void onFragmentResume() {
        // The recognizer lives while the fragment is in front; onFragmentPause releases it.
        speechLayoutManager.initRecognizer();
        // Newer systems get a white status bar while the fragment is in front; older ones keep the
        // grey color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            com.jalvotra.insurance.util.StatusBarUtils.setStatusBarColor2(activity, R.color.white);
        } else {
            com.jalvotra.insurance.util.StatusBarUtils.setStatusBarColor2(activity, R.color.color_c0c0c0);
        }
        // Restores the edit or view controls so they match the editing flag when the fragment
        // returns to the front.
        refreshEditState();
        super.onFragmentResume();
    }
}
