/*
 * Collects the first step of a new schedule entry: the client name, the visit time and, for the
 * "客户服务" visit type, a matter text. readArguments fills visitType, presetName, remind and
 * startDay, which initViews and initData then use, so it must run before them. initViews picks the
 * widgets for the visit type, and initData loads cached client names in the background and sets a
 * default visit time on the next full hour of startDay. The complete button either hands
 * scheduleEntity to a follow-up fragment or posts the schedule through saveSchedule. On success
 * saveSchedule broadcasts the date, registers a local notification and finishes the activity.
 */
package com.jalvotra.insurance.fragment.schedule;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.model.GuidePage;
import com.donkingliang.labels.LabelsView;
import com.google.gson.Gson;
import com.jalvotra.insurance.R;
import com.jalvotra.insurance.adapter.ObjectArrayAdapter;
import com.jalvotra.insurance.api.ApiUrls;
import com.jalvotra.insurance.aspect.CheckNetwork;
import com.jalvotra.insurance.base.BaseFragment;
import com.jalvotra.insurance.bean.BaseResponse;
import com.jalvotra.insurance.entity.Model;
import com.jalvotra.insurance.entity.ScheduleEndEntity;
import com.jalvotra.insurance.entity.TabScheduleEntity;
import com.jalvotra.insurance.schedule.ScheduleFactory;
import com.jalvotra.insurance.util.DateUtil;
import com.jalvotra.insurance.util.DebugLog;
import com.jalvotra.insurance.util.FileUtil;
import com.jalvotra.insurance.util.JsonListParser;
import com.jalvotra.insurance.util.LengthLimitWatcher;
import com.jalvotra.insurance.util.LineLimitWatcher;
import com.jalvotra.insurance.util.PermissionUtils;
import com.jalvotra.insurance.util.PreferenceStore;
import com.jalvotra.insurance.util.StringUtils;
import com.jalvotra.insurance.util.ToastUtils;
import com.jalvotra.insurance.widget.PickTimeView;
import com.jalvotra.insurance.widget.SelectDateDialog;
import com.jalvotra.insurance.widget.iosdialog.IosCenterDialog;
import com.jalvotra.insurance.widget.iosdialog.IosCenterDialogBuilder;
import com.jalvotra.insurance.widget.iosdialog.IosCenterDialogListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 日程安排（1）
 */

@SuppressLint({"SimpleDateFormat", "SetTextI18n"})
public class CreateScheduleFragment1 extends BaseFragment implements View.OnClickListener {

    // Rolling time picker, hidden for "客户服务"; each selection rewrites visitDate and the date
    // label.
    @BindView(R.id.mPickTimeView)
    PickTimeView mPickTimeView;
    // Client name input with autocomplete; made non-editable when a preset name arrives in the
    // arguments.
    @BindView(R.id.visitName)
    AutoCompleteTextView mVisitNameView;
    @BindView(R.id.visit_date)
    TextView mVisitDateView;
    // When checked, complete leads to CreateScheduleFragment2 instead of saving straight to the
    // server.
    @BindView(R.id.supplement)
    CheckBox mSupplementView;
    @BindView(R.id.complete)
    Button mComplete;
    @BindView(R.id.clear_iv)
    ImageView mClearIv;
    @BindView(R.id.labelsView)
    LabelsView mLabelsView;

    // Container of the rolling picker, shown for every visit type except "客户服务".
    @BindView(R.id.r_timeSelect)
    FrameLayout mRollingTimeSelect;
    @BindView(R.id.r_title)
    TextView mTitle;
    @BindView(R.id.r_maintenance_matter_title)
    TextView client_maintenance_matter_title;
    @BindView(R.id.r_client_maintenance_matter)
    FrameLayout client_maintenance_matter_layout;
    @BindView(R.id.r_maintenance_editor)
    EditText maintenance_editor;
    @BindView(R.id.visitDateArrow)
    ImageView visitDateArrow;

    // Built on a background thread from the cached name list; it stays null when the cache yields
    // no names, and that null is then set on the view.
    private ObjectArrayAdapter<String> clientNameAdapter;
    // Visit type name from the arguments; it sets the title, which widgets show, what is sent and
    // which fragment follows.
    String visitType;
    // Chosen visit time as "yyyy-MM-dd HH:mm" text, shared by the picker listener, the date
    // dialog, the past-time check and the save request.
    String visitDate;
    private ScheduleFactory scheduleFactory;
    // Moment the views were set up; a visitDate earlier than this opens the completed-schedule
    // confirmation.
    private long createTime;
    // Date text from the "time" argument; initData appends the default hour to it to form
    // visitDate.
    private String startDay;
    private String presetName;
    // Copied into scheduleEntity; after a successful save it also sets the "message_schedule"
    // preference to false.
    boolean remind=false;
    // Created in initData and filled on complete before it is passed on as a Parcelable.
    ScheduleEndEntity scheduleEntity;

    // The bundle keys "name", "visit", "remind" and "time" must match the ones readArguments
    // reads.
    public static CreateScheduleFragment1 newInstance(String name, String visit,boolean isRemind, String startDay) {
        CreateScheduleFragment1 temp = new CreateScheduleFragment1();
        Bundle arg = new Bundle();
        arg.putString("name", name);
        arg.putString("visit", visit);
        arg.putBoolean("remind", isRemind);
        arg.putString("time", startDay);
        temp.setArguments(arg);
        return temp;
    }

    // The whole switch runs inside one try, so any exception in a branch is only printed and the
    // click does nothing further.
    @OnClick(value = {R.id.complete, R.id.select_contacts, R.id.visit_date, R.id.supplement,R.id.clear_iv})
    @Override
    @CheckNetwork
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.back:
                    hideKeyboard();
                    activity.finish();
                    break;
                // Swaps the complete button between a next-step and a finish label and icon, so it
                // shows whether a click moves on or saves.
                case R.id.supplement:
                    if (mSupplementView.isChecked()) {
                        mComplete.setText("下一步");
                        Drawable drawableLeft = getResources().getDrawable(
                                R.drawable.btn_next_step);
                        // setCompoundDrawables draws nothing unless bounds are set, so the icon is
                        // sized to its minimum width and height first.
                        drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
                        mComplete.setCompoundDrawables(null, drawableLeft, null, null);
                    } else {
                        mComplete.setText("完成");
                        Drawable drawableLeft = getResources().getDrawable(
                                R.drawable.btn_finish);
                        drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
                        mComplete.setCompoundDrawables(null, drawableLeft, null, null);
                    }

                    break;
                case R.id.clear_iv: {

                    mVisitNameView.setText("");

                    // The text watcher also calls this, so the icon hides even if no watcher
                    // callback reaches it.
                    updateClearButton();
                }
                break;
                case R.id.visit_date:
                    // Only "客户服务" uses the date dialog; other types pick the time with the rolling
                    // picker.
                    if ("客户服务".equals(visitType))
                        showVisitDatePicker();
                    break;
                case R.id.select_contacts:

                    hideKeyboard();
                    // Opens the contact import only once READ_CONTACTS is granted, with request
                    // code 0, which onFragmentResult checks; a denial opens the app settings
                    // screen.
                    PermissionUtils.requestPermission(this, 1, new String[]{
                            Manifest.permission.READ_CONTACTS
                    }, new PermissionUtils.PermissionCallback() {
                        @Override
                        public void onGranted() {
                            navigateForResult(new ScheduleImportContactFragment(), 0);
                        }

                        @Override
                        public void onDenied() {
                            PermissionUtils.openAppSettings(activity);
                        }
                    });
                    break;
                case R.id.complete:
                    // An empty name stops here; the matter is required only for "客户服务".
                    String name = mVisitNameView.getText().toString();
                    if (StringUtils.isEmpty(name)) {
                        ToastUtils.makeText("请输入客户姓名").show();
                        return;
                    }
                    if ("客户服务".equals(visitType) && StringUtils.isEmpty(maintenance_editor.getText().toString())) {
                        ToastUtils.makeText("事项不能为空").show();
                        return;
                    }
                    // The matter is stored before the time check so that both the past-time path
                    // and the normal path carry it.
                    scheduleEntity.setMatter(maintenance_editor.getText().toString());
                    // Example: with the screen opened at 14:25 and visitDate at 14:00 the same
                    // day, the parsed time is smaller, so the user must confirm a completed
                    // schedule.
                    if (DateUtil.parseDateTime(visitDate) < createTime) {
                        IosCenterDialogBuilder dialog = new IosCenterDialogBuilder(activity);
                        dialog.setSubtitle("当前时间大于您选择的时间,这是一个已完成的日程么?")
                                .setCancel("取消", new IosCenterDialogListener() {
                                    @Override
                                    public void onClick(IosCenterDialog dialog) {
                                        dialog.dismiss();
                                    }
                                }).setOk("确定", new IosCenterDialogListener() {
                            @Override
                            public void onClick(IosCenterDialog dialog) {
                                dialog.dismiss();
                                // On confirm the entity is marked as supplement, gets remind time
                                // "日程开始时" and a remind date re-formatted from visitDate, and is
                                // routed by the checkbox first and then by visit type. "保单服务" and
                                // "签单" set the matter to the type name, and an unknown type
                                // returns without navigating.
                                scheduleEntity.setName(mVisitNameView.getText().toString());
                                scheduleEntity.setVisitTepyName(visitType);
                                scheduleEntity.setVisitDate(visitDate);
                                scheduleEntity.setSupplement(true);
                                scheduleEntity.setRemind(remind);
                                scheduleEntity.setRemindTime("日程开始时");
                                scheduleEntity.setRemindDate(DateUtil.formatDateTime(new Date(DateUtil.parseDateTime(visitDate))));
                                Bundle enBundle = new Bundle();
                                enBundle.putParcelable("entity",scheduleEntity);
                                BaseFragment next;
                                if (mSupplementView.isChecked()) {
                                    next = new CreateScheduleFragment2();
                                    next.setArguments(enBundle);
                                } else if ("接洽".equals(visitType) ||
                                        "面谈".equals(visitType) ||
                                        "建议书".equals(visitType)) {
                                    next = new CommunicationFragment();
                                    next.setArguments(enBundle);
                                } else if ("增员".equals(visitType)) {
                                    next = new IncreaseFragment();
                                    next.setArguments(enBundle);
                                } else if ("客户服务".equals(visitType)) {
                                    next = new HeartFragment();
                                    next.setArguments(enBundle);
                                } else if ("保单服务".equals(visitType)){
                                    scheduleEntity.setMatter("保单服务");
                                    next = new HeartFragment();
                                    next.setArguments(enBundle);
                                }else if ("签单".equals(visitType)){
                                    scheduleEntity.setMatter("签单");
                                    next = new SignBillFragment();
                                    next.setArguments(enBundle);
                                } else {
                                    return;
                                }
                                navigateTo(next);

                            }
                        });
                        dialog.build().show();



                        // Returning here keeps the normal path below from also saving or
                        // navigating while the dialog is open.
                        return;
                    }


                    // For a future time, a checked box forwards the entity with supplement false;
                    // otherwise the schedule is saved at once.
                    if (mSupplementView.isChecked()) {
                        scheduleEntity.setName(name);
                        scheduleEntity.setVisitTepyName(visitType);
                        scheduleEntity.setVisitDate(visitDate);
                        scheduleEntity.setSupplement(false);
                        scheduleEntity.setRemind(remind);
                            Bundle enBundle = new Bundle();
                            enBundle.putParcelable("entity",scheduleEntity);
                        BaseFragment next = new CreateScheduleFragment2();
                            next.setArguments(enBundle);
                        navigateTo(next);
                    } else {
                      saveSchedule(name,maintenance_editor.getText().toString());
                    }

                    break;

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_create_schedule_1;
    }

    @Override
    protected void readArguments(Bundle args) {
        // With no arguments every field stays at its default, so visitType is null and no
        // type-specific branch matches.
        if (args != null) {
            presetName = args.getString("name");
            visitType = args.getString("visit");
            remind=args.getBoolean("remind");
            startDay = args.getString("time");
        }
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Request code 0 and result code 200 mark a name coming back from the contact import.
        // setText fires afterTextChanged, which restores WRAP_CONTENT, so the height is set to 0
        // afterwards to keep the suggestion list closed.
        if (requestCode == 0 && resultCode == 200 && data != null) {
            String name = data.getString("customer_name");
            mVisitNameView.setText(name);
            mVisitNameView.setDropDownHeight(0);
        }
    }

    // Parses the "yyyy-MM-dd HH:mm" date and builds an entity with the server id, a summary of the
    // form "HH:mm  type  name" and the begin time in milliseconds, then passes it to
    // scheduleFactory; a parse failure is only printed.
    private void scheduleNotification(long id, String name,String visitTypeName,String date){
        try {
            SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm");
            Date date1=format1.parse(date);
            TabScheduleEntity tabScheduleEntity=new TabScheduleEntity();
            tabScheduleEntity.setId(id);
            tabScheduleEntity.setToken(PreferenceStore.getToken());
            tabScheduleEntity.setSummary(dateFormat.format(date1)
                    +"  "+visitTypeName+"  "+name);
            tabScheduleEntity.setTitle(resources.getString(R.string.schedule_notification_title));

            tabScheduleEntity.setBeginTime(date1.getTime());
            scheduleFactory.addSchedule(activity, tabScheduleEntity);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void updateClearButton() {
        // The clear icon is visible only while the name field holds text.
        mClearIv.setVisibility(StringUtils.isEmpty(mVisitNameView.getText().toString()) ? View.GONE : View.VISIBLE);
    }

    private void showGuide() {
        // Without a stored token no guide is shown; otherwise NewbieGuide limits the
        // "create_schedule" label to one showing.
        if (StringUtils.isEmpty(PreferenceStore.getToken())) {
            return;
        }
        NewbieGuide.with(this)
                .setLabel("create_schedule")
                .setShowCounts(1)
                .addGuidePage(GuidePage.newInstance()
                        .setEverywhereCancelable(true)
                        .setLayoutRes(R.layout.view_guide_create_schedule))
                .show();
    }

    @Override
    protected void initViews() {
        try {
            mTitle.setText(visitType);

            // A preset name is shown and TYPE_NULL stops the keyboard from editing it; an empty
            // preset leaves a normal text field.
            if (StringUtils.isEmpty(presetName)) {
                mVisitNameView.setText("");
                mVisitNameView.setInputType(InputType.TYPE_CLASS_TEXT);
            } else {
                mVisitNameView.setText(presetName);
                mVisitNameView.setInputType(InputType.TYPE_NULL);
            }
            maintenance_editor.addTextChangedListener(new LineLimitWatcher(maintenance_editor));
            // Name edits pass through LengthLimitWatcher with a limit of 8 before the watcher
            // below runs.
            mVisitNameView.addTextChangedListener(new LengthLimitWatcher(8));
            mVisitNameView.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                            DebugLog.debug("beforeTextChanged");
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            DebugLog.debug("onTextChanged");
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            DebugLog.debug("afterTextChanged");
                            // Reopens the drop-down size after onFragmentResult set it to 0, so
                            // typing shows suggestions again.
                            mVisitNameView.setDropDownHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                            updateClearButton();
                        }
                    }
            );
            updateClearButton();
            mSupplementView.setText(Html.fromHtml("&nbsp;&nbsp;&nbsp;&nbsp;补充地址、提醒和备注(可不填)"));
            // Taken when the views are built, not when complete is pressed, so the past-time check
            // compares against screen opening.
            createTime = System.currentTimeMillis();
            // "客户服务" shows the matter title, editor and date arrow and hides the rolling picker;
            // every other type shows the reverse.
            if ("客户服务".equals(visitType)) {
                mRollingTimeSelect.setVisibility(View.GONE);
                client_maintenance_matter_title.setVisibility(View.VISIBLE);
                client_maintenance_matter_layout.setVisibility(View.VISIBLE);
                maintenance_editor.setVisibility(View.VISIBLE);
                visitDateArrow.setVisibility(View.VISIBLE);

            } else {
                mRollingTimeSelect.setVisibility(View.VISIBLE);
                client_maintenance_matter_title.setVisibility(View.GONE);
                client_maintenance_matter_layout.setVisibility(View.GONE);
                maintenance_editor.setVisibility(View.GONE);
                visitDateArrow.setVisibility(View.GONE);
            }
            // The matter editor gets a length watcher with a limit of 8 in addition to its
            // LineLimitWatcher.
            maintenance_editor.addTextChangedListener(new LengthLimitWatcher(8));
            List<String> labels = new ArrayList<>();
            labels.add("运动");
            labels.add("旅游");
            labels.add("健身");
            labels.add("娱乐");
            labels.add("吃饭");
            labels.add("美容");
            labels.add("羽毛球");
            labels.add("美甲");
            labels.add("美发");
            mLabelsView.setLabels(labels);
            // Tapping a label puts its text in the matter editor and moves the cursor to the end.
            mLabelsView.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
                @Override
                public void onLabelClick(TextView label, Object data, int position) {
                    hideKeyboard();
                    maintenance_editor.setText(label.getText().toString());
                    maintenance_editor.setSelection(maintenance_editor.getText().length());
                }
            });


        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    private void saveSchedule(String name, String matter){
        // Disabled so repeated taps send no second request; it is enabled again only on a network
        // error or a non-success code.
        mComplete.setEnabled(false);
        String json=null;
        // Only "客户服务" sends the matter; other types send an empty one. Both send "日程开始时" as remind
        // time and visitDate as both visit and remind date.
        if ("客户服务".equals(visitType)) {
            Model.CreateScheduleModel createScheduleModel = new Model.CreateScheduleModel(PreferenceStore.getToken(),
                    name, visitType, visitDate, matter, "日程开始时", visitDate);
            json = new Gson().toJson(createScheduleModel);

        }else {
            Model.CreateScheduleModel createScheduleModel = new Model.CreateScheduleModel(PreferenceStore.getToken(),
                    name, visitType, visitDate, "", "日程开始时", visitDate);
            json = new Gson().toJson(createScheduleModel);
        }
        OkHttpUtils
                .postString()
                .url(ApiUrls.baseUrl + ApiUrls.addVisitPath)
                .content(json)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        DebugLog.error(e.getMessage());
                        ToastUtils.makeText(resources.getString(R.string.error_network_exception)).show();

                        mComplete.setEnabled(true);
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        try {
                            BaseResponse baseResponse = new Gson().fromJson(response, BaseResponse.class);
                            // "000000" is the only response code treated as success.
                            if ("000000".equals(baseResponse.getResponseNum())) {
                                ToastUtils.makeText("添加成功").show();




                                String year = "";
                                String month = "";
                                String day = "";
                                // For text "yyyy-MM-dd HH:mm", splitting on '-' gives yyyy, MM and
                                // "dd HH:mm", and splitting the last on a space gives dd.
                                // Integer.valueOf then drops leading zeros, so "07" becomes 7.
                                String[] split = visitDate.split("[-]");
                                year = split[0];
                                month = split[1];
                                String[] split1 = split[2].split("[ ]");
                                day = split1[0];
                                Intent intent1 = new Intent("com.jalvotra.schedule");
                                intent1.putExtra("year", Integer.valueOf(year));
                                intent1.putExtra("month", Integer.valueOf(month));
                                intent1.putExtra("day", Integer.valueOf(day));

                                // The "com.jalvotra.schedule" broadcast carries the saved date;
                                // the second broadcast carries no extras.
                                activity.sendBroadcast(intent1);
                                activity.sendBroadcast(new Intent("com.jalvotra.client"));

                                if(remind){
                                    DebugLog.debug("remind   remind   remind");
                                    PreferenceStore.setBoolean("message_schedule",false);
                                }

                                // Registers the local notification from the response id and then
                                // closes the screen.
                                scheduleFromJson(response,name,visitType,visitDate);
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

    // Schedules a notification only when the response has a top-level "id"; unparsable JSON is
    // only printed.
    private void scheduleFromJson(String json,String name,String visitType,String visitDate){
        try {
            JSONObject object = new JSONObject(json);
            if(object.has("id")){
                long id = object.getLong("id");
                scheduleNotification(id,name,visitType,visitDate);
            }
        }catch (JSONException e){
            e.printStackTrace();
        }

    }

    @Override
    protected void initData() {
        try {
            scheduleFactory=new ScheduleFactory(activity);
             AsyncTask<Void,Integer,Void> getClientNames=new AsyncTask<Void, Integer, Void>() {
                @Override
                protected Void doInBackground(Void... voids) {
                    // Reads the cached "client_name" file off the main thread; onPostExecute then
                    // sets the adapter on the main thread.
                    String jsonClientNames = FileUtil.readFile(activity.getCacheDir().getAbsoluteFile() + File.separator + "client_name");
                  List<String> strings=  JsonListParser.parseList(jsonClientNames,String.class);
                  if (strings!=null&&strings.size()>0){
                      String[] clientNames=new String[strings.size()];
                      strings.toArray(clientNames);
                      clientNameAdapter = new ObjectArrayAdapter<>(activity, R.layout.item_create_auto_text_layout, clientNames);
                  }
                    return null;
                }

                @Override
                protected void onPostExecute(Void aVoid) {
                    mVisitNameView.setAdapter(clientNameAdapter);
                }


            };
            getClientNames.execute();
            mVisitNameView.setDropDownVerticalOffset(10);
            scheduleEntity = new ScheduleEndEntity();
            // Hour and minute come from the current time. A non-zero minute moves to the next
            // hour, for example 14:25 becomes "15" and 8:30 becomes "09" through %02d; at 23:xx
            // the hour wraps to "00" and nextDay is set. An exact hour such as 14:00 is kept.
            String time = DateUtil.formatHour(new Date(System.currentTimeMillis()));
            String m = DateUtil.formatMinute(new Date(System.currentTimeMillis()));
            boolean nextDay = false;
            // round up to the next full hour
            if (!m.equals("00")) {
                if (time.equals("23")) {
                    time = "00";
                    nextDay = true;

                } else {
                    time = String.format("%02d", Integer.valueOf(time) + 1);

                }

            }
            visitDate = startDay + " " + time + ":00";
            // Adds the day through Calendar so month and year rollovers are handled, then writes
            // visitDate back in the same format.
            if (nextDay) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(DateUtil.parseDateTime(visitDate));
                calendar.add(Calendar.DAY_OF_MONTH, 1);
                visitDate = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(calendar.getTime());
            }
            // The picker and the date label start from the same default time.
            mPickTimeView.setTimeMillis(DateUtil.parseDateTime(visitDate));
            SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
            mVisitDateView.setText(format.format(DateUtil.parseDateTime(visitDate)));

            mPickTimeView.setOnSelectedChangeListener(new PickTimeView.OnTimeSelectedListener() {
                @Override
                public void onTimeSelected(PickTimeView view, long time) {
                    hideKeyboard();

                    // The label uses the outer "yyyy年MM月dd日 HH:mm" format, and the local format
                    // declared below holds the storage pattern for visitDate.
                    mVisitDateView.setText(format.format(time));
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    visitDate = format.format(time);
                    DebugLog.debug("visit  date==" + visitDate);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Seeds the dialog with the current visitDate; the callback shows the display text and stores
    // the second value as the new visitDate.
    public void showVisitDatePicker() {

        SelectDateDialog dialog = SelectDateDialog.newInstance(
                DateUtil.parseDateTime(visitDate));
        dialog.show(getChildFragmentManager(), "dialog");
        dialog.setListener(new SelectDateDialog.OnDateSelectedListener() {
            @Override
            public void onDateSelected(String date, String isoDate) {
                mVisitDateView.setText(date);
                visitDate = isoDate;
            }


        });
    }

    @OnClick
    public void onBackClick(View view){
        // The back button closes the host activity after hiding the keyboard.
        switch (view.getId()){
            case R.id.back:
                hideKeyboard();
                activity.finish();
                break;
        }

    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The guide is shown once the view exists; showGuide returns early when there is no token.
        showGuide();
    }

}
