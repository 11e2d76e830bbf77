/*
 * Lets the user write a closing note for a visit entry passed in the arguments, then submits the
 * entry with that note as JSON. On success it notifies other screens by broadcast and finishes the
 * host activity. readArguments takes the ScheduleEndEntity, initViews attaches the counter and
 * limit watchers, and initData builds the speech panel manager, the parsed amount and the Gson
 * instance that both submit paths use. The save click picks createSchedule for a supplement entry
 * and uploadSchedule otherwise. A voice panel can be opened once audio permission is granted, and
 * a back press closes that panel first.
 */
package com.jalvotra.insurance.fragment.schedule;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jalvotra.insurance.R;
import com.jalvotra.insurance.api.ApiUrls;
import com.jalvotra.insurance.base.BaseFragment;
import com.jalvotra.insurance.bean.BaseResponse;
import com.jalvotra.insurance.entity.Model;
import com.jalvotra.insurance.entity.ScheduleEndEntity;
import com.jalvotra.insurance.entity.TabScheduleEntity;
import com.jalvotra.insurance.event.Counter;
import com.jalvotra.insurance.recog.SpeechLayoutManager;
import com.jalvotra.insurance.schedule.ScheduleFactory;
import com.jalvotra.insurance.util.DebugLog;
import com.jalvotra.insurance.util.LengthLimitWatcher;
import com.jalvotra.insurance.util.LineLimitWatcher;
import com.jalvotra.insurance.util.PermissionUtils;
import com.jalvotra.insurance.util.PreferenceStore;
import com.jalvotra.insurance.util.StringUtils;
import com.jalvotra.insurance.util.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;

public class HeartFragment extends BaseFragment implements TextWatcher,View.OnClickListener {
    @BindView(R.id.heart_edit)
    EditText mHeartEdit;
    @BindView(R.id.edit_num)
    TextView edit_num;
    @BindView(R.id.content_ll)
    LinearLayout mContentLl;
    @BindView(R.id.speech_fl)
    FrameLayout mSpeechFl;
    private SpeechLayoutManager speechLayoutManager;
    /**
     * Visit entry read from the "entity" argument. initData and both submit paths dereference it,
     * so the fragment needs that argument. The success handlers also read its remind and
     * subsequent flags, visit date, name and id.
     */
    private ScheduleEndEntity entity;
    /**
     * Parsed once in initData: an empty amount string gives 0 and "1500.5" gives 1500.5. It is
     * sent only in payloads that carry a policy number.
     */
    private double amount;
    private ScheduleFactory scheduleFactory;

    /**
     * Built in initData; createSchedule and uploadSchedule use it to serialize their request
     * models, so saving relies on initData having run.
     */
    private Gson jsonParser;

    @Override
    protected void readArguments(Bundle args) {
        if (args != null) {
            entity = args.getParcelable("entity");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_heart;
    }

    @Override
    protected void initViews() {
        // The fragment itself refreshes the counter in onTextChanged; the two limit watchers are
        // separate listeners on the same field.
        mHeartEdit.addTextChangedListener(this);
        mHeartEdit.addTextChangedListener(new LengthLimitWatcher(40));
        mHeartEdit.addTextChangedListener(new LineLimitWatcher(mHeartEdit));
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Shows the current length over a fixed 40. For example, 12 characters render as "12/40",
        // with the 12 colored through Html.fromHtml.
        String data = "<font color=\"#49a3f8\">" + s.length() + "</font>/40";
        edit_num.setText(Html.fromHtml(data));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {


    }

    @Override
    protected void initData() {
        scheduleFactory = new ScheduleFactory(activity);
        // The same manager instance is shown by the speech click, hidden by onBackPressed,
        // initialized on resume and stopped on pause.
        speechLayoutManager = new SpeechLayoutManager(activity, mHeartEdit, mContentLl, mSpeechFl);
        amount = StringUtils.isEmpty(entity.getAmount()) ? 0 : Double.valueOf(entity.getAmount());
        jsonParser = new Gson();
    }

    @Override
    @OnClick
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                activity.onBackPressed();
                break;
            case R.id.save:
                // A supplement entry is posted as a new visit to addVisitPath. Any other entry
                // edits the existing visit, identified by its id, at editVisitPath.
                if (entity.isSupplement()) {
                    createSchedule();
                } else {
                    uploadSchedule();
                }
                break;
            case R.id.speech_iv:
                // Request code 1 asks for RECORD_AUDIO. The panel opens only when the permission
                // is granted; a denial sends the user to the app's settings screen.
                PermissionUtils.requestPermissions(HeartFragment.this, 1,
                        new String[]{Manifest.permission.RECORD_AUDIO}, new PermissionUtils.PermissionCallback() {
                            @Override
                            public void onGranted() {
                                speechLayoutManager.show();
                            }

                            @Override
                            public void onDenied() {
                                PermissionUtils.openAppSettings(activity);
                            }
                        });
                break;


        }
    }

    private void createSchedule() {
        String createScheduleContent;
        // Without a policy number the model leaves out the policy number and amount; with one,
        // both are included. The note text is read at the moment save is clicked.
        if (StringUtils.isEmpty(entity.getPolicyNum())) {
            Model.CreateScheduleModel createSchedule = new Model.CreateScheduleModel(PreferenceStore.getToken(), entity.getName(),
                    entity.getVisitTepyName(), entity.getVisitDate(), entity.getAddress(), entity.getUnitAddress(), entity.getLatitude(),
                    entity.getLongitude(), entity.getRemindDate(), entity.getRemindTime(), entity.getRemarks(), entity.getMatter(),
                    mHeartEdit.getText().toString(), 1);
            createScheduleContent = jsonParser.toJson(createSchedule);
        } else {
            Model.CreateScheduleModel model = new Model.CreateScheduleModel(PreferenceStore.getToken(), entity.getName(), entity.getVisitTepyName(),
                    entity.getVisitDate(), entity.getAddress(), entity.getUnitAddress(), entity.getLatitude(), entity.getLongitude(),
                    entity.getRemindDate(), entity.getRemindTime(), entity.getRemarks(), entity.getMatter(), entity.getPolicyNum(),
                    amount, mHeartEdit.getText().toString(), 1);
            createScheduleContent = jsonParser.toJson(model);

        }
        // The serialized model is posted as a UTF-8 JSON body, and the reply is handled in the
        // StringCallback below.
        OkHttpUtils
                .postString()
                .url(ApiUrls.baseUrl + ApiUrls.addVisitPath)
                .content(createScheduleContent)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        DebugLog.error(e.getMessage());
                        // After a network failure the fragment stays open, so the user can save
                        // again.
                        ToastUtils.makeText(resources.getString(R.string.error_network_exception)).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        handleResponse(response, id);
                    }

                    private void handleResponse(String response, int id) {
                        try {
                            BaseResponse entity = new Gson().fromJson(response, BaseResponse.class);
                            // Only a response number of "000000" counts as success. Any other
                            // value shows the server's message; the "" prefix turns a null message
                            // into the text "null".
                            if ("000000".equals(entity.getResponseNum())) {
                                ToastUtils.makeText("提交成功").show();
                                // For an entry with a reminder, the "message_schedule" preference
                                // flag is set back to false.
                                if (HeartFragment.this.entity.isRemind()) {
                                    PreferenceStore.setBoolean("message_schedule", false);
                                }
                                // Two broadcasts go out: a plain "com.jalvotra.client" action,
                                // then the schedule action carrying the visit's day.
                                activity.sendBroadcast(new Intent("com.jalvotra.client"));
                                Intent intent = new Intent("com.jalvotra.schedule");
                                // The visit date is split on "-", and the third part is split on a
                                // space. A value shaped year-month-day followed by " hh:mm"
                                // therefore yields the three integers put as extras. A date with
                                // fewer parts throws, and the catch below ends the handler before
                                // finish.
                                String[] strings = HeartFragment.this.entity.getVisitDate().split("[-]");
                                String[] days = strings[2].split("[ ]");
                                intent.putExtra("year", Integer.valueOf(strings[0]));
                                intent.putExtra("month", Integer.valueOf((strings[1])));
                                intent.putExtra("day", Integer.valueOf(days[0]));
                                if (HeartFragment.this.entity.isSubsequent()) {
                                    intent.putExtra("name", HeartFragment.this.entity.getName());
                                }

                                activity.sendBroadcast(intent);
                                activity.finish();
                            } else {
                                ToastUtils.makeText("" + entity.getResponseMsg()).show();
                            }
                        } catch (Exception e) {
                            // A malformed reply or an unparseable date is only printed, and the
                            // activity is not finished.
                            e.printStackTrace();
                        }

                    }
                });
    }

    private void uploadSchedule() {
        String upload;
        // The edit payload carries the token, entry id, name, matter and note, plus the policy
        // number and amount only when a policy number exists.
        if (StringUtils.isEmpty(entity.getPolicyNum())) {
            Model.UploadSchedule uploadSchedule = new Model.UploadSchedule(PreferenceStore.getToken(), entity.getId(), entity.getName(),
                    entity.getMatter(), mHeartEdit.getText().toString(), 1);
            upload = jsonParser.toJson(uploadSchedule);
        } else {
            Model.UploadSchedule uploadSchedule = new Model.UploadSchedule(PreferenceStore.getToken(), entity.getId(),
                    entity.getName(), entity.getMatter(), entity.getPolicyNum(), amount, mHeartEdit.getText().toString(), 1);
            upload = jsonParser.toJson(uploadSchedule);
        }
        OkHttpUtils.postString().url(ApiUrls.baseUrl + ApiUrls.editVisitPath).content(upload)
                .mediaType(MediaType.parse("application/json; charset=utf-8")).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                DebugLog.debug(e.getMessage());
                ToastUtils.makeText(resources.getString(R.string.error_network_exception)).show();
            }

            @Override
            public void onResponse(String response, int id) {
                handleResponse(response, id);
            }

            private void handleResponse(String response, int id) {
                try {
                    BaseResponse entity = new Gson().fromJson(response, BaseResponse.class);
                    if ("000000".equals(entity.getResponseNum())) {
                        ToastUtils.makeText("提交成功").show();
                        if (HeartFragment.this.entity.isRemind()) {
                            PreferenceStore.setBoolean("message_schedule", false);
                        }
                        // The finished entry's id is stored in preferences under
                        // "finish_schedule_id".
                        PreferenceStore.setLong("finish_schedule_id", HeartFragment.this.entity.getId());
                        // A finished visit's local reminder is no longer due.
                        TabScheduleEntity finished = new TabScheduleEntity();
                        finished.setId(HeartFragment.this.entity.getId());
                        // removeSchedule receives an entity on which only the id has been set.
                        scheduleFactory.removeSchedule(activity, finished);
                        activity.sendBroadcast(new Intent("com.jalvotra.client"));
                        // Unlike createSchedule, this broadcasts the list action without any date
                        // extras.
                        Intent intent = new Intent("com.jalvotra.schedule.list");
                        if (HeartFragment.this.entity.isSubsequent()) {
                            intent.putExtra("name", HeartFragment.this.entity.getName());
                        }
                        activity.sendBroadcast(intent);
                        activity.finish();
                        // For a subsequent visit, a Counter(1) event is posted 200 ms after
                        // finish, through a Handler on the looper of the thread running this
                        // callback.
                        if (HeartFragment.this.entity.isSubsequent()) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    EventBus.getDefault().post(new Counter(1));
                                }
                            }, 200);
                        }
                    } else {
                        ToastUtils.makeText(entity.getResponseMsg()).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    @Override
    public boolean onBackPressed() {
        // While the speech panel is visible, back only hides the panel, and returning true stops
        // the press here.
        if (mSpeechFl.getVisibility() == View.VISIBLE) {
            speechLayoutManager.hide();
            return true;
        }
        return super.onBackPressed();
    }

    @Override
    public void onFragmentResume() {
        // The recognizer lives while the fragment is in front and is released when it leaves.
        speechLayoutManager.initRecognizer();
        super.onFragmentResume();
    }

    @Override
    public void onFragmentPause() {
        // The recognizer is stopped before the base pause handling runs.
        speechLayoutManager.stop();
        super.onFragmentPause();
    }
}
