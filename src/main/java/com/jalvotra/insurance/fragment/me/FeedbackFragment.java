/*
 * Collects a feedback message of up to 140 characters and an optional contact phone, and posts
 * them with the user's token as JSON. initViews installs the watcher that caps the message and
 * refreshes the counter. initData shows the starting count. submitFeedback validates, sends the
 * request, pops back on the success response code, and otherwise shows the server's message.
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

import com.jalvotra.insurance.R;
import com.jalvotra.insurance.api.ApiUrls;
import com.jalvotra.insurance.base.BaseFragment;
import com.jalvotra.insurance.bean.BaseResponse;
import com.jalvotra.insurance.entity.Model;
import com.jalvotra.insurance.util.CharUtils;
import com.jalvotra.insurance.util.DebugLog;
import com.jalvotra.insurance.util.PreferenceStore;
import com.jalvotra.insurance.util.StringUtils;
import com.jalvotra.insurance.util.ToastUtils;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.MediaType;

public class FeedbackFragment extends BaseFragment {
    @BindView(R.id.back)
    ImageView back;
    /**
     * A Button bound to save_btn despite the TextView-style name.
     */
    @BindView(R.id.save_btn)
    Button saveTv;
    @BindView(R.id.content_et)
    EditText contentEt;
    @BindView(R.id.phone_et)
    EditText phoneEt;
    @BindView(R.id.count_tv)
    TextView countTv;
    @BindView(R.id.max_count_tv)
    TextView maxCountTv;

    /**
     * Never reassigned in this class, so the watcher's positive-cap check always passes.
     */
    int maxLength = 140;

    @OnClick({R.id.back, R.id.save_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                popBack();
                break;
            case R.id.save_btn:
                submitFeedback();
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
        // Shows the current length and the 140 cap before any typing.
        updateCount();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_feedback;
    }

    @Override
    protected void readArguments(Bundle args) {

    }

    @Override
    protected void initViews() {
        // No text is set programmatically, so only typed or pasted text is trimmed. For example,
        // pasting 200 characters keeps the first 140.
        contentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (maxLength > 0) {
                    if (s.length() > maxLength) {
                        s.delete(maxLength, s.length());
                    }
                    updateCount();
                }
            }
        });

    }

    private void updateCount() {
        countTv.setText(contentEt.length() + "");
        maxCountTv.setText(maxLength + "");
    }

    public void submitFeedback() {
        try {
            String content = contentEt.getText().toString();
            // A message is required; nothing is sent without one.
            if (StringUtils.isEmpty(content)) {
                ToastUtils.makeText("请输入您的反馈内容").show();
                return;
            }
            String phone = phoneEt.getText().toString();
            // The phone is optional: an empty value passes, but any non-empty value must satisfy
            // CharUtils.isValidPhone.
            if (!StringUtils.isEmpty(phone) && !CharUtils.isValidPhone(phone)) {
                ToastUtils.makeText("请输入正确的手机号").show();
                return;
            }
            String token = PreferenceStore.getToken();
            // An empty phone is sent as an empty string rather than omitted.
            Model.Feedback feedback = new Model.Feedback(token, content, phone);
            Gson parser = new Gson();
            OkHttpUtils.postString()
                    .url(ApiUrls.baseUrl + ApiUrls.editUserPath)
                    .content(parser.toJson(feedback))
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
                            // A response that fails to parse shows the network error text instead
                            // of escaping the callback.
                            try {
                                Gson parser = new Gson();
                                BaseResponse res = parser.fromJson(response, BaseResponse.class);
                                if ("000000".equals(res.getResponseNum())) {
                                    ToastUtils.makeText("提交成功,感谢您的反馈").show();
                                    popBack();
                                } else {
                                    // On any other response number the server's own message is
                                    // shown, and the page stays open.
                                    ToastUtils.makeText(res.getResponseMsg()).show();
                                }
                            } catch (Exception e) {
                                ToastUtils.makeText(resources.getString(R.string.error_network_exception)).show();
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
