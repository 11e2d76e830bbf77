/*
 * Screen for changing one monthly target: the personal premium target, the team premium target or
 * the activity count, chosen by the "key" argument. readArguments supplies key, user and aims.
 * bindValues fills the label and input from aims and installs watchers that swap the save and edit
 * buttons. Either button sends the value through saveCurrent to the matching POST endpoint. On a
 * "000000" response the screen posts UserHolder(null) on EventBus, locks the input, hides the
 * keyboard and closes; failures only show a toast.
 */
package com.jalvotra.insurance.fragment.me;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jalvotra.insurance.R;
import com.jalvotra.insurance.api.ApiUrls;
import com.jalvotra.insurance.base.BaseFragment;
import com.jalvotra.insurance.bean.AimsBean;
import com.jalvotra.insurance.bean.BaseResponse;
import com.jalvotra.insurance.bean.UserBean;
import com.jalvotra.insurance.entity.Model;
import com.jalvotra.insurance.event.UserHolder;
import com.jalvotra.insurance.util.DebugLog;
import com.jalvotra.insurance.util.LengthLimitWatcher;
import com.jalvotra.insurance.util.PreferenceStore;
import com.jalvotra.insurance.util.StringUtils;
import com.jalvotra.insurance.util.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import org.greenrobot.eventbus.EventBus;

import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.Call;
import okhttp3.MediaType;

public class EditAimsFragment extends BaseFragment{

    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.value_label_tv)
    TextView mValueLabelTv;
    @BindView(R.id.value_et)
    EditText mValueEt;
    @BindView(R.id.save_btn)
    Button mSaveBtn;
    @BindView(R.id.edit_btn)
    Button mEditBtn;
    @BindView(R.id.doller_tv)
    TextView mDollerTv;


    /**
     * One of "aims", "team_aims" or "active"; any other value leaves the label unset and makes
     * saving do nothing.
     */
    private String key;
    private UserBean user;
    private AimsBean aims;
    /**
     * Formats the current month number followed by 月, e.g. "3月" in March, as the label prefix.
     */
    private SimpleDateFormat dateFormat =new SimpleDateFormat("M月");

    @Override
    public void onPause() {
        hideSoftKeyboard();
        super.onPause();
    }

    @Override
    protected void initData() {
        bindValues();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_edit_aims;
    }

    @Override
    protected void readArguments(Bundle arguments) {
        // Both serialized beans must be present: focusValueInput reads user without a null check.
        key =arguments.getString("key");
        user = (UserBean) arguments.getSerializable("user");
        aims =(AimsBean)arguments.getSerializable("aims");
    }

    @Override
    protected void initViews() {

        focusValueInput();

    }



    /**
     * Makes the input editable and focused, with the cursor at the end and the save button shown;
     * the keyboard opens only when the user's createTeamId is non-zero.
     */
    private void focusValueInput() {
        mValueEt.setCursorVisible(true);
        mValueEt.setEnabled(true);
        mValueEt.requestFocus();
        mSaveBtn.setVisibility(View.VISIBLE);
        mValueEt.setSelection(mValueEt.length());
        if (user.getCreateTeamId() != 0) {
            showSoftInput(mValueEt);
        }
    }

    private void saveCurrent() {

        // Calling equals on the literal lets a null key fall through without saving.
        if("aims".equals(key)){
            saveAims();
        }

        else if("team_aims".equals(key)){
            saveTeamAims();
        }
        else if("active".equals(key)){
            saveActivityAims();
        }


    }

    private void saveAims() {
        try {
            String value = mValueEt.getText().toString();
            if (StringUtils.isEmpty(value)) {
                ToastUtils.makeText("请输入保费目标").show();
                return;
            }
            final String token = PreferenceStore.getToken();
            Model.AimsTarget target = new Model.AimsTarget(token, user.getId(), user.getCreateTeamId());
            // Long.valueOf throws on text that is not a whole number; the outer catch prints it
            // and no request is sent.
            target.setTargetAmount(Long.valueOf(value));
            // The body is the Gson JSON of the AimsTarget, sent as UTF-8 application/json to the
            // personal target path.
            OkHttpUtils.postString().url(ApiUrls.baseUrl + ApiUrls.addAimsPath)
                    .content(new Gson().toJson(target))
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    DebugLog.debug(e.toString());
                    // Transport failures only log and toast; the field stays editable so the user
                    // can retry.
                    ToastUtils.makeText(resources.getString(R.string.error_network_exception)).show();
                }

                @Override
                public void onResponse(String response, int id) {
                    handleResponse(response, id);

                }
                public void handleResponse(String response, int id) {
                    try {
                        Gson parser = new Gson();
                        BaseResponse rsp = parser.fromJson(response, BaseResponse.class);
                        // Only "000000" counts as success; other codes get a generic toast here,
                        // while the team and activity saves show the server's message.
                        if ("000000".equals(rsp.getResponseNum())) {

                            ToastUtils.makeText("修改成功").show();
                            // UserHolder(null) is posted for EventBus subscribers, then the input
                            // is locked and the fragment closes.
                            EventBus.getDefault().post(new UserHolder(null));
                            exitEditMode();
                            hideSoftKeyboard();
                            closeFragment();
                        } else {
                            ToastUtils.makeText("修改失败,请重试!").show();
                        }
                    } catch (Exception e1) {
                        e1.printStackTrace();

                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void bindValues() {
        try {
        if("aims".equals(key)){

                // Label is the month prefix plus the title, e.g. "3月我的保费目标".
                mValueLabelTv.setText(dateFormat.format(new Date()) + "我的保费目标");
                // %.0f rounds the amount to a whole number, e.g. 1500.0 → "1500", so the text
                // parses back as a whole number.
                mValueEt.setText(String.format("%.0f", aims.getTargetAmount()));
                mDollerTv.setVisibility(View.VISIBLE);
                focusValueInput();

        }
        else if("team_aims".equals(key)){

            // Unlike the other two branches, no focusValueInput call follows here.
            mValueEt.setText(String.format("%.0f", aims.getTargetAmountTeam()));
            mValueLabelTv.setText(dateFormat.format(new Date()) + "团队保费目标");
            mDollerTv.setVisibility(View.VISIBLE);

        }
        else if("active".equals(key)){

            // 取活动量目标
            mValueLabelTv.setText(dateFormat.format(new Date()) + "活动量目标");
            // %d needs an integral activity count.
            mValueEt.setText(String.format("%d", aims.getActivityCount()));
            mDollerTv.setVisibility(View.GONE);
            focusValueInput();

        }

        // A value of 0 is shown as empty text, e.g. "0" → "", while "1500" stays.
        String aim = mValueEt.getText().toString();
        if (!StringUtils.isEmpty(aim) && Integer.valueOf(aim) == 0) {
            mValueEt.setText("");
        }
        mValueEt.setSelection(mValueEt.length());
        // Both watchers are added after the initial text is set, so filling the field does not
        // trigger updateButtons.
        mValueEt.addTextChangedListener(new LengthLimitWatcher(9));
        mValueEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit to swap the buttons.
                updateButtons();

            }
        });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void saveActivityAims() {
        try {
            String value = mValueEt.getText().toString();
            if (StringUtils.isEmpty(value)) {
                ToastUtils.makeText("请输入保费目标").show();
                return;
            }
            String token = PreferenceStore.getToken();
            final Model.AimsTarget target = new Model.AimsTarget(token, user.getId(), user.getCreateTeamId());
            // Only the activity count is set here before posting to the activity path.
            target.setActivityCount(Long.valueOf(value));
            OkHttpUtils.postString().url(ApiUrls.baseUrl + ApiUrls.addActivityPath)
                    .content(new Gson().toJson(target))
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    DebugLog.debug(e.toString());
                    ToastUtils.makeText(resources.getString(R.string.error_network_exception)).show();
                }

                @Override
                public void onResponse(String response, int id) {
                    handleResponse(response, id);
                }

                public void handleResponse(String response, int id) {
                    try {

                        Gson parser = new Gson();
                        BaseResponse rsp = parser.fromJson(response, BaseResponse.class);
                        if ("000000".equals(rsp.getResponseNum())) {
                            ToastUtils.makeText("修改成功").show();
                            EventBus.getDefault().post(new UserHolder(null));
                            exitEditMode();
                            hideSoftKeyboard();
                            closeFragment();

                        } else {
                            // The server's own message is shown on a non-success code.
                            ToastUtils.makeText(rsp.getResponseMsg()).show();
                        }
                    } catch (Exception e1) {
                        e1.printStackTrace();

                    }
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void updateButtons() {
        String aim = mValueEt.getText().toString();
        // Empty or zero shows save and hides edit; any other number shows edit instead, e.g. "0" →
        // save, "250" → edit. Both buttons save, so only their look differs.
        if (StringUtils.isEmpty(aim) || 0 == Long.valueOf(aim)) {
            mSaveBtn.setVisibility(View.VISIBLE);
            mEditBtn.setVisibility(View.GONE);
        } else {
            mSaveBtn.setVisibility(View.GONE);
            mEditBtn.setVisibility(View.VISIBLE);
        }
    }

    private void saveTeamAims() {
        try {
            String aim = mValueEt.getText().toString();
            if (StringUtils.isEmpty(aim)) {
                ToastUtils.makeText("请输入团队保费目标").show();
                return;
            }
            String token = PreferenceStore.getToken();
            final Model.AimsTarget target = new Model.AimsTarget(token, user.getId(), user.getCreateTeamId());
            // The team amount uses the same targetAmount field as the personal save; only the
            // endpoint differs.
            target.setTargetAmount(Long.valueOf(aim));

            OkHttpUtils.postString().url(ApiUrls.baseUrl + ApiUrls.addTeamAimsPath)
                    .content(new Gson().toJson(target))
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    DebugLog.debug(e.toString());
                    ToastUtils.makeText(resources.getString(R.string.error_network_exception)).show();
                }

                @Override
                public void onResponse(String response, int id) {
                    handleResponse(response, id);
                }

                public void handleResponse(String response, int id) {
                    try {
                        Gson parser = new Gson();
                        BaseResponse rsp = parser.fromJson(response, BaseResponse.class);
                        if ("000000".equals(rsp.getResponseNum())) {
                            ToastUtils.makeText("修改成功").show();
                            EventBus.getDefault().post(new UserHolder(null));
                            exitEditMode();
                            hideSoftKeyboard();
                            closeFragment();

                        } else {
                            ToastUtils.makeText(rsp.getResponseMsg()).show();
                        }
                    } catch (Exception e1) {
                        e1.printStackTrace();

                    }
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void exitEditMode() {
        mValueEt.setCursorVisible(false);
        mValueEt.setEnabled(false);
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift.
        mSaveBtn.setVisibility(View.INVISIBLE);
    }

    @OnClick({R.id.back, R.id.edit_btn, R.id.save_btn})
    public void onClick(View v) {
        // Edit and save share one action, and both reach saveCurrent.
        switch (v.getId()) {
            case R.id.back:
                closeFragment();
                break;
            case R.id.edit_btn:
            case R.id.save_btn:
                saveCurrent();
                break;
        }
    }
}
