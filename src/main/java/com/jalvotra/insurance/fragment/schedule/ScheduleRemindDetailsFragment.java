/*
 * Shows one client reminder read-only, lets the user switch into editing, change the plan date and
 * the lead time, and posts the edited reminder as JSON. newInstance packs the values into
 * arguments, readArguments copies them into fields, and initData writes them into the views with
 * the matter field locked. onClick routes taps: edit unlocks the fields, the time and remind rows
 * act only while isEditing is true, and save works out the notice date from the plan date and the
 * lead-time label. A successful save locks the fields again and sets hasChanged, which makes
 * onExit send a list-refresh broadcast.
 */
package com.jalvotra.insurance.fragment.schedule;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalvotra.insurance.R;
import com.jalvotra.insurance.api.ApiUrls;
import com.jalvotra.insurance.base.BaseFragment;
import com.jalvotra.insurance.bean.BaseResponse;
import com.jalvotra.insurance.entity.Model;
import com.jalvotra.insurance.util.DateUtil;
import com.jalvotra.insurance.util.DebugLog;
import com.jalvotra.insurance.util.LengthLimitWatcher;
import com.jalvotra.insurance.util.PreferenceStore;
import com.jalvotra.insurance.util.StatusBarUtils;
import com.jalvotra.insurance.util.StringUtils;
import com.jalvotra.insurance.util.ToastUtils;
import com.jalvotra.insurance.util.TimePickerHelper;
import com.jalvotra.insurance.widget.IosBottomDialog;
import com.jalvotra.insurance.widget.iosdialog.EditorCancelListener;
import com.jalvotra.insurance.widget.iosdialog.EditorConfirmListener;
import com.jalvotra.insurance.widget.iosdialog.EditorDialog;
import com.jalvotra.insurance.widget.iosdialog.EditorDialogBuilder;
import com.jalvotra.insurance.widget.pickers.listener.OnTimeSelectListener;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import okhttp3.Call;
import okhttp3.MediaType;

public class ScheduleRemindDetailsFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.container)
    LinearLayout mContainer;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.client_name)
    TextView client_name;
    @BindView(R.id.matter)
    EditText mMatter;
    @BindView(R.id.time)
    TextView mTime;
    @BindView(R.id.remind_time)
    TextView mRemindTime;
    @BindView(R.id.save)
    Button mSave;
    @BindView(R.id.matter_icon)
    ImageView matter_icon;
    @BindView(R.id.remind_time_icon)
    ImageView remind_time_icon;
    @BindView(R.id.remind_date_icon)
    ImageView remind_date_icon;

    /**
     * Server id of the reminder; it is sent back unchanged in the save request.
     */
    private long scheduleId;
    private String clientName;
    private String matterName;
    /**
     * Shown in the editable matter field, read from key "remindName"; matterName is used only to
     * build the title.
     */
    private String remindText;
    private String timeText;
    /**
     * Lead-time label such as "提前1天提醒"; saveRemind turns the label in mRemindTime back into a day
     * offset.
     */
    private String remindTimeText;

    /**
     * isEditing gates the time and remind rows in onClick. hasChanged is set only by
     * disableEditing after a successful save, and onExit reads it.
     */
    private boolean isEditing = false;
    private boolean hasChanged = false;

    /**
     * Created in initData and used by saveRemind to serialise the request, so initData must have
     * run before a save.
     */
    private Gson jsonParser;

    /**
     * The keys written here must match those read in readArguments; remindText goes under
     * "remindName" and timeText under "times".
     */
    public static ScheduleRemindDetailsFragment newInstance(long id, String matter, String name,
                                                            String remindText, String timeText, String remindTimeText) {
        ScheduleRemindDetailsFragment fragment = new ScheduleRemindDetailsFragment();
        Bundle args = new Bundle();
        args.putLong("id", id);
        args.putString("matter", matter);
        args.putString("name", name);
        args.putString("remindName", remindText);
        args.putString("times", timeText);
        args.putString("remindTime", remindTimeText);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_schedule_remind_details;
    }

    @Override
    protected void readArguments(Bundle args) {
        // With null arguments scheduleId stays 0 and the strings stay null, so initData sets the
        // title to "null明细".
        if (args != null) {
            scheduleId = args.getLong("id");
            clientName = args.getString("name");
            matterName = args.getString("matter");
            remindText = args.getString("remindName");
            timeText = args.getString("times");
            remindTimeText = args.getString("remindTime");
        }
    }

    @Override
    protected void initViews() {
        // initData attaches a second LengthLimitWatcher with limit 10 to the same field, so the
        // field carries both watchers.
        mMatter.addTextChangedListener(new LengthLimitWatcher(8));
        //更新状态栏颜色
        if (android.os.Build.VERSION.SDK_INT >= 23) {
            StatusBarUtils.setStatusBarColor2(activity, R.color.other_status_bar_color);
        } else {
            StatusBarUtils.setStatusBarColor2(activity, R.color.color_c0c0c0);//设置状态栏颜色
        }
    }

    @Override
    @OnClick({R.id.back, R.id.edit_tv, R.id.matter_layout, R.id.time_layout, R.id.remind_layout, R.id.save})
    public void onClick(View v) {
        // matter_layout is bound to this handler but has no case here, so taps on it do nothing.
        switch (v.getId()) {
            case R.id.back:
                // The status bar is reset before leaving; onExit resets it again.
                resetStatusBar();
                goBack();
                break;
            // The edit button only ever enables editing; the fields lock again only after a
            // successful save.
            case R.id.edit_tv://进入编辑状态
                enableEditing();
                break;
            case R.id.time_layout:
                if (isEditing){
                    //弹出提醒时间选择器
                    showTimePicker();
                }
                break;
            case R.id.remind_layout:
                if (isEditing){
                    hideSoftInput();
                    // Each option writes its label straight into mRemindTime. saveRemind maps the
                    // five fixed labels back to day counts by exact string match, so a change to
                    // any label here must be made in that switch too.
                    new IosBottomDialog.Builder(activity)
                            .addOption("当天", new IosBottomDialog.OptionClickListener() {
                                @Override
                                public void onClick2() {
                                    mRemindTime.setText("当天");
                                }
                            })
                            .addOption("提前1天提醒", new IosBottomDialog.OptionClickListener() {
                                @Override
                                public void onClick2() {
                                    mRemindTime.setText("提前1天提醒");
                                }
                            })
                            .addOption("提前2天提醒", new IosBottomDialog.OptionClickListener() {
                                @Override
                                public void onClick2() {
                                    mRemindTime.setText("提前2天提醒");
                                }
                            })
                            .addOption("提前3天提醒", new IosBottomDialog.OptionClickListener() {
                                @Override
                                public void onClick2() {
                                    mRemindTime.setText("提前3天提醒");
                                }
                            })
                            .addOption("提前7天提醒", new IosBottomDialog.OptionClickListener() {
                                @Override
                                public void onClick2() {
                                    mRemindTime.setText("提前7天提醒");
                                }
                            })
                            .addOption("自定义", new IosBottomDialog.OptionClickListener() {
                                @Override
                                public void onClick2() {
                                    // The custom dialog takes up to 4 characters and shows the
                                    // unit "天".
                                    new EditorDialogBuilder(activity)
                                            .setTitle("自定义")
                                            .setInputType(0)
                                            .setMaxLength(4)
                                            .setUnit("天")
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
                                                    // "0" becomes "当天" so saveRemind treats it as the
                                                    // same day. Any other entry, e.g. "5", becomes
                                                    // "提前5天提醒", which matches no fixed label and goes to
                                                    // the default branch there.
                                                    if ("0".equals(editText.trim())) {
                                                        mRemindTime.setText("当天");
                                                    } else {
                                                        mRemindTime.setText("提前" + editText + "天提醒");
                                                    }
                                                }
                                            })
                                            .build()
                                            .show();
                                }
                            })
                            .build()
                            .show();
                }
                break;
            case R.id.save:
                saveRemind();
                break;
        }

    }

    //保存修改
    private void saveRemind() {
        // An empty matter stops the save before any date work or request.
        if (StringUtils.isEmpty(mMatter.getText().toString())) {
            ToastUtils.makeText("事项不能为空").show();
            return;
        }
        String remindTime = mRemindTime.getText().toString();
        //计算提前提醒时间
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        //设置时分秒到09:00:00
        Date planDate = new Date(DateUtil.parseDate(mTime.getText().toString()));
        calendar.setTime(planDate);
        calendar.set(Calendar.HOUR_OF_DAY, 9);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        // type stays -1 for any label not listed, including every custom label. type 4 stands for
        // 7 days, not 4.
        int type = -1;
        switch (remindTime) {
            case "当天":
                type = 0;
                break;
            case "提前1天提醒":
                type = 1;
                break;
            case "提前2天提醒":
                type = 2;
                break;
            case "提前3天提醒":
                type = 3;
                break;
            case "提前7天提醒":
                type = 4;
                break;
        }

        String planNoticeDate;
        switch (type) {
            case 0:
                // The same-day case sends mTime's text as typed rather than reformatting it.
                planNoticeDate = mTime.getText().toString();
                break;
            case 1:
                calendar.add(Calendar.DAY_OF_MONTH, -1);
                planNoticeDate = format.format(calendar.getTime());
                break;
            case 2:
                calendar.add(Calendar.DAY_OF_MONTH, -2);
                planNoticeDate = format.format(calendar.getTime());
                break;
            case 3:
                calendar.add(Calendar.DAY_OF_MONTH, -3);
                planNoticeDate = format.format(calendar.getTime());
                break;
            case 4:
                calendar.add(Calendar.DAY_OF_MONTH, -7);
                planNoticeDate = format.format(calendar.getTime());
                break;
            default:
                //自定义天数：取出文字中的数字
                remindTime = remindTime.trim();
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < remindTime.length(); i++) {
                    if (remindTime.charAt(i) >= 48 && remindTime.charAt(i) <= 57) {
                        stringBuilder.append(remindTime.charAt(i));
                    }
                }
                // A label with no digits shows a toast and aborts without sending anything.
                if (stringBuilder.length() == 0) {
                    ToastUtils.makeText("请输入提醒天数").show();
                    return;
                }
                // Calendar.add carries the change across month and year boundaries, so subtracting
                // days of the year gives the same result as subtracting days of the month.
                calendar.add(Calendar.DAY_OF_YEAR, -Integer.valueOf(stringBuilder.toString()));
                planNoticeDate = format.format(calendar.getTime());
                break;


        }

        // The request carries the lead-time label text itself, trimmed only in the custom case,
        // together with the computed notice date and the stored token.
        Model.EditorClientRemind client = new Model.EditorClientRemind(PreferenceStore.getToken(),
                scheduleId,
                mMatter.getText().toString(),
                mTime.getText().toString(),
                remindTime,planNoticeDate);

        // The body is the Gson JSON of the model, sent with an explicit UTF-8 JSON media type.
        OkHttpUtils.postString()
                .url(ApiUrls.baseUrl + ApiUrls.editClientRemindAltPath)
                .content(jsonParser.toJson(client))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int i) {
                        // On a transport failure the fields stay editable, so the user can press
                        // save again.
                        DebugLog.debug(e.getMessage());
                        ToastUtils.makeText(resources.getString(R.string.error_network_exception)).show();
                    }

                    @Override
                    public void onResponse(String o, int i) {
                        handleResponse(o, i);
                    }

                    // A parse failure is printed and shows the network error toast. Any other response
                    // code shows the server's message.
                    public void handleResponse(String data, int id) {
                        try {
                            Gson json = new Gson();
                            BaseResponse resp = json.fromJson(data, BaseResponse.class);
                            // "000000" marks success: toast, lock the fields and set hasChanged.
                            if ("000000".equals(resp.getResponseNum())) {
                                ToastUtils.makeText("修改成功").show();
                                disableEditing();
                            } else {
                                ToastUtils.makeText(resp.getResponseMsg()).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.makeText(resources.getString(R.string.error_network_exception)).show();
                        }

                    }
                });

    }

    /**
     * Called only after a successful save. It also hides matter_icon, which enableEditing never
     * shows.
     */
    private void disableEditing() {
        isEditing = false;
        hasChanged = true;
        matter_icon.setVisibility(View.GONE);
        remind_date_icon.setVisibility(View.GONE);
        remind_time_icon.setVisibility(View.GONE);
        mSave.setVisibility(View.GONE);
        // TYPE_NULL stops the keyboard from editing the matter text again.
        mMatter.setInputType(InputType.TYPE_NULL);
    }

    /**
     * Shows the date and remind icons and the save button, unlocks the matter field as plain text,
     * then focuses it and opens the keyboard.
     */
    private void enableEditing() {
        isEditing = true;
        remind_date_icon.setVisibility(View.VISIBLE);
        remind_time_icon.setVisibility(View.VISIBLE);
        mSave.setVisibility(View.VISIBLE);
        mMatter.setInputType(InputType.TYPE_CLASS_TEXT);
        mMatter.requestFocus();
        showSoftInput(mMatter);
    }

    /**
     * The picker opens on today, not on the date already in mTime. Its range runs from 1 January
     * 1900 to 31 December fifty years after the current year, because Calendar months count from
     * 0, so 0 and 11 mean January and December.
     */
    private void showTimePicker() {
        hideSoftInput();
        //时间选择器

        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.set(1900,0,1);
        endDate.set(endDate.get(Calendar.YEAR)+50,11,31);
        TimePickerHelper.createTimePicker(activity)
                .setTimeSelectListener(new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        //时间选择后回调
                        DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                        // Writes yyyy-MM-dd, the same pattern saveRemind uses for the notice date.
                        mTime.setText(format.format(date));
                    }
                })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .build()
                .show();
    }

    @Override
    public void onPause() {
        // Closes the keyboard on pause so it does not stay open after the fragment is covered.
        hideSoftInput();
        super.onPause();
    }

    @Override
    protected void initData() {
        jsonParser = new Gson();
        mTitle.setText(matterName + "明细");
        client_name.setText(clientName);
        mMatter.setText(remindText);
        mRemindTime.setText(remindTimeText);
        mTime.setText(timeText);
        // Locks the matter field until enableEditing sets TYPE_CLASS_TEXT.
        mMatter.setInputType(InputType.TYPE_NULL);
        mMatter.addTextChangedListener(new LengthLimitWatcher(10));
    }

    @Override
    public void onExit() {
        //恢复状态栏颜色
        resetStatusBar();
        // The broadcast goes out only after at least one successful save, so receivers for that
        // action reload only when data changed.
        if (hasChanged) {
            activity.sendBroadcast(new Intent("com.jalvotra.schedule.list"));
        }
        super.onExit();
    }

    private void resetStatusBar() {
        if (Build.VERSION.SDK_INT >= 23) {
            StatusBarUtils.setStatusBarColor2(activity, R.color.white);
        } else {
            StatusBarUtils.setStatusBarColor2(activity, R.color.color_c0c0c0);//设置状态栏颜色
        }
    }
}
