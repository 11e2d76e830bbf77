/*
 * Collects a new client's details on one form and posts them to the server as JSON. Name and phone
 * are typed in. Sex, birthday, marriage status, income and education come from bottom dialogs or a
 * date picker, each writing its choice into its row's right-hand text. The two addresses come back
 * from AddressSelectActivity through onActivityResult, with coordinates kept in fields. Every
 * bound tap goes through onClick, which routes to the pickers, the permission-gated address and
 * contact screens, or createClient. On success, createClient either goes back or opens
 * HeartFragment with the entity read in readArguments.
 */
package com.jalvotra.insurance.fragment.client;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.jalvotra.insurance.R;
import com.jalvotra.insurance.activities.AddressSelectActivity;
import com.jalvotra.insurance.api.ApiUrls;
import com.jalvotra.insurance.base.BaseFragment;
import com.jalvotra.insurance.bean.BaseResponse;
import com.jalvotra.insurance.entity.AddressEntity;
import com.jalvotra.insurance.entity.Model;
import com.jalvotra.insurance.entity.ScheduleEndEntity;
import com.jalvotra.insurance.fragment.client.contact.ImportContactFragment;
import com.jalvotra.insurance.fragment.schedule.HeartFragment;
import com.jalvotra.insurance.util.DateUtil;
import com.jalvotra.insurance.util.DebugLog;
import com.jalvotra.insurance.util.LengthLimitWatcher;
import com.jalvotra.insurance.util.PermissionUtils;
import com.jalvotra.insurance.util.PreferenceStore;
import com.jalvotra.insurance.util.StringUtils;
import com.jalvotra.insurance.util.TimePickerHelper;
import com.jalvotra.insurance.util.ToastUtils;
import com.jalvotra.insurance.widget.IosBottomDialog;
import com.jalvotra.insurance.widget.pickers.listener.OnTimeSelectListener;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.MediaType;

public class CreateClientFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.client_name)
    EditText mClientName;
    @BindView(R.id.client_phone)
    EditText mClientPhone;
    @BindView(R.id.create_more)
    TextView mMore;
    @BindView(R.id.more_info)
    LinearLayout mMoreInfo;
    @BindView(R.id.client_sex)
    SuperTextView client_sex;
    @BindView(R.id.client_birthday)
    SuperTextView client_birthday;
    @BindView(R.id.client_marriageStatus)
    SuperTextView client_marriageStatus;
    @BindView(R.id.client_income)
    SuperTextView client_income;
    @BindView(R.id.client_education)
    SuperTextView client_education;
    @BindView(R.id.residentialAddress)
    TextView residentialAddressView;
    @BindView(R.id.client_residentialAddress_remark)
    EditText client_residentialAddress_remark;

    @BindView(R.id.workingAddress)
    TextView workingAddressView;
    @BindView(R.id.client_workingAddress_remark)
    EditText client_workingAddress_remark;

    @BindView(R.id.import_contact)
    TextView mImportContact;

    /**
     * Read from the "entity" argument. When it is present, a successful save forwards it to
     * HeartFragment instead of going back; it is null when the fragment had no arguments.
     */
    private ScheduleEndEntity scheduleEndEntity;
    /**
     * Residential coordinates as strings, set by onActivityResult for request 101. They stay null
     * until a pick, and createClient sets them to "" if the row still shows "未设置".
     */
    private String residentialLatitude, residentialLongitude;
    /**
     * Working-address coordinates, filled the same way for request 102.
     */
    private String workingLatitude, workingLongitude;


    /**
     * Each option writes its label into the row, and createClient later sends that label text
     * unchanged.
     */
    private void showMarriageStatusDialog() {
        new IosBottomDialog.Builder(activity)
                .addOption("已婚", new IosBottomDialog.OptionClickListener() {
                    @Override
                    public void onClick2() {
                        client_marriageStatus.setRightString("已婚");
                    }
                })
                .addOption("未婚", new IosBottomDialog.OptionClickListener() {
                    @Override
                    public void onClick2() {
                        client_marriageStatus.setRightString("未婚");
                    }
                }).build().show();
    }

    @SuppressLint("SimpleDateFormat")
    private void showBirthdayPicker() {

        Calendar nowDate = Calendar.getInstance(Locale.CHINA);
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();

        // Calendar months are zero-based, so (1930, 0, 1) and (2050, 11, 31) bound the picker to 1
        // Jan 1930 through 31 Dec 2050, opening on today.
        startDate.set(1930, 0, 1);
        endDate.set(2050, 11, 31);
        TimePickerHelper.createTimePicker(activity)
                .setOnTimeSelectListener(new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // The row keeps the DateUtil-formatted text, which createClient sends as
                        // the birthday string.
                        client_birthday.setRightString(DateUtil.formatDate(date));
                    }
                })
                .setDate(nowDate)
                .setRangeDate(startDate, endDate)
                .build().show();
    }

    /**
     * Validates, gathers and posts the form. Only the name is mandatory. Every picker row still
     * showing "未设置" becomes null, except income, which becomes 0.
     */
    private void createClient() {
        if (StringUtils.isEmpty(mClientName.getText().toString())) {
            ToastUtils.makeText("姓名不能为空").show();
            return;
        }
        String sex = "未设置".equals(client_sex.getRightString()) ? null : client_sex.getRightString();
        String birthday = "未设置".equals(client_birthday.getRightString()) ? null : client_birthday.getRightString();
        String marriageStatus = "未设置".equals(client_marriageStatus.getRightString()) ? null : client_marriageStatus.getRightString();

        int income = 0;
        if (!"未设置".equals(client_income.getRightString())) {
            // keep only the digits of the selected income range, e.g. "20万元" -> 20
            String temp = client_income.getRightString().trim();
            StringBuilder incomeTemp = new StringBuilder();
            for (int i = 0; i < temp.length(); i++) {
                // 48 to 57 are the ASCII codes of '0' to '9'. The range labels therefore collapse
                // to their number: "10万以下" sends 10 and "50万以上" sends 50.
                if (temp.charAt(i) >= 48 && temp.charAt(i) <= 57) {
                    incomeTemp.append(temp.charAt(i));
                }
            }
            income = Integer.valueOf(incomeTemp.toString());
        }

        String education = "未设置".equals(client_education.getRightString()) ? null : client_education.getRightString();
        String residentialAddress = null;
        // With no picked address, the address goes as null but its coordinates are forced to "".
        // The request then carries empty strings instead of never-set null coordinates.
        if (!"未设置".equals(residentialAddressView.getText().toString())) {
            residentialAddress = residentialAddressView.getText().toString();
        } else {
            residentialLongitude = residentialLatitude = "";
        }
        String workingAddress = null;
        if (!"未设置".equals(workingAddressView.getText().toString())) {
            workingAddress = workingAddressView.getText().toString();
        } else {
            workingLongitude = workingLatitude = "";
        }

        // Model.CreateClient takes its values by position, so this argument order must follow that
        // constructor's parameter order. The stored token goes first.
        OkHttpUtils.postString().url(ApiUrls.baseUrl + ApiUrls.addClientPath)
                .content(new Gson().toJson(new Model.CreateClient(
                        PreferenceStore.getToken(),
                        mClientName.getText().toString(),
                        mClientPhone.getText().toString(),
                        sex,
                        birthday,
                        marriageStatus,
                        income,
                        education,
                        residentialAddress,
                        client_residentialAddress_remark.getText().toString(),
                        residentialLatitude,
                        residentialLongitude,
                        workingAddress,
                        client_workingAddress_remark.getText().toString(),
                        workingLatitude,
                        workingLongitude
                )))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build().execute(new StringCallback() {
            // A transport failure only logs and shows a toast; the form keeps its values, so add
            // can be tapped again.
            @Override
            public void onError(Call call, Exception e, int id) {
                DebugLog.error(e.getMessage());
                ToastUtils.makeText(resources.getString(R.string.error_network_exception)).show();
            }

            @Override
            public void onResponse(String response, int id) {
                parseResponse(response, id);
            }

            // Parses the body as BaseResponse. "000000" is the only code treated as success.
            public void parseResponse(String response, int id) {
                try {
                    BaseResponse baseResponse = new Gson().fromJson(response, BaseResponse.class);
                    if ("000000".equals(baseResponse.getResponseNum())) {
                        ToastUtils.makeText("添加成功").show();
                        // Broadcasts the "com.jalvotra.client" action so any receiver registered
                        // for it learns that a client was added.
                        activity.sendBroadcast(new Intent("com.jalvotra.client"));
                        // Without a schedule entity the screen simply closes; with one,
                        // HeartFragment opens with it under the same "entity" key.
                        if (scheduleEndEntity == null) {
                            goBack();
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("entity", scheduleEndEntity);
                            HeartFragment heartFragment = new HeartFragment();
                            heartFragment.setArguments(bundle);
                            startFragment(heartFragment);
                        }
                    } else {
                        // The + "" turns a null server message into the text "null" rather than
                        // passing null to makeText.
                        ToastUtils.makeText(baseResponse.getResponseMsg() + "").show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.makeText(resources.getString(R.string.error_network_exception)).show();
                }
            }
        });
    }

    /**
     * Each option writes its label, and createClient sends that label text as the education value.
     */
    private void showEducationDialog() {
        new IosBottomDialog.Builder(activity)
                .addOption("高中及以下", new IosBottomDialog.OptionClickListener() {
                    @Override
                    public void onClick2() {
                        client_education.setRightString("高中及以下");
                    }
                })
                .addOption("专科", new IosBottomDialog.OptionClickListener() {
                    @Override
                    public void onClick2() {
                        client_education.setRightString("专科");
                    }
                })
                .addOption("本科", new IosBottomDialog.OptionClickListener() {
                    @Override
                    public void onClick2() {
                        client_education.setRightString("本科");
                    }
                })
                .addOption("硕士及以上", new IosBottomDialog.OptionClickListener() {
                    @Override
                    public void onClick2() {
                        client_education.setRightString("硕士及以上");
                    }
                })
                .build().show();
    }

    /**
     * Labels must keep their digits, because createClient extracts only the digits to build the
     * numeric income.
     */
    private void showIncomeDialog() {
        new IosBottomDialog.Builder(activity)
                .addOption("10万以下", new IosBottomDialog.OptionClickListener() {
                    @Override
                    public void onClick2() {
                        client_income.setRightString("10万以下");
                    }
                })
                .addOption("20万元", new IosBottomDialog.OptionClickListener() {
                    @Override
                    public void onClick2() {
                        client_income.setRightString("20万元");
                    }
                })
                .addOption("30万元", new IosBottomDialog.OptionClickListener() {
                    @Override
                    public void onClick2() {
                        client_income.setRightString("30万元");
                    }
                })
                .addOption("40万元", new IosBottomDialog.OptionClickListener() {
                    @Override
                    public void onClick2() {
                        client_income.setRightString("40万元");
                    }
                })
                .addOption("50万以上", new IosBottomDialog.OptionClickListener() {
                    @Override
                    public void onClick2() {
                        client_income.setRightString("50万以上");
                    }
                })
                .build().show();
    }

    /**
     * The chosen label is sent verbatim as sex by createClient.
     */
    private void showSexDialog() {
        new IosBottomDialog.Builder(activity)
                .addOption("男", new IosBottomDialog.OptionClickListener() {
                    @Override
                    public void onClick2() {
                        client_sex.setRightString("男");
                    }
                })
                .addOption("女", new IosBottomDialog.OptionClickListener() {
                    @Override
                    public void onClick2() {
                        client_sex.setRightString("女");
                    }
                })
                .build().show();
    }

    /**
     * Handles the AddressSelectActivity result: 101 fills the residential row and 102 the working
     * row, matching the codes used in onClick. Cancelled results, null data and other codes leave
     * the form untouched.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            AddressEntity entity = data.getParcelableExtra("address");
            if (requestCode == 101) {
                residentialAddressView.setText(entity.getName());
                // Latitude and longitude are stored as strings because createClient passes them as
                // strings in the request.
                residentialLatitude = String.valueOf(entity.getLatLonPoint().getLatitude());
                residentialLongitude = String.valueOf(entity.getLatLonPoint().getLongitude());
            } else if (requestCode == 102) {
                workingAddressView.setText(entity.getName());
                workingLatitude = String.valueOf(entity.getLatLonPoint().getLatitude());
                workingLongitude = String.valueOf(entity.getLatLonPoint().getLongitude());
            }
        }
    }

    @OnClick({R.id.create_more, R.id.client_sex, R.id.client_birthday, R.id.client_marriageStatus,
            R.id.client_income, R.id.client_education, R.id.import_contact, R.id.back,
            R.id.client_residentialAddress, R.id.client_workingAddress, R.id.add})
    @Override
    public void onClick(View view) {
        // Runs for every bound click, so the keyboard is dismissed before any dialog, picker or
        // screen change.
        hideKeyboard();
        switch (view.getId()) {
            case R.id.add:
                createClient();
                break;
            case R.id.back:
                goBack();
                break;
            case R.id.client_birthday:
                showBirthdayPicker();
                break;
            case R.id.client_marriageStatus:
                showMarriageStatusDialog();
                break;
            case R.id.client_income:
                showIncomeDialog();
                break;
            case R.id.client_education:
                showEducationDialog();
                break;
            case R.id.client_sex:
                showSexDialog();
                break;
            case R.id.client_residentialAddress: {
                // Both location permissions are requested under code 1. Only on grant does
                // AddressSelectActivity open with 101; a denial sends the user to the app settings
                // screen instead.
                String[] permissions = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
                PermissionUtils.requestPermissions(this, 1, permissions, new PermissionUtils.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        startActivityForResult(new Intent(activity, AddressSelectActivity.class), 101);
                    }

                    @Override
                    public void onDenied() {
                        PermissionUtils.openAppSettings(activity);
                    }
                });
            }
            break;
            case R.id.client_workingAddress: {
                // Same flow as the residential row, but with 102, so onActivityResult fills the
                // working address.
                String[] permissions = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
                PermissionUtils.requestPermissions(this, 1, permissions, new PermissionUtils.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        startActivityForResult(new Intent(activity, AddressSelectActivity.class), 102);
                    }

                    @Override
                    public void onDenied() {
                        PermissionUtils.openAppSettings(activity);
                    }
                });
            }
            break;

            // Reveals the optional fields with a one-second fade-in and hides the link itself, so
            // this case runs only once per view.
            case R.id.create_more: {
                mMoreInfo.setVisibility(View.VISIBLE);
                mMore.setVisibility(View.GONE);
                AlphaAnimation alphaAnimation = new AlphaAnimation(0f, 1f);
                alphaAnimation.setDuration(1000);
                mMoreInfo.startAnimation(alphaAnimation);
            }
            break;
            case R.id.import_contact: {
                // The contacts permission gates ImportContactFragment, whose result under code 110
                // is handled in onFragmentResult.
                String[] permissions = new String[]{Manifest.permission.READ_CONTACTS};
                PermissionUtils.requestPermissions(this, 1, permissions, new PermissionUtils.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        startFragmentForResult(new ImportContactFragment(), 110);
                    }

                    @Override
                    public void onDenied() {
                        PermissionUtils.openAppSettings(activity);
                    }
                });
            }
            break;
        }
    }

    /**
     * Nothing to load: state comes only from the arguments and user input.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_create_client;

    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle args) {
        // 110: contact picked in ImportContactFragment
        if (requestCode == 110) {
            if (resultCode == Activity.RESULT_OK && args != null) {
                // Overwrites any typed name and phone with the values under "contact_name" and
                // "contact_phone".
                mClientName.setText(args.getString("contact_name"));
                mClientPhone.setText(args.getString("contact_phone"));
            }
        }
    }

    @Override
    protected void readArguments(Bundle bundle) {
        // The bundle is null when the fragment is started without arguments; scheduleEndEntity
        // then stays null and a save just goes back.
        if (bundle != null) {
            scheduleEndEntity = bundle.getParcelable("entity");
        }
    }

    @Override
    protected void initViews() {
        // The name gets a tighter LengthLimitWatcher (8) than the two address remarks (20).
        mClientName.addTextChangedListener(new LengthLimitWatcher(8));
        client_residentialAddress_remark.addTextChangedListener(new LengthLimitWatcher(20));
        client_workingAddress_remark.addTextChangedListener(new LengthLimitWatcher(20));
    }
}
