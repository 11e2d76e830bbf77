/*
 * Shows one client's profile fields and saves each edit to the server as soon as it is made. The
 * client comes in as a parcel argument and fills the views. Each change ends in updateClientField
 * with a position code from 0 to 10, which picks the request body and posts it. The change can
 * come from a bottom dialog, the birthday picker, the name or phone editor fragment, the address
 * picker activity, or typing in the two unit-address boxes. A successful save sets a flag that is
 * returned to the caller on back navigation. Choosing a birthday can also post a birthday
 * reminder, which then sends a broadcast.
 */
package com.jalvotra.insurance.fragment.client;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.google.gson.Gson;
import com.jalvotra.insurance.R;
import com.jalvotra.insurance.activities.AddressSelectActivity;
import com.jalvotra.insurance.api.ApiUrls;
import com.jalvotra.insurance.base.BaseFragment;
import com.jalvotra.insurance.bean.BaseResponse;
import com.jalvotra.insurance.bean.ClientDetailsBean;
import com.jalvotra.insurance.entity.AddressEntity;
import com.jalvotra.insurance.entity.Model;
import com.jalvotra.insurance.util.DateUtil;
import com.jalvotra.insurance.util.DebugLog;
import com.jalvotra.insurance.util.LengthLimitWatcher;
import com.jalvotra.insurance.util.PermissionUtils;
import com.jalvotra.insurance.util.PreferenceStore;
import com.jalvotra.insurance.util.StringUtils;
import com.jalvotra.insurance.util.ToastUtils;
import com.jalvotra.insurance.util.TimePickerHelper;
import com.jalvotra.insurance.widget.IosBottomDialog;
import com.jalvotra.insurance.widget.iosdialog.IosCenterDialog;
import com.jalvotra.insurance.widget.iosdialog.IosCenterDialogBuilder;
import com.jalvotra.insurance.widget.iosdialog.IosCenterDialogListener;
import com.jalvotra.insurance.widget.pickers.listener.OnTimeSelectListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.MediaType;

/**
 * Implements View.OnClickListener so one onClick method handles every tappable row. It routes by
 * view id to a dialog, a picker, an editor fragment or the location-permission flow.
 */
public class ClientInfoFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.name)
    SuperTextView mNameView;
    @BindView(R.id.phone)
    SuperTextView mPhoneView;
    @BindView(R.id.sex)
    SuperTextView mSexView;
    @BindView(R.id.birthday)
    SuperTextView mBirthdayView;
    @BindView(R.id.marriageStatus)
    SuperTextView mMarriageStatusView;
    @BindView(R.id.educationName)
    SuperTextView mEducationNameView;
    @BindView(R.id.income)
    SuperTextView mIncomeView;
    @BindView(R.id.residentialAddress)
    TextView mResidentialAddressView;
    @BindView(R.id.workingAddress)
    TextView mWorkingAddressView;
    @BindView(R.id.unitAddress)
    EditText mUnitAddressView;
    @BindView(R.id.workUnitAddress)
    EditText mWorkUnitAddressView;

    /**
     * Set to true after any successful field save and never reset; onBackPressed and the back
     * button both return it under the "update" key.
     */
    private boolean updated = false;
    /**
     * Copied from clientBean in initViews. It stays 0 if no client argument arrived, because
     * initViews returns early.
     */
    private long clientId;
    /**
     * The parcel read from the "client_info" argument. Its coordinates seed the address picker and
     * are overwritten after a successful address save.
     */
    private ClientDetailsBean.ClientBean clientBean;
    /**
     * Created in initData and used to serialise every request body, so initData must run before
     * any save can happen.
     */
    private Gson jsonConverter;
    private String unitAddress;
    /**
     * Residential coordinates from the latest address pick, as strings. They are sent with
     * position 7 and copied into clientBean only when the server accepts them.
     */
    private String latitude;
    private String longitude;
    /**
     * Work coordinates from the latest work-address pick. They are used by position 8 the same way
     * the residential pair is used by position 7.
     */
    private String workLatitude;
    private String workLongitude;
    /**
     * Latest text of the work unit-address box, set by its text watcher and read by position 10.
     */
    private String workUnitAddress;
    private List<Model.UploadClientRemind> remindList = new ArrayList<>();

    /**
     * Maps a position code to one request model: 0 name, 1 phone, 2 sex, 3 birthday, 4 marriage
     * status, 5 income, 6 education, 7 residential address with coordinates, 8 working address
     * with coordinates, 9 unit address, 10 work unit address. Each model carries the stored token
     * and clientId. The field value is read from the view at call time, so callers must set the
     * view before calling.
     */
    private void updateClientField(int position) {
        String json = null;
        switch (position) {
            case 0:
                json = jsonConverter
                        .toJson(new Model.EditorClientName(PreferenceStore.getToken(), clientId, mNameView.getRightString()));
                break;
            case 1:
                json = jsonConverter
                        .toJson(new Model.EditorClientPhone(PreferenceStore.getToken(), clientId, mPhoneView.getRightString()));
                break;
            case 2:
                json = jsonConverter
                        .toJson(new Model.EditorClientSex(PreferenceStore.getToken(), clientId, mSexView.getRightString()));
                break;
            case 3:
                json = jsonConverter
                        .toJson(new Model.EditorClientBirthday(PreferenceStore.getToken(), clientId, mBirthdayView.getRightString()));
                break;
            case 4:
                json = jsonConverter
                        .toJson(new Model.EditorClientMarriageStatus(PreferenceStore.getToken(), clientId, mMarriageStatusView.getRightString()));
                break;
            case 5:
                // keep only the digits of the income label
                String income = mIncomeView.getRightString().trim();
                // Worked example: a label made of 30 followed by non-digit characters keeps only
                // "30", which posts the integer 30. The lower-bound option keeps 10, and the top
                // option keeps 50.
                StringBuilder realIncome = new StringBuilder();
                for (int i = 0; i < income.length(); i++) {
                    if (income.charAt(i) >= '0' && income.charAt(i) <= '9') {
                        realIncome.append(income.charAt(i));
                    }
                }
                // The label must contain at least one digit; an empty builder makes
                // Integer.valueOf throw NumberFormatException, and nothing in this method catches
                // it.
                json = jsonConverter
                        .toJson(new Model.EditorClientIncome(PreferenceStore.getToken(), clientId, Integer.valueOf(realIncome.toString())));
                break;
            case 6:
                json = jsonConverter
                        .toJson(new Model.EditorClientEducationName(PreferenceStore.getToken(), clientId, mEducationNameView.getRightString()));
                break;
            case 7:
                json = jsonConverter
                        .toJson(new Model.EditorClientEducationResidentialAddress(PreferenceStore.getToken(), clientId,
                                mResidentialAddressView.getText().toString(), latitude, longitude));
                break;
            case 8:
                json = jsonConverter
                        .toJson(new Model.EditorClientEducationWorkingAddress(PreferenceStore.getToken(), clientId,
                                mWorkingAddressView.getText().toString(), workLatitude, workLongitude));
                break;
            // Reuses the residential-address model through its three-argument constructor and
            // reads the unit box text directly rather than the unitAddress field.
            case 9:
                json = jsonConverter
                        .toJson(new Model.EditorClientEducationResidentialAddress(PreferenceStore.getToken(), clientId,
                                mUnitAddressView.getText().toString()));
                break;
            // Reads workUnitAddress, which the work unit-address watcher sets just before it calls
            // this method.
            case 10:
                json = jsonConverter
                        .toJson(new Model.EditorClientEducationWorkingAddress(PreferenceStore.getToken(), clientId, workUnitAddress));
                break;
            default:
                break;
        }
        // The post is asynchronous. The callbacks run later, so several edits in quick succession
        // can each have a request in flight at once.
        OkHttpUtils
                .postString()
                .url(ApiUrls.baseUrl + ApiUrls.editClientPath)
                .content(json)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        DebugLog.error(e.getMessage());
                        ToastUtils.makeText(ClientInfoFragment.this.resources.getString(R.string.error_network_exception))
                                .show();
                    }

                    // position is the method argument captured by the callback, so the branch
                    // below sees the code of the edit that started this request.
                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            BaseResponse baseResponse = new Gson().fromJson(response, BaseResponse.class);
                            // The server's success code is the six-zero string; any other code
                            // shows the server's message instead of changing state.
                            if ("000000".equals(baseResponse.getResponseNum())) {
                                ToastUtils.makeText("修改成功").show();
                                updated = true;
                                // Only the address saves write coordinates back into clientBean.
                                // The next address pick then opens centred on the saved point
                                // rather than the one the client arrived with.
                                if (7 == position) {
                                    clientBean.setLatitude(latitude);
                                    clientBean.setLongitude(longitude);
                                } else if (8 == position) {
                                    clientBean.setWorkLatitude(workLatitude);
                                    clientBean.setWorkLongitude(workLongitude);
                                }
                            } else {
                                // Concatenating with an empty string turns a null message into the
                                // text "null" instead of passing null to the toast.
                                ToastUtils.makeText(baseResponse.getResponseMsg() + "").show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Two fixed options. Each one writes its label into the view before calling position 4,
     * because updateClientField reads the value from the view.
     */
    private void showMarriageStatusDialog() {
        IosBottomDialog dialog = new IosBottomDialog.Builder(activity)
                .addOption("已婚", new IosBottomDialog.OptionClickListener() {
                    @Override
                    public void onClick2() {
                        mMarriageStatusView.setRightString("已婚");
                        updateClientField(4);
                    }
                })
                .addOption("未婚", new IosBottomDialog.OptionClickListener() {
                    @Override
                    public void onClick2() {
                        mMarriageStatusView.setRightString("未婚");
                        updateClientField(4);
                    }
                })
                .build();
        dialog.show();
    }

    /**
     * The date range runs from 1930-01-01 to 2050-12-31; Calendar months are zero-based, so 0 is
     * January and 11 is December. The picker opens at the current date.
     */
    @SuppressLint("SimpleDateFormat")
    private void showBirthdayPicker() {
        Calendar selectedDate = Calendar.getInstance(Locale.CHINA);
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.set(1930, 0, 1);
        endDate.set(2050, 11, 31);
        OnTimeSelectListener listener = new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The date is formatted and saved first, then the reminder prompt opens. The two
                // requests are independent, so declining the reminder does not undo the saved
                // birthday.
                mBirthdayView.setRightString(DateUtil.formatDate(date));
                updateClientField(3);
                // Only the positive button calls addBirthdayRemind, which reads the birthday from
                // the view that was just updated.
                new IosCenterDialogBuilder(activity)
                        .setMessage("是否添加生日提醒？")
                        .setNegativeButton("否", new IosCenterDialogListener() {
                            @Override
                            public void onClick(IosCenterDialog dialog) {
                                dialog.dismiss();
                            }
                        })
                        .setPositiveButton("是", new IosCenterDialogListener() {
                            @Override
                            public void onClick(IosCenterDialog dialog) {
                                dialog.dismiss();
                                addBirthdayRemind();
                            }
                        })
                        .build()
                        .show();
            }
        };
        TimePickerHelper
                .createTimePicker(activity)
                .setOnTimeSelectListener(listener)
                .setDate(selectedDate)
                .setRangeDate(startDate, endDate)
                .build()
                .show();
    }

    /**
     * remindList is a field and the whole list is posted. It is cleared first, so each call sends
     * only the new reminder.
     */
    private void addBirthdayRemind() {
        remindList.clear();
        // The birthday view's text is used as both date arguments of the reminder, so it must hold
        // the formatted date set by the picker.
        remindList.add(new Model.UploadClientRemind(PreferenceStore.getToken(), clientId, "1",
                "生日", "本人",
                mBirthdayView.getRightString(), "当天",
                mBirthdayView.getRightString(), 1));
        OkHttpUtils
                .postString()
                .url(ApiUrls.baseUrl + ApiUrls.addClientRemindPath)
                .content(jsonConverter.toJson(remindList))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        DebugLog.error(e.getMessage());
                        ToastUtils.makeText(ClientInfoFragment.this.resources.getString(R.string.error_network_exception))
                                .show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            // A body that fails to parse, or a null result, ends up in the catch
                            // below and only prints the stack trace; no toast is shown.
                            BaseResponse baseResponse = new Gson().fromJson(response, BaseResponse.class);
                            if ("000000".equals(baseResponse.getResponseNum())) {
                                ToastUtils.makeText("提醒添加成功").show();
                                // On success the "add_client_remind" preference is set and the
                                // "com.jalvotra.schedule.list" broadcast is sent, so receivers of
                                // that action can react to the new reminder.
                                PreferenceStore.setBoolean("add_client_remind", true);
                                ClientInfoFragment.this.activity.sendBroadcast(new Intent("com.jalvotra.schedule.list"));
                            } else {
                                ToastUtils.makeText(baseResponse.getResponseMsg()).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Four fixed education options. Each option sets the label and then saves position 6, so the
     * server receives exactly the option text.
     */
    private void showEducationDialog() {
        IosBottomDialog dialog = new IosBottomDialog.Builder(activity)
                .addOption("高中及以下", new IosBottomDialog.OptionClickListener() {
                    @Override
                    public void onClick2() {
                        mEducationNameView.setRightString("高中及以下");
                        updateClientField(6);
                    }
                })
                .addOption("专科", new IosBottomDialog.OptionClickListener() {
                    @Override
                    public void onClick2() {
                        mEducationNameView.setRightString("专科");
                        updateClientField(6);
                    }
                })
                .addOption("本科", new IosBottomDialog.OptionClickListener() {
                    @Override
                    public void onClick2() {
                        mEducationNameView.setRightString("本科");
                        updateClientField(6);
                    }
                })
                .addOption("硕士及以上", new IosBottomDialog.OptionClickListener() {
                    @Override
                    public void onClick2() {
                        mEducationNameView.setRightString("硕士及以上");
                        updateClientField(6);
                    }
                })
                .build();
        dialog.show();
    }

    /**
     * Five fixed income options. Their labels must keep the digits that position 5 extracts, since
     * the server receives only the number.
     */
    private void showIncomeDialog() {
        IosBottomDialog dialog = new IosBottomDialog.Builder(activity)
                .addOption("10万以下", new IosBottomDialog.OptionClickListener() {
                    @Override
                    public void onClick2() {
                        mIncomeView.setRightString("10万以下");
                        updateClientField(5);
                    }
                })
                .addOption("20万元", new IosBottomDialog.OptionClickListener() {
                    @Override
                    public void onClick2() {
                        mIncomeView.setRightString("20万元");
                        updateClientField(5);
                    }
                })
                .addOption("30万元", new IosBottomDialog.OptionClickListener() {
                    @Override
                    public void onClick2() {
                        mIncomeView.setRightString("30万元");
                        updateClientField(5);
                    }
                })
                .addOption("40万元", new IosBottomDialog.OptionClickListener() {
                    @Override
                    public void onClick2() {
                        mIncomeView.setRightString("40万元");
                        updateClientField(5);
                    }
                })
                .addOption("50万以上", new IosBottomDialog.OptionClickListener() {
                    @Override
                    public void onClick2() {
                        mIncomeView.setRightString("50万以上");
                        updateClientField(5);
                    }
                })
                .build();
        dialog.show();
    }

    /**
     * Two fixed options. The label shown is also the value sent with position 2.
     */
    private void showSexDialog() {
        IosBottomDialog dialog = new IosBottomDialog.Builder(activity)
                .addOption("男", new IosBottomDialog.OptionClickListener() {
                    @Override
                    public void onClick2() {
                        mSexView.setRightString("男");
                        updateClientField(2);
                    }
                })
                .addOption("女", new IosBottomDialog.OptionClickListener() {
                    @Override
                    public void onClick2() {
                        mSexView.setRightString("女");
                        updateClientField(2);
                    }
                })
                .build();
        dialog.show();
    }

    /**
     * Handles the address picker. Request code 101 is residential and 102 is working, matching the
     * codes used in onClick. Cancelled results and those without data are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        // The picker must return an AddressEntity under "address". Its name goes into the view and
        // its latitude and longitude are turned into strings before the save is posted.
        AddressEntity entity = data.getParcelableExtra("address");
        switch (requestCode) {
            case 101:
                mResidentialAddressView.setText(entity.getName());
                latitude = String.valueOf(entity.getLatLonPoint().getLatitude());
                longitude = String.valueOf(entity.getLatLonPoint().getLongitude());
                updateClientField(7);
                break;
            case 102:
                mWorkingAddressView.setText(entity.getName());
                workLatitude = String.valueOf(entity.getLatLonPoint().getLatitude());
                workLongitude = String.valueOf(entity.getLatLonPoint().getLongitude());
                updateClientField(8);
                break;
            default:
                break;
        }
    }

    /**
     * The back id returns the update flag to the caller the same way onBackPressed does. Name and
     * phone open an editor fragment with request codes 1 and 2, which onFragmentResult handles.
     */
    @Override
    @OnClick
    public void onClick(View v) {
        PermissionUtils.PermissionCallback callback;
        switch (v.getId()) {
            case R.id.back:
                Bundle result = new Bundle();
                result.putBoolean("update", updated);
                setResult(Activity.RESULT_OK, result);
                closeFragment();
                break;
            case R.id.name:
                startFragmentForResult(ClientEditorInfoFragment.newInstance("姓名", mNameView.getRightString()), 1);
                break;
            case R.id.phone:
                // A phone row that still shows the not-set placeholder opens the editor with an
                // empty value, so the placeholder text is not edited as if it were a number.
                if ("未设置".equals(mPhoneView.getRightString())) {
                    startFragmentForResult(ClientEditorInfoFragment.newInstance("电话", ""), 2);
                } else {
                    startFragmentForResult(ClientEditorInfoFragment.newInstance("电话", mPhoneView.getRightString()), 2);
                }
                break;
            case R.id.sex:
                showSexDialog();
                break;
            case R.id.birthday:
                showBirthdayPicker();
                break;
            case R.id.marriageStatus:
                showMarriageStatusDialog();
                break;
            case R.id.educationName:
                showEducationDialog();
                break;
            case R.id.income:
                showIncomeDialog();
                break;
            case R.id.client_residentialAddress:
                // Both address rows ask for coarse and fine location first. When permission is
                // granted, the picker opens at the coordinates stored in clientBean; when it is
                // denied, the app settings screen opens.
                callback = new PermissionUtils.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        Intent intent = new Intent(activity, AddressSelectActivity.class);
                        intent.putExtra("lat", clientBean.getLatitude());
                        intent.putExtra("lon", clientBean.getLongitude());
                        startActivityForResult(intent, 101);
                    }

                    @Override
                    public void onDenied() {
                        PermissionUtils.openAppSettings(activity);
                    }
                };
                // Both address rows pass the same permission request code 1. The separate callback
                // objects, not the request code, decide which activity request code, 101 or 102,
                // is used.
                PermissionUtils.requestPermissions(this, 1, new String[]{"android.permission.ACCESS_COARSE_LOCATION",
                        "android.permission.ACCESS_FINE_LOCATION"}, callback);
                break;
            case R.id.client_workingAddress:
                callback = new PermissionUtils.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        Intent intent = new Intent(activity, AddressSelectActivity.class);
                        intent.putExtra("lat", clientBean.getWorkLatitude());
                        intent.putExtra("lon", clientBean.getWorkLongitude());
                        startActivityForResult(intent, 102);
                    }

                    @Override
                    public void onDenied() {
                        PermissionUtils.openAppSettings(activity);
                    }
                };
                PermissionUtils.requestPermissions(this, 1, new String[]{"android.permission.ACCESS_COARSE_LOCATION",
                        "android.permission.ACCESS_FINE_LOCATION"}, callback);
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_client_info;
    }

    /**
     * A missing bundle or key leaves clientBean null, which makes initViews skip all filling.
     */
    @Override
    protected void readArguments(Bundle arguments) {
        if (arguments != null) {
            clientBean = arguments.getParcelable("client_info");
        }
    }

    /**
     * Empty strings are skipped, so rows keep their layout defaults. Any exception while filling
     * is printed and the rest of the views are left as they are.
     */
    @Override
    protected void initViews() {
        try {
            if (clientBean == null)
                return;
            clientId = clientBean.getId();
            if (!StringUtils.isEmpty(clientBean.getName())) {
                mNameView.setRightString(clientBean.getName());
            }
            if (!StringUtils.isEmpty(clientBean.getPhone())) {
                mPhoneView.setRightString(clientBean.getPhone());
            }
            if (!StringUtils.isEmpty(clientBean.getSex())) {
                mSexView.setRightString(clientBean.getSex());
            }
            if (!StringUtils.isEmpty(clientBean.getBirthday())) {
                mBirthdayView.setRightString(clientBean.getBirthday());
            }
            if (!StringUtils.isEmpty(clientBean.getMarriageStatus())) {
                mMarriageStatusView.setRightString(clientBean.getMarriageStatus());
            }
            // Income is a float in the same units as the dialog labels. Worked example: 10.0 shows
            // the lower-bound option, 30.0 formats to "30" plus the yuan suffix, and 50 or more
            // gets the "and above" suffix. Values between 0 and 10, or between 10 and 20, leave
            // the label unchanged.
            if (clientBean.getIncome() > 0) {
                float income = clientBean.getIncome();
                if (income == 10f) {
                    mIncomeView.setRightString("10万以下");
                } else if (income >= 20 && income < 50) {
                    mIncomeView.setRightString(String.format("%.0f", income) + "万元");
                } else if (income >= 50) {
                    mIncomeView.setRightString(String.format("%.0f", income) + "万元以上");
                }
            }
            if (!StringUtils.isEmpty(clientBean.getEducationName())) {
                mEducationNameView.setRightString(clientBean.getEducationName());
            }
            if (!StringUtils.isEmpty(clientBean.getResidentialAddress())) {
                mResidentialAddressView.setText(clientBean.getResidentialAddress());
            }
            if (!StringUtils.isEmpty(clientBean.getWorkingAddress())) {
                mWorkingAddressView.setText(clientBean.getWorkingAddress());
            }
            if (!StringUtils.isEmpty(clientBean.getUnitAddress())) {
                mUnitAddressView.setText(clientBean.getUnitAddress());
            }
            if (!StringUtils.isEmpty(clientBean.getWorkUnitAddress())) {
                mWorkUnitAddressView.setText(clientBean.getWorkUnitAddress());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates the Gson used by every save, then wires the two unit-address boxes. For each box a
     * LengthLimitWatcher with 20 is added before the saving watcher, so the limiter is notified
     * first.
     */
    @Override
    protected void initData() {
        jsonConverter = new Gson();
        mUnitAddressView.addTextChangedListener(new LengthLimitWatcher(20));
        mUnitAddressView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Runs after every change to the text, including each keystroke. Each change stores
            // the text and posts a position 9 save.
            @Override
            public void afterTextChanged(Editable s) {
                unitAddress = s.toString();
                DebugLog.debug(unitAddress);
                updateClientField(9);
            }
        });
        mWorkUnitAddressView.addTextChangedListener(new LengthLimitWatcher(20));
        mWorkUnitAddressView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Stores the text before posting position 10, because updateClientField reads
            // workUnitAddress rather than the box.
            @Override
            public void afterTextChanged(Editable s) {
                workUnitAddress = s.toString();
                updateClientField(10);
            }
        });
    }

    /**
     * Only defers to the base class; no extra cleanup is done here.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Sets the same result bundle as the back button before the base class handles the press, so
     * the caller learns of edits whichever way the screen closes.
     */
    @Override
    public boolean onBackPressed() {
        Bundle result = new Bundle();
        result.putBoolean("update", updated);
        setResult(Activity.RESULT_OK, result);
        return super.onBackPressed();
    }

    /**
     * Request code 1 returns a new name and 2 a new phone under "result". The view is updated
     * before the save because updateClientField reads the value from the view.
     */
    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == 1) {
                mNameView.setRightString(data.getString("result"));
                updateClientField(0);
            } else if (requestCode == 2) {
                mPhoneView.setRightString(data.getString("result"));
                updateClientField(1);
            }
        }
    }
}
