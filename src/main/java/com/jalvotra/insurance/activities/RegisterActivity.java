/*
 * Runs a phone-and-SMS-code sign-in screen that also handles registration. The get-code button
 * posts the phone number and, on success, starts a 60-second countdown that keeps that button
 * disabled; the login button validates phone and code, then posts them. A reply without a user
 * object means a new account: the returned token is kept in a field, the screen switches to a
 * user-name form, and a second post sends the token and the name. Each finished path stores the
 * token encrypted in preferences, sends two broadcasts and closes the activity. The
 * awaitingUserName flag steers the login button and blocks the back key while a name is
 * outstanding.
 */
package com.jalvotra.insurance.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jalvotra.insurance.R;
import com.jalvotra.insurance.api.ApiUrls;
import com.jalvotra.insurance.base.BaseActivity;
import com.jalvotra.insurance.bean.BaseResponse;
import com.jalvotra.insurance.bean.UserInfoResp;
import com.jalvotra.insurance.entity.Model;
import com.jalvotra.insurance.util.DebugLog;
import com.jalvotra.insurance.util.DesUtils;
import com.jalvotra.insurance.util.FileUtil;
import com.jalvotra.insurance.util.CharUtils;
import com.jalvotra.insurance.util.LengthLimitWatcher;
import com.jalvotra.insurance.util.PreferenceStore;
import com.jalvotra.insurance.util.StatusBarUtils;
import com.jalvotra.insurance.util.StringUtils;
import com.jalvotra.insurance.util.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONObject;

/**
 * 登录页面
 */
public class RegisterActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.phone)
    EditText mPhoneEt;
    @BindView(R.id.code)
    EditText mCodeEt;
    @BindView(R.id.get_code)
    TextView mGetCode;
    @BindView(R.id.user_name_layout)
    LinearLayout mUserNameLayout;
    @BindView(R.id.register_layout)
    LinearLayout mRegisterLayout;
    @BindView(R.id.user_name_et)
    EditText mUserNameEt;
    @BindView(R.id.back)
    ImageView mBack;

    /**
     * Set only when the server accepts a code but returns no user object; from then on the login
     * button submits the name and the back key is swallowed.
     */
    private boolean awaitingUserName = false; // 标记用户是否需要输入名字
    /**
     * Holds the token from the code reply until submitUserName sends it with the chosen name and
     * stores it.
     */
    String token;

    /**
     * Counts down 60 seconds in 1-second steps after a code is sent; onTick keeps the button
     * disabled and shows the remaining whole seconds, e.g. 45800 ms left gives 45800 / 1000 = 45,
     * and onFinish re-enables the button for another request.
     */
    CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
        @SuppressLint("SetTextI18n")
        @Override
        public void onTick(long millisUntilFinished) {
            mGetCode.setEnabled(false);
            mGetCode.setText("已发送(" + millisUntilFinished / 1000 + ")");
            mGetCode.setTextColor(Color.parseColor("#999999"));
        }

        @Override
        public void onFinish() {
            mGetCode.setEnabled(true);
            mGetCode.setText("重新获取验证码");
            mGetCode.setTextColor(Color.parseColor("#e25e28"));
        }
    };

    /**
     * 提交手机号
     */
    private void submitPhoneCode() {
        String phone = mPhoneEt.getText().toString().trim();
        String code = mCodeEt.getText().toString().trim();

        // Serialises phone and code to JSON with Gson and posts the result to the add-user
        // endpoint.
        Model.Register login = new Model.Register(phone, code);
        String loginString = new Gson().toJson(login);
        OkHttpUtils.postString().url(ApiUrls.baseUrl + ApiUrls.addUserPath)
                .content(loginString)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        DebugLog.debug("logo" + e.getMessage());
                        ToastUtils.makeText(resources.getString(R.string.error_network_exception)).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        parseLoginResponse(response, id);
                    }

                    // Success is responseNum "000000"; any other value shows responseMsg. A
                    // missing key makes getString throw, which lands in the catch and shows the
                    // network error text.
                    public void parseLoginResponse(String response, int id) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String responseNum = jsonObject.getString("responseNum");
                            String responseMsg = jsonObject.getString("responseMsg");
                            if ("000000".equals(responseNum)) {
                                // isNull is true when the key is absent or JSON null, so such a
                                // reply is treated as a fresh registration whose token sits at the
                                // top level.
                                if (jsonObject.isNull("user")) {
                                    DebugLog.debug("注册");
                                    token = jsonObject.getString("token");
                                    ToastUtils.makeText("注册成功，请输入用户名").show();
                                    awaitingUserName = true;
                                    // Hides and disables the back icon so the new account cannot
                                    // be left without a name; onKeyDown blocks the hardware back
                                    // key in the same state.
                                    mBack.setVisibility(View.INVISIBLE);
                                    mBack.setEnabled(false);
                                    mRegisterLayout.setVisibility(View.GONE);
                                    mUserNameLayout.setVisibility(View.VISIBLE);
                                } else {
                                    ToastUtils.makeText("登录成功").show();
                                    // Writes an empty string to client_name in the cache directory
                                    // before storing the new session.
                                    FileUtil.writeFile(context
                                            .getCacheDir()
                                            .getAbsoluteFile() + File.separator + "client_name", "");
                                    // For an existing user the token is read from the nested user
                                    // object rather than from the top level.
                                    UserInfoResp loginInfoBean = new Gson().fromJson(response, UserInfoResp.class);
                                    token = loginInfoBean.getUser().getToken();
                                    // The token is stored only after DesUtils.encrypt; the two
                                    // broadcasts then notify receivers of these actions before the
                                    // screen closes.
                                    PreferenceStore.setString("token", DesUtils.encrypt(token));
                                    sendBroadcast(new Intent("com.jalvotra.client"));
                                    sendBroadcast(new Intent("com.jalvotra.schedule.list"));
                                    finish();
                                }
                            } else {
                                ToastUtils.makeText("" + responseMsg).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.makeText(resources.getString(R.string.error_network_exception)).show();
                        }
                    }
                });
    }

    private void submitUserName() {
        // Sends the token kept from the code reply together with the untrimmed name text.
        Model.UserEditor userEditor = new Model.UserEditor(token, mUserNameEt.getText().toString());
        String userInfoString = new Gson().toJson(userEditor);
        OkHttpUtils.postString().url(ApiUrls.baseUrl + ApiUrls.editUserPath)
                .content(userInfoString)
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
                        parseUserNameResponse(response, id);
                    }

                    public void parseUserNameResponse(String response, int id) {
                        try {
                            BaseResponse baseResponse = new Gson().fromJson(response, BaseResponse.class);
                            // On success this repeats the existing-user finish steps: cache file
                            // write, encrypted token, the same two broadcasts and finish. A failed
                            // parse is only printed, with no toast.
                            if ("000000".equals(baseResponse.getResponseNum())) {
                                FileUtil.writeFile(context
                                        .getCacheDir()
                                        .getAbsoluteFile() + File.separator + "client_name", "");
                                PreferenceStore.setString("token", DesUtils.encrypt(token));
                                sendBroadcast(new Intent("com.jalvotra.client"));
                                sendBroadcast(new Intent("com.jalvotra.schedule.list"));
                                finish();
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
     * Checks run in order and stop at the first failure, whose message is toasted; e.g. a
     * five-character code that passes CharUtils.isValidCode still fails the final length check and
     * gets the four-digit prompt. Returns true only when every check passes.
     */
    private boolean validateInput() {
        String phone = mPhoneEt.getText().toString().trim();
        String code = mCodeEt.getText().toString().trim();
        String txt = "";
        if (StringUtils.isEmpty(phone)) {
            txt = "请输入电话号码";
        } else if (!CharUtils.isMobileNumber(phone)) {
            txt = "请输入正确的手机号";
        } else if (StringUtils.isEmpty(code)) {
            txt = "验证码为空";
        } else if (!CharUtils.isValidCode(code)) {
            txt = "验证码错误";
        } else if (code.length() != 4) {
            txt = "请输入四位验证码";
        } else {
            return true;
        }
        ToastUtils.makeText(txt).show();
        return false;
    }

    @OnClick
    @Override
    public void onClick(View v) {
        // Every clickable view bound to this activity routes here, and the switch picks the action
        // by view id.
        switch (v.getId()) {
            case R.id.get_code:
                final String phone = mPhoneEt.getText().toString().trim();
                // Only the phone format is checked here; the code field is ignored until login.
                if (!CharUtils.isMobileNumber(phone)) {
                    ToastUtils.makeText("请输入正确的手机号").show();
                    return;
                }
                OkHttpUtils.postString().url(ApiUrls.baseUrl + ApiUrls.sendCodePath)
                        .content(new Gson().toJson(new Model.SendCode(phone)))
                        .mediaType(MediaType.parse("application/json; charset=utf-8"))
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                DebugLog.debug("get code e" + e.getMessage());
                                ToastUtils.makeText(getResources().getString(R.string.error_network_exception)).show();
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                parseSendCodeResponse(response, id);
                            }

                            public void parseSendCodeResponse(String response, int id) {
                                try {
                                    BaseResponse baseResponse = new Gson().fromJson(response, BaseResponse.class);
                                    if ("000000".equals(baseResponse.getResponseNum())) {
                                        // The countdown starts only after the server confirms the
                                        // send, so a rejected request leaves the button enabled.
                                        countDownTimer.start();
                                        ToastUtils.makeText("短信发送成功").show();
                                    } else {
                                        ToastUtils.makeText(baseResponse.getResponseMsg()).show();
                                    }
                                } catch (Exception exception) {
                                    exception.printStackTrace();
                                }
                            }
                        });
                break;
            case R.id.agreement:
                UserArgActivity.startUserAgreement(context);
                break;
            case R.id.privacy:
                UserArgActivity.startPrivacyPolicy(context);
                break;
            case R.id.back:
                finish();
                break;
            case R.id.login:
                // The same button serves both stages: while a name is awaited it submits the name,
                // otherwise it validates and submits phone and code.
                if (awaitingUserName) {
                    if (StringUtils.isEmpty(mUserNameEt.getText().toString())) {
                        ToastUtils.makeText("请输入用户名").show();
                        return;
                    }
                    submitUserName();
                } else {
                    if (validateInput()) {
                        submitPhoneCode();
                    }
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regisiter);
        StatusBarUtils.setStatusBarColor2(this, R.color.other_status_bar_color);
        // Binding must follow setContentView so the views exist, and the watcher can only be
        // attached to the name field once it is bound.
        ButterKnife.bind(this);
        mUserNameEt.addTextChangedListener(new LengthLimitWatcher(8));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key while a new account still needs a name.
        if (awaitingUserName && keyCode == KeyEvent.KEYCODE_BACK) {
            return true; // 消耗事件，不进行默认处理
        }
        return super.onKeyDown(keyCode, event); // 否则正常处理
    }

    @Override
    protected void onDestroy() {
        // Cancels the countdown so its callbacks stop touching views after the activity is gone.
        countDownTimer.cancel();
        super.onDestroy();
    }
}
