/*
 * Second step of creating a schedule entry: it edits the ScheduleEndEntity received in the
 * arguments with remarks, a chosen address, an address note and a reminder option, then either
 * opens a follow-up fragment chosen by visit type or posts the entry as JSON to the server. On a
 * success response it broadcasts the visit's year, month and day, schedules a local notification
 * with the id the server returned, and finishes the activity. Text watchers copy edited text into
 * the entity as it changes, and the remindDate field carries the computed reminder time from
 * submitSchedule into the response callback. Speech input is set up in initData, started on resume
 * and stopped on pause.
 */
package com.jalvotra.insurance.fragment.schedule;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.NotificationManagerCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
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
import com.jalvotra.insurance.util.DateUtils;
import com.jalvotra.insurance.util.DebugLog;
import com.jalvotra.insurance.util.LengthLimitWatcher;
import com.jalvotra.insurance.util.LineLimitWatcher;
import com.jalvotra.insurance.util.PermissionUtils;
import com.jalvotra.insurance.util.PreferenceStore;
import com.jalvotra.insurance.util.StringUtils;
import com.jalvotra.insurance.util.ToastUtils;
import com.jalvotra.insurance.widget.IosBottomDialog;
import com.jalvotra.insurance.widget.iosdialog.EditorCancelListener;
import com.jalvotra.insurance.widget.iosdialog.EditorConfirmListener;
import com.jalvotra.insurance.widget.iosdialog.EditorDialog;
import com.jalvotra.insurance.widget.iosdialog.EditorDialogBuilder;
import com.jalvotra.insurance.widget.iosdialog.IosCenterDialog;
import com.jalvotra.insurance.widget.iosdialog.IosCenterDialogBuilder;
import com.jalvotra.insurance.widget.iosdialog.IosCenterDialogListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 创建日程
 */
public class CreateScheduleFragment2 extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.complete)
    Button mComplete;
    @BindView(R.id.remark)
    EditText mRemark;
    @BindView(R.id.remark_num)
    TextView mRemarkNum;
    @BindView(R.id.remind_time)
    TextView mRemindTime;
    @BindView(R.id.visit_address)
    TextView mVisitAddressView;
    @BindView(R.id.visit_address_remark)
    EditText mVisitAddressRemarkView;
    @BindView(R.id.content_ll)
    LinearLayout mContentLl;
    @BindView(R.id.speech_list_fl)
    FrameLayout mSpeechFl;
    /**
     * Created in initData with the remark field and the content and speech containers;
     * onBackPressed, the voice button and the resume and pause hooks all rely on it existing.
     */
    private SpeechLayoutManager speechLayoutManager;

    /**
     * Shared draft read in readArguments under the key entity; watchers, onActivityResult and
     * onClick write into it, and submitSchedule reads it back. It stays null if no argument bundle
     * was given.
     */
    private ScheduleEndEntity scheduleEndEntity;
    /**
     * Registers local schedule notifications; created in initData and used only by
     * scheduleNotification.
     */
    private ScheduleFactory scheduleFactory;


    /**
     * Reads the new record's id from the server response and forwards it; a response without an id
     * schedules nothing, and malformed JSON is printed and ignored.
     */
    private void scheduleNotificationFromJson(String responseJson, String name, String visitTepyName, String time) {
        try {
            JSONObject jsonObject = new JSONObject(responseJson);
            if (jsonObject.has("id")) {
                Long id = jsonObject.getLong("id");
                scheduleNotification(id, name, visitTepyName, time);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a TabScheduleEntity from the server id and a time string in yyyy-MM-dd HH:mm form and
     * hands it to scheduleFactory.addSchedule. A time that fails to parse, including an empty one,
     * throws inside the try and no notification is added.
     */
    private void scheduleNotification(long id, String name, String visitTepyName, String time) {
        try {
            SimpleDateFormat simpleDateMinFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
            Date beginTime = simpleDateMinFormat.parse(time);
            TabScheduleEntity tabScheduleEntity = new TabScheduleEntity();
            tabScheduleEntity.setId(id);
            tabScheduleEntity.setToken(PreferenceStore.getToken());
            // Summary is clock time, visit type and name separated by two spaces, so a 09:30
            // reminder gives text starting with 09:30 followed by the type and the name.
            tabScheduleEntity.setSummary(simpleDateFormat.format(beginTime) + "  " + visitTepyName + "  " + name);
            tabScheduleEntity.setTitle(resources.getString(R.string.schedule_notification_title));
            // The notification is keyed to the parsed time in epoch milliseconds; this is the
            // reminder time passed in, not necessarily the visit time.
            tabScheduleEntity.setBeginTime(beginTime.getTime());
            scheduleFactory.addSchedule(activity, tabScheduleEntity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Set by submitSchedule before the request and read again in the response callback to choose
     * the notification time; empty means no reminder offset was computed.
     */
    String remindDate;
    private void submitSchedule() {
        // Disabled so a second tap cannot post a duplicate while the request runs; the error and
        // failure branches re-enable it, while success finishes the activity instead.
        mComplete.setEnabled(false);
        String remindTime = scheduleEndEntity.getRemindTime();
        String visitDate = scheduleEndEntity.getVisitDate();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Calendar calendar = Calendar.getInstance();
        // Starts from the visit time; each reminder option below subtracts from this calendar and
        // formats back into the same yyyy-MM-dd HH:mm pattern the visit date uses.
        calendar.setTime(new Date(DateUtils.toMillis(visitDate)));
        // Cases match the labels offered by the remind_time dialog in onClick exactly; for a 10:00
        // visit, 30分钟前 gives 09:30, 1小时前 gives 09:00 and 2小时前 gives 08:00, with the calendar
        // rolling back into the previous day when it crosses midnight.
        switch (remindTime) {
            case "无":
                remindDate = "";
                break;
            case "日程开始时":
                remindDate = visitDate;
                break;
            case "30分钟前":
                calendar.add(Calendar.MINUTE, -30);
                remindDate = simpleDateFormat.format(calendar.getTime());
                break;
            case "1小时前":
                calendar.add(Calendar.HOUR_OF_DAY, -1);
                remindDate = simpleDateFormat.format(calendar.getTime());
                break;
            case "2小时前":
                calendar.add(Calendar.HOUR_OF_DAY, -2);
                remindDate = simpleDateFormat.format(calendar.getTime());
                break;
            default:
                // Any other text, such as the 提前N分钟 label written by the custom editor, is treated
                // as a minute count from StringUtils.extractNumber: zero keeps the visit time,
                // while 90 moves a 10:00 visit to 08:30.
                int minute = Integer.valueOf(StringUtils.extractNumber(remindTime));
                if (minute == 0) {
                    remindDate = visitDate;
                } else {
                    calendar.add(Calendar.MINUTE, -minute);
                    remindDate = simpleDateFormat.format(calendar.getTime());
                }
        }
        DebugLog.debug("remind  date==" + remindDate);
        String json;
        // The two branches build the same model except that only the second passes remindDate; the
        // 无 option, which leaves it empty, uses the shorter constructor.
        if (StringUtils.isEmpty(remindDate)) {
            Gson jsonParser = new Gson();
             json = jsonParser.toJson(new Model.CreateScheduleModel(PreferenceStore.getToken(),
                    scheduleEndEntity.getName(),
                    scheduleEndEntity.getVisitTepyName(),
                    visitDate,
                    scheduleEndEntity.getAddress(),
                    scheduleEndEntity.getUnitAddress(),
                    scheduleEndEntity.getLatitude(),
                    scheduleEndEntity.getLongitude(),
                    scheduleEndEntity.getRemindTime(),
                    scheduleEndEntity.getRemarks(),
                    scheduleEndEntity.getMatter()));

        }else {
            Gson jsonParser = new Gson();
             json = jsonParser.toJson(new Model.CreateScheduleModel(PreferenceStore.getToken(),
                    scheduleEndEntity.getName(),
                    scheduleEndEntity.getVisitTepyName(),
                    visitDate,
                    scheduleEndEntity.getAddress(),
                    scheduleEndEntity.getUnitAddress(),
                    scheduleEndEntity.getLatitude(),
                    scheduleEndEntity.getLongitude(),
                    scheduleEndEntity.getRemindTime(),
                    remindDate,
                    scheduleEndEntity.getRemarks(),
                    scheduleEndEntity.getMatter()));
        }
        // Posted as a raw JSON body to the add-visit path; the callback below handles both the
        // transport error and the server's reply.
        OkHttpUtils.postString()
                .url(ApiUrls.baseUrl + ApiUrls.addVisitPath)
                .content(json)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        // A transport failure leaves the entity untouched and re-enables the
                        // button so the user can retry.
                        DebugLog.error(e.getMessage());
                        ToastUtils.makeText(resources.getString(R.string.error_network_exception)).show();
                        mComplete.setEnabled(true);
                    }

                    @Override
                    public void onResponse(String o, int i) {
                        handleResponse(o, i);
                    }


                    // Parses the reply as BaseResponse and takes the success branch only when the
                    // response number equals 000000; any exception while handling is printed and
                    // swallowed.
                    public void handleResponse(String response, int i) {
                        try {
                            BaseResponse baseResponse = new Gson().fromJson(response, BaseResponse.class);
                            String num = baseResponse.getResponseNum();
                            if ("000000".equals(num)) {
                                ToastUtils.makeText("添加成功").show();
                                // The visit date is split on '-' into year, month and a remainder
                                // holding day and time; splitting that remainder on a space
                                // isolates the day, and Integer.valueOf turns a value like 05 into
                                // 5 for the broadcast extras.
                                Intent intent = new Intent("com.jalvotra.schedule");                            String[] temp1 = scheduleEndEntity.getVisitDate().split("[-]");
                                String[] temp2 = temp1[2].split("[ ]");
                                intent.putExtra("year", Integer.valueOf(temp1[0]));
                                intent.putExtra("month", Integer.valueOf(temp1[1]));
                                intent.putExtra("day", Integer.valueOf(temp2[0]));
                                activity.sendBroadcast(intent);
                                // A second broadcast, with no extras, is sent for the client
                                // action.
                                activity.sendBroadcast(new Intent("com.jalvotra.client"));
                                // When the entity is flagged for reminding, the message_schedule
                                // preference is set to false.
                                if (scheduleEndEntity.isRemind()) {
                                    PreferenceStore.setBoolean("message_schedule", false);
                                }
                                // With no reminder offset the notification falls back to the
                                // entity's own remindDate; otherwise it uses the time computed in
                                // submitSchedule.
                                if (StringUtils.isEmpty(remindDate)){
                                    scheduleNotificationFromJson(response, scheduleEndEntity.getName(),
                                            scheduleEndEntity.getVisitTepyName(),
                                            scheduleEndEntity.getRemindDate());
                                }else {
                                    scheduleNotificationFromJson(response, scheduleEndEntity.getName(),
                                            scheduleEndEntity.getVisitTepyName(),
                                            remindDate);
                                }

                                // The activity is finished only on success, after the broadcasts
                                // and notification have been issued.
                                activity.finish();
                            } else {
                                ToastUtils.makeText("添加失败,请重新添加").show();
                                mComplete.setEnabled(true);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    /**
     * Handles only request code 100, the address picker started from the visit_address click;
     * cancelled results or a missing intent leave the address unchanged. The picked name is shown
     * and stored, and its coordinates are stored as strings.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            switch (requestCode) {
                case 100:
                    AddressEntity address = data.getParcelableExtra("address");
                    mVisitAddressView.setText(address.getName());
                    scheduleEndEntity.setAddress(address.getName());
                    scheduleEndEntity.setLatitude(String.valueOf(address.getLatLonPoint().getLatitude()));
                    scheduleEndEntity.setLongitude(String.valueOf(address.getLatLonPoint().getLongitude()));
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * Opens the system details page for this app's package; the package name comes from the
     * fragment's activity while the passed context starts the intent.
     */
    public void openAppSettings(Context context) {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", activity.getApplication().getPackageName(), null));
        context.startActivity(intent);
    }

    /**
     * Single click handler for the ids bound here; complete either submits directly or hands the
     * entity to a follow-up fragment.
     */
    @Override
    @OnClick({R.id.back, R.id.complete, R.id.remind_time,
            R.id.visit_address, R.id.voice})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                activity.onBackPressed();
                break;
            case R.id.complete:
                // The displayed reminder label is copied into the entity first, so both the
                // follow-up fragment and submitSchedule see the latest choice.
                scheduleEndEntity.setRemindTime(mRemindTime.getText().toString());
                if (scheduleEndEntity.isSupplement()) {   //补充
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("entity", scheduleEndEntity);
                    BaseFragment fragment;
                    String visitTepyName = scheduleEndEntity.getVisitTepyName();
                    // Without a visit type nothing happens and the screen stays put.
                    if (visitTepyName == null) {
                        return;
                    }
                    // 接洽, 面谈 and 建议书 share CommunicationFragment, 客户服务 and 保单服务 share
                    // HeartFragment, and any type not listed returns without opening anything.
                    switch (visitTepyName) {
                        case "接洽":
                        case "面谈":
                        case "建议书":
                            fragment = new CommunicationFragment();
                            fragment.setArguments(bundle);
                            break;
                        case "增员":
                            fragment = new IncreaseFragment();
                            fragment.setArguments(bundle);
                            break;
                        case "客户服务":
                            fragment = new HeartFragment();
                            fragment.setArguments(bundle);
                            break;
                        case "保单服务":
                            fragment = new HeartFragment();
                            fragment.setArguments(bundle);
                            break;
                        case "签单":
                            fragment = new SignBillFragment();
                            fragment.setArguments(bundle);
                            break;
                        default:
                            return;
                    }
                    openFragment(fragment);
                } else {   //直接完成
                    submitSchedule();
                }
                break;
            case R.id.visit_address:
                // Address picking needs both location permissions; the picker result returns
                // through onActivityResult with request code 100.
                PermissionUtils.requestPermissions(this, 1, new String[]{
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.ACCESS_COARSE_LOCATION},
                        new PermissionUtils.PermissionCallback() {
                            @Override
                            public void onGranted() {
                                startActivityForResult(new Intent(activity, AddressSelectActivity.class), 100);
                            }

                            @Override
                            public void onDenied() {
                                PermissionUtils.showDeniedTip(activity);
                            }
                        });
                break;

            // Speech input needs RECORD_AUDIO; once granted the speech panel is shown, and
            // onBackPressed hides it again.
            case R.id.voice:
                PermissionUtils.requestPermissions(this, 1, new String[]{
                                Manifest.permission.RECORD_AUDIO},
                        new PermissionUtils.PermissionCallback() {
                            @Override
                            public void onGranted() {
                                speechLayoutManager.show();
                            }

                            @Override
                            public void onDenied() {
                                PermissionUtils.showDeniedTip(activity);
                            }
                        });
                break;
            // Each option writes its label into mRemindTime; that label is what submitSchedule
            // later matches, so renaming an option here means changing its case there too.
            case R.id.remind_time:
                IosBottomDialog.Builder remindOptionsDialog = new IosBottomDialog.Builder(activity)
                        .addOption("无", new IosBottomDialog.OptionClickListener() {
                            @Override
                            public void onClick2() {
                                mRemindTime.setText("无");
                            }
                        })
                        .addOption("日程开始时", new IosBottomDialog.OptionClickListener() {
                            @Override
                            public void onClick2() {
                                mRemindTime.setText("日程开始时");
                            }
                        })
                        .addOption("30分钟前", new IosBottomDialog.OptionClickListener() {
                            @Override
                            public void onClick2() {
                                mRemindTime.setText("30分钟前");
                            }
                        })
                        .addOption("1小时前", new IosBottomDialog.OptionClickListener() {
                            @Override
                            public void onClick2() {
                                mRemindTime.setText("1小时前");
                            }
                        })
                        .addOption("2小时前", new IosBottomDialog.OptionClickListener() {
                            @Override
                            public void onClick2() {
                                mRemindTime.setText("2小时前");
                            }
                        })
                        .addOption("自定义", new IosBottomDialog.OptionClickListener() {
                            @Override
                            public void onClick2() {
                                // The custom editor accepts up to four characters and writes them
                                // as 提前N分钟, which submitSchedule handles in its default branch.
                                new EditorDialogBuilder(activity)
                                        .setTitle("自定义")
                                        .setInputType(0)
                                        .setMaxLength(4)
                                        .setUnit("分钟")
                                        .setCancel("取消", new EditorCancelListener() {
                                            @Override
                                            public void onCancel(EditorDialog dialog) {
                                                dialog.dismiss();
                                            }
                                        })
                                        .setOk("确定", new EditorConfirmListener() {
                                            @Override
                                            public void onConfirm(EditorDialog dialog, String editText) {
                                                dialog.dismiss();
                                                mRemindTime.setText("提前" + editText + "分钟");
                                            }
                                        })
                                        .build()
                                        .show();
                            }
                        });
                remindOptionsDialog.build().show();
                break;
            default:
                break;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        // When the app's notifications are disabled, asks whether to open the settings page;
        // cancelling just dismisses the dialog.
        if (!NotificationManagerCompat.from(activity.getApplicationContext()).areNotificationsEnabled()) {
            new IosCenterDialogBuilder(activity)
                    .setMessage( "通知功能未打开，现在打开吗？")
                    .setNegativeButton("取消", new IosCenterDialogListener() {
                        @Override
                        public void onClick(IosCenterDialog dialog) {
                            dialog.dismiss();
                        }
                    }).setPositiveButton("确定", new IosCenterDialogListener() {
                @Override
                @SuppressLint("MissingPermission")
                public void onClick(IosCenterDialog dialog) {
                    dialog.dismiss();
                    openAppSettings(activity);
                }
            }).build()
                    .show();
        }
    }

    @Override
    protected void initData() {
        // Creates the notification factory and speech manager, and caps the remark with a
        // LengthLimitWatcher set to 40.
        scheduleFactory = new ScheduleFactory(activity);
        speechLayoutManager=new SpeechLayoutManager(activity,mRemark,mContentLl,mSpeechFl);
        mRemark.addTextChangedListener(new LengthLimitWatcher(40));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_create_schedule_2;
    }

    @Override
    protected void readArguments(Bundle bundle) {
        // With no bundle the shared entity stays null.
        if (bundle != null) {
            scheduleEndEntity = bundle.getParcelable("entity");
        }
    }

    @Override
    public boolean onBackPressed() {
        // Back first closes a visible speech panel and consumes the event; otherwise the base
        // fragment decides.
        if (mSpeechFl.getVisibility()==View.VISIBLE){
            speechLayoutManager.hide();
            return true;
        }
        return super.onBackPressed();
    }

    @Override
    public void onFragmentResume() {
        // The recognizer lives while the fragment is in front; onFragmentPause releases it.
        speechLayoutManager.initRecognizer();
        super.onFragmentResume();
    }

    @Override
    protected void initViews() {
        // Both text inputs get a LineLimitWatcher, and the address note also a LengthLimitWatcher
        // set to 20; the further watchers copy text into the entity after each change.
        mRemark.addTextChangedListener(new LineLimitWatcher(mRemark));
        mVisitAddressRemarkView.addTextChangedListener(new LineLimitWatcher(mVisitAddressRemarkView));
        mVisitAddressRemarkView.addTextChangedListener(new LengthLimitWatcher(20));

        mVisitAddressRemarkView.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The address note is stored on every edit, so the entity already holds it when
                // complete is tapped.
                scheduleEndEntity.setUnitAddress(editable.toString());
            }
        });



        mRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The counter shows the current character count, for example 12 after twelve
                // characters are typed, and the remark text is stored in the entity.
                int l = editable.length();
                mRemarkNum.setText(l + "");
                scheduleEndEntity.setRemarks(editable.toString());
            }
        });
    }

    @Override
    public void onFragmentPause() {
        // Stops speech recognition whenever the fragment leaves the front, pairing with
        // initRecognizer in onFragmentResume.
        speechLayoutManager.stop();
        super.onFragmentPause();
    }
}
