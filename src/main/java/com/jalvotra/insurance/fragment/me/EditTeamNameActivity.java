/*
 * Lets the user view or edit one team field, either the name or the description, chosen by the
 * "key" extra, and saves the change to the server. onCreate reads the team bean, the key and the
 * manager flag from the intent, binds the views, then calls initViews. initViews sets the title,
 * hint, layout, read-only state and the shared maxLength field. The text watcher and updateCount
 * both read maxLength. On save, a clone of the team is changed and posted as JSON; only the
 * success response code broadcasts that clone through EventBus and closes the screen.
 */
package com.jalvotra.insurance.fragment.me;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalvotra.insurance.R;
import com.jalvotra.insurance.api.ApiUrls;
import com.jalvotra.insurance.base.BaseActivity;
import com.jalvotra.insurance.bean.BaseResponse;
import com.jalvotra.insurance.bean.TeamInfoBean;
import com.jalvotra.insurance.entity.Model;
import com.jalvotra.insurance.event.TeamInfoHolder;
import com.jalvotra.insurance.util.DebugLog;
import com.jalvotra.insurance.util.PreferenceStore;
import com.jalvotra.insurance.util.StringUtils;
import com.jalvotra.insurance.util.ToastUtils;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;

public class EditTeamNameActivity extends BaseActivity {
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
    @BindView(R.id.count_ll)
    LinearLayout countLl;

    /**
     * Team data from the "team" extra; it is only read here, for the initial text and as the
     * source of the clone made on save.
     */
    TeamInfoBean teamInfo;
    /**
     * Either "team_name" or "abstract". Any other value sets no title or text and saves an
     * unchanged clone. A null value makes the switch in initViews throw, which skips the rest of
     * setup.
     */
    String editKey;
    /**
     * Character cap shared by the watcher and updateCount; initViews replaces this default of 20
     * with 12 for the name or 60 for the description.
     */
    int maxLength = 20;
    /**
     * Overwritten in onCreate from the "manager" extra, which defaults to true; false turns the
     * screen into a read-only view.
     */
    boolean isManager = true;

    /**
     * Back closes without saving; save_tv starts the request, and the screen stays open until a
     * response arrives.
     */
    @OnClick({R.id.back, R.id.save_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.save_tv:
                saveTeamInfo();
                break;
        }
    }

    /**
     * The screen is finished only from the success callback, so a failed or rejected request
     * leaves the user's text in place to retry.
     */
    private void saveTeamInfo() {
        try {
            // The setters below act on this clone rather than on teamInfo; an exception here or
            // later lands in the outer catch, and no request is sent.
            TeamInfoBean newInfo = (TeamInfoBean) teamInfo.clone();
            String content = contentEt.getText().toString();
            if ("team_name".equals(editKey)) {
                // An empty name is refused with a toast, but an empty description is accepted and
                // sent as is.
                if (StringUtils.isEmpty(content)) {
                    ToastUtils.makeText("请输入团队名称").show();
                    return;
                }
                newInfo.setTeamName(content);
            } else if ("abstract".equals(editKey)) {
                newInfo.setRemarks(content);
            }
            String token = PreferenceStore.getToken();
            Gson parser = new Gson();
            // Both name and remarks are always sent along with the team id, so the field not being
            // edited is resent with its current value.
            String jsonStr = parser.toJson(new Model.EditorTeamInfo(token, newInfo.getId(), newInfo.getTeamName(), newInfo.getRemarks()));
            OkHttpUtils.postString()
                    .url(ApiUrls.baseUrl + ApiUrls.editTeamPath)
                    .content(jsonStr)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            DebugLog.debug("editorTeamInfo" + e.getMessage());
                            // A transport failure only shows the generic network error text;
                            // nothing is posted and the screen stays open.
                            ToastUtils.makeText(getResources().getString(R.string.error_network_exception)).show();
                        }

                        @SuppressLint("SetTextI18n")
                        @Override
                        public void onResponse(String response, int id) {
                            Gson parser = new Gson();
                            BaseResponse res = parser.fromJson(response, BaseResponse.class);
                            // Only this exact response number takes the success path; any other
                            // value shows a failure toast and keeps the screen open.
                            if ("000000".equals(res.getResponseNum())) {
                                // Listeners receive the edited clone, not teamInfo.
                                EventBus.getDefault().post(new TeamInfoHolder(newInfo));
                                ToastUtils.makeText("修改成功").show();
                                finish();

                            } else {
                                ToastUtils.makeText("修改失败").show();
                            }
                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initViews() {
        try {

            String content = "";
            // Managers get an editable field with an input prompt. Everyone else gets a "not set"
            // hint and a disabled field with the counter and save button hidden.
            if (isManager) {//是管理员可编辑
                DebugLog.debug("mananger name:" + editKey);
                switch (editKey) {
                    case "team_name"://团队名称
                        maxLength = 12;
                        titleTv.setText("修改团队名称");
                        contentEt.setHint("请输入团队名称");
                        content = teamInfo.getTeamName();
                        break;
                    case "abstract"://说明
                        maxLength = 60;
                        titleTv.setText("修改团队简介");
                        contentEt.setHint("请输入团队简介");
                        content = teamInfo.getRemarks();
                        // Descriptions become multi-line, top-left aligned, with at least 3 lines
                        // for managers.
                        contentEt.setSingleLine(false);
                        contentEt.setMinLines(3);
                        contentEt.setGravity(Gravity.TOP | Gravity.LEFT);
                        break;
                }
            } else {
                DebugLog.debug("name:" + editKey);
                switch (editKey) {
                    case "team_name"://团队名称
                        maxLength = 12;
                        titleTv.setText("团队名称");
                        contentEt.setHint("未设置团队名称");
                        content = teamInfo.getTeamName();
                        break;
                    case "abstract"://说明
                        maxLength = 60;
                        titleTv.setText("团队简介");
                        contentEt.setHint("未设置团队简介");
                        content = teamInfo.getRemarks();
                        contentEt.setSingleLine(false);
                        contentEt.setGravity(Gravity.TOP | Gravity.LEFT);
                        break;
                }
                // Disabling the field and removing both focus modes keeps it from taking focus or
                // raising the keyboard. Hiding save_tv means saveTeamInfo cannot be reached.
                contentEt.setEnabled(false);
                contentEt.setFocusable(false);
                contentEt.setFocusableInTouchMode(false);
                countLl.setVisibility(View.GONE);
                saveTv.setVisibility(View.GONE);
            }

            // The watcher is added before setText so loaded text is also capped. For example, a
            // stored 70-character description fires afterTextChanged, is cut to 60, and the
            // counter shows 60 of 60.
            contentEt.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Always true with the values set in this file (20, 12 or 60).
                    if (maxLength > 0) {
                        if (s.length() > maxLength) {
                            // Removes everything past the cap. For example, pasting 15 characters
                            // into an empty name field keeps the first 12.
                            s.delete(maxLength, s.length());
                        }
                        updateCount();
                    }
                }
            });
            contentEt.setText(content);
            // Places the cursor after the loaded text so typing appends.
            contentEt.setSelection(contentEt.length());

            // Refreshes both labels once more after loading, so they show the final length and
            // cap.
            updateCount();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the current length and the cap as plain numbers, e.g. "5" and "12".
     */
    private void updateCount() {
        countTv.setText(contentEt.length() + "");
        maxCountTv.setText(maxLength + "");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All three extras must be read before initViews, which also needs the views bound by
        // ButterKnife.bind, so this order matters.
        teamInfo = (TeamInfoBean) getIntent().getSerializableExtra("team");
        editKey = getIntent().getStringExtra("key");
        isManager = getIntent().getBooleanExtra("manager", true);
        setContentView(R.layout.activity_edit_team_name);
        ButterKnife.bind(this);
        initViews();

    }

    @Override
    protected void onPause() {
        // Hides the keyboard on every pause, including when finish() runs after a successful save.
        hideKeyboard(this, contentEt);
        super.onPause();
    }

    /**
     * 隐藏软件盘
     */
    public void hideKeyboard(Context context, View editText) {
        (((InputMethodManager) (context.getSystemService(Context.INPUT_METHOD_SERVICE)))).hideSoftInputFromWindow(editText.getWindowToken(),
                0);
    }
}
