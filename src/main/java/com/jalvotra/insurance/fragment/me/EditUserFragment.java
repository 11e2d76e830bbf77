/*
 * Edits one field of the user's profile, chosen by the "key" argument, and saves the whole profile
 * to the server. readArguments supplies the user bean and key. initData sets the title, hint, line
 * layout and character cap for that key, and installs a text watcher that trims input and
 * refreshes the counter. Save runs validateField, then saveUser copies the text into the user bean
 * and posts every profile field as JSON. On the success code it broadcasts the user through
 * EventBus and pops back.
 */
package com.jalvotra.insurance.fragment.me;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalvotra.insurance.R;
import com.jalvotra.insurance.api.ApiUrls;
import com.jalvotra.insurance.base.BaseFragment;
import com.jalvotra.insurance.bean.BaseResponse;
import com.jalvotra.insurance.bean.UserBean;
import com.jalvotra.insurance.entity.Model;
import com.jalvotra.insurance.event.UserHolder;
import com.jalvotra.insurance.util.CharUtils;
import com.jalvotra.insurance.util.PreferenceStore;
import com.jalvotra.insurance.util.StringUtils;
import com.jalvotra.insurance.util.ToastUtils;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;

public class EditUserFragment extends BaseFragment {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.save_tv)
    TextView saveTv;
    @BindView(R.id.content_et)
    EditText contentEt;
    @BindView(R.id.count_tv)
    TextView countTv;
    @BindView(R.id.max_count_tv)
    TextView maxCountTv;

    /**
     * From the "user" argument; saveUser changes this same object in place before sending it.
     */
    UserBean user;
    String editKey;
    /**
     * Default cap of 60, which stays in effect for phone and for keys with no text; the name
     * lowers it to 8, and signature and introduction lower it to 40.
     */
    int maxLength = 60;

    @OnClick({R.id.back, R.id.save_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                popBack();
                break;
            case R.id.save_tv:
                // validateField returns false for "sex", "birthday", "marriage" and any unknown
                // key, so save does nothing for those.
                if (validateField()) {
                    saveUser();
                }
                break;
        }
    }

    @Override
    public void onPause() {
        hideSoftKeyboard();
        super.onPause();
    }

    @Override
    protected void initData() {
        try {
            String content = "";
            // A null editKey makes this switch throw into the catch, skipping the watcher and the
            // initial text.
            switch (editKey) {
                case "user_name":
                    titleTv.setText("修改姓名");
                    content = user.getName();
                    // The name is kept to one line, unlike signature and introduction.
                    contentEt.setLines(1);
                    contentEt.setHint("请输入姓名");
                    maxLength = 8;
                    break;
                case "phone":
                    // Phone sets no hint and keeps the default cap of 60.
                    titleTv.setText("修改手机");
                    content = user.getPhone();
                    break;
                // These keys set only a title; the field stays empty.
                case "sex":
                    titleTv.setText("修改性别");
                    break;
                case "birthday":
                    titleTv.setText("修改生日");
                    break;
                case "marriage":
                    titleTv.setText("修改婚姻状况");
                    break;
                case "sign":
                    titleTv.setText("修改签名");
                    content = user.getSignature();
                    contentEt.setSingleLine(false);
                    contentEt.setMinLines(2);
                    contentEt.setGravity(Gravity.TOP | Gravity.LEFT);
                    contentEt.setHint("请输入签名");
                    maxLength = 40;
                    break;
                case "abstract":
                    titleTv.setText("修改简介");
                    content = user.getIntroduce();
                    contentEt.setGravity(Gravity.TOP | Gravity.LEFT);
                    contentEt.setSingleLine(false);
                    contentEt.setMinLines(2);
                    contentEt.setHint("请输入简介");
                    maxLength = 40;
                    break;
            }
            // The watcher is registered before setText so loaded text is also capped. For example,
            // a stored 50-character signature becomes 40 characters, and the counter reads 40 of
            // 40.
            contentEt.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Always true here, since maxLength is only ever 60, 8 or 40.
                    if (maxLength > 0) {
                        if (s.length() > maxLength) {
                            s.delete(maxLength, s.length());
                        }
                        updateCount();
                    }
                }
            });
            contentEt.setText(content);
            updateCount();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows length and cap as numbers, e.g. "3" and "8" for a short name.
     */
    private void updateCount() {
        countTv.setText(contentEt.length() + "");
        maxCountTv.setText(maxLength + "");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_edit_user;
    }

    @Override
    protected void readArguments(Bundle args) {
        // Both values must be present before initData runs, which switches on editKey and reads
        // user.
        user = (UserBean) args.getSerializable("user");
        editKey = args.getString("key");
    }

    @Override
    protected void initViews() {

    }

    /**
     * An empty value gets one toast and an invalid format another; a value passing
     * CharUtils.isValidPhone returns true without any toast.
     */
    private boolean validatePhone() {
        String content = contentEt.getText().toString();
        String hint = "";
        if (StringUtils.isEmpty(content)) {
            hint = "手机不能为空";
        } else if (CharUtils.isValidPhone(content)) {
            return true;
        } else {
            hint = "手机号格式不对";
        }
        ToastUtils.makeText(hint).show();
        return false;
    }

    /**
     * Only emptiness is checked; any non-empty name passes.
     */
    private boolean validateName() {
        String content = contentEt.getText().toString();
        String hint = "";
        if (StringUtils.isEmpty(content)) {
            hint = "姓名不能为空";
        } else {
            return true;
        }
        ToastUtils.makeText(hint).show();
        return false;
    }

    private boolean validateField() {
        boolean result = false;
        // Signature and introduction need no check, so even empty text is saved for them.
        switch (editKey) {
            case "user_name":
                result = validateName();
                break;
            case "phone":
                result = validatePhone();
                break;
            case "sign":
            case "abstract":
                result = true;
                break;
        }
        return result;
    }

    private void saveUser() {
        try {
            String content = contentEt.getText().toString();
            // The text goes into user before the request, so user keeps the new value even if the
            // request fails. The sex, birthday and marriage cases change nothing.
            switch (editKey) {
                case "user_name":
                    user.setName(content);
                    break;
                case "phone":
                    user.setPhone(content);
                    break;
                case "sex":
                    break;
                case "birthday":
                    break;
                case "marriage":
                    break;
                case "sign":
                    user.setSignature(content);
                    break;
                case "abstract":
                    user.setIntroduce(content);
                    break;
            }
            //update
            String token = PreferenceStore.getToken();
            // Every profile field is sent, not only the edited one, so the request carries the
            // full current profile plus the token.
            Model.UserEditor userEditor = new Model.UserEditor(token, user.getName(), user.getPhone(), user.getSex(), user.getBirthday(),
                    user.getMarriageStatus(), user.getSignature(), user.getIntroduce());
            Gson parser = new Gson();
            String content1 = parser.toJson(userEditor);
            OkHttpUtils.postString()
                    .url(ApiUrls.baseUrl + ApiUrls.editUserPath)
                    .content(content1)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // A transport failure only shows the network error text and stays on
                            // the page.
                            ToastUtils.makeText(resources.getString(R.string.error_network_exception)).show();
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            Gson parser = new Gson();
                            BaseResponse res = parser.fromJson(response, BaseResponse.class);
                            // Any response number other than this one shows a failure toast and
                            // stays on the page.
                            if ("000000".equals(res.getResponseNum())) {
                                ToastUtils.makeText("修改成功").show();
                                // Listeners receive the same user instance that saveUser modified.
                                EventBus.getDefault().post(new UserHolder(user));
                                popBack();
                            } else {
                                ToastUtils.makeText("获取信息失败").show();
                            }
                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
