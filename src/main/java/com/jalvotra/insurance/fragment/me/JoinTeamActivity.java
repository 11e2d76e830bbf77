/*
 * Shows a team's details and lets the signed-in user apply to join it. onCreate binds the views,
 * reads the team id from the team_id extra, sizes the header and starts fetchTeamInfo. That call
 * posts the stored token and the team id as JSON and, on a success code, fills in the name,
 * leader, member count, remarks and logo. Tapping join disables the button and calls
 * submitJoinRequest. Its callbacks re-enable the button only on a network error or an unparsable
 * reply, and close the screen once a reply is parsed, accepted or not.
 */
package com.jalvotra.insurance.fragment.me;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.ids.StatusBarHelper;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.jalvotra.insurance.R;
import com.jalvotra.insurance.api.ApiUrls;
import com.jalvotra.insurance.bean.BaseResponse;
import com.jalvotra.insurance.bean.TeamInfoBean;
import com.jalvotra.insurance.bean.TeamInfoResponse;
import com.jalvotra.insurance.entity.Model;
import com.jalvotra.insurance.util.DebugLog;
import com.jalvotra.insurance.util.PreferenceStore;
import com.jalvotra.insurance.util.StringUtils;
import com.jalvotra.insurance.util.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.MediaType;

public class JoinTeamActivity extends AppCompatActivity {
    @BindView(R.id.team_name_tv)
    TextView mTeamNameTv;
    @BindView(R.id.team_lader_label_tv)
    TextView mTeamLaderLabelTv;
    @BindView(R.id.team_lader_tv)
    TextView mTeamLaderTv;
    @BindView(R.id.team_people_count_tv)
    TextView mTeamPeopleCountTv;
    @BindView(R.id.top_rl)
    RelativeLayout mTopRl;
    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.title_bar)
    RelativeLayout mTitleBar;
    @BindView(R.id.join_team)
    AppCompatButton mJoinTeam;
    @BindView(R.id.control_rl)
    RelativeLayout mControlRl;
    @BindView(R.id.container)
    RelativeLayout mContainer;


    /**
     * Last successful team-info response, set in fetchTeamInfo's callback just before it is shown.
     */
    private TeamInfoResponse teamInfo;

    /**
     * Team to show and to join; read once in onCreate and sent in both requests.
     */
    private long teamId;

    /**
     * Picasso holds its targets weakly, so the anonymous Target is stored here to stay reachable
     * until the bitmap arrives; without it the load could be dropped silently.
     */
    private Target mTopTarget;
    @BindView(R.id.abstract_tv)
    TextView mAbstractTv;

    /**
     * Any exception while filling the views is printed, and fields set before it keep their new
     * values.
     */
    private void showTeamInfo(TeamInfoResponse teamInfo) {
        try {

            TeamInfoBean teamInfoBean = teamInfo.getData();
            mTeamNameTv.setText(teamInfoBean.getTeamName());
            mTeamLaderTv.setText(teamInfoBean.getName());
            // The member count comes from the response wrapper, not from the data bean that
            // supplies the other fields.
            mTeamPeopleCountTv.setText(String.format("组员%d人", teamInfo.getNum()));
            mAbstractTv.setText(teamInfoBean.getRemarks());
            String logo = teamInfoBean.getLogo();
            // With an empty logo URL no load starts and the header keeps the background the layout
            // gives it.
            if(!StringUtils.isEmpty(logo)){
                Picasso.with(JoinTeamActivity.this)
                        .load(teamInfoBean.getLogo())
                        .placeholder(R.drawable.bg_team_logo)
                        .error(R.drawable.bg_team_logo)
                        .into(mTopTarget = new Target() {
                            @Override
                            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                                DebugLog.debug("bitma load");
                                // The bitmap becomes the header's background, so it is drawn
                                // across the 16:9 bounds set by adjustTopLayout.
                                mTopRl.setBackground(new BitmapDrawable(bitmap));
                                mTopRl.invalidate();
                            }

                            @Override
                            public void onBitmapFailed(Drawable errorDrawable) {

                            }

                            @Override
                            public void onPrepareLoad(Drawable placeHolderDrawable) {

                            }
                        })
                ;

            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Posts the token and team id as a JSON application to the add-application endpoint. The
     * caller has already disabled the join button, and each failure path that keeps the activity
     * open turns it back on so the user can retry.
     */
    private void submitJoinRequest() {
        try {
            String token = PreferenceStore.getToken();
            OkHttpUtils
                    .postString()
                    .url(ApiUrls.baseUrl + ApiUrls.addApplicationPath)
                    .content(new Gson().toJson(new Model.JoinTeam(token, teamId)))
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception exception, int id) {
                            DebugLog.debug(exception.getMessage());
                            mJoinTeam.setEnabled(true);
                            ToastUtils.makeText(getResources().getString(R.string.error_network_exception)).show();
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            handleResponse(response, id);
                        }

                        public void handleResponse(String responseString, int id) {
                            try {
                                // Only the shared code and message fields are read; a code of
                                // 000000 counts as success.
                                BaseResponse baseResponse = new Gson().fromJson(responseString, BaseResponse.class);

                                if("000000".equals(baseResponse.getResponseNum())) {
                                    ToastUtils.makeText("申请成功，等待审批").show();
                                }else{

                                    ToastUtils.makeText(baseResponse.getResponseMsg()).show();
                                }
                                // The screen closes after any parsed reply, success or not, so
                                // this path never re-enables the button.
                                finish();
                            } catch (Exception e) {
                                e.printStackTrace();
                                mJoinTeam.setEnabled(true);
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            mJoinTeam.setEnabled(true);
        }
    }

    // Keeps the header at a 16:9 ratio of the screen width
    private void adjustTopLayout(){
        int width = getResources().getDisplayMetrics().widthPixels;
        // For a 1080-pixel-wide screen this gives 1080 * 9 / 16 = 607, because integer division
        // drops the .5.
        int heigth = width * 9 / 16;
        ViewGroup.LayoutParams layoutParams =  mTopRl.getLayoutParams();

        layoutParams.width = width;
        layoutParams.height = heigth;
        mTopRl.setLayoutParams(layoutParams);
    }

    /**
     * Loads the details of teamId; failures only show a toast or print, and the views stay as they
     * are.
     */
    private void fetchTeamInfo() {
        try {
            String token = PreferenceStore.getToken();
            DebugLog.error("json==" + new Gson().toJson(new Model.TeamInfo(token, teamId)));
            OkHttpUtils
                    .postString()
                    .url(ApiUrls.baseUrl + ApiUrls.selectByTeamIdPath)
                    .content(new Gson().toJson(new Model.TeamInfo(token, teamId)))
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            DebugLog.debug(e.getMessage());
                            ToastUtils.makeText(getResources().getString(R.string.error_network_exception)).show();

                        }

                        @Override
                        public void onResponse(String response, int id) {
                            handleResponse(response, id);
                        }

                        public void handleResponse(String response, int id) {
                            try {
                                // The reply is parsed twice: first as BaseResponse to check the
                                // code, then as TeamInfoResponse only on success, so an error
                                // reply never reaches showTeamInfo.
                                BaseResponse baseResponse = new Gson().fromJson(response, BaseResponse.class);
                                if ("000000".equals(baseResponse.getResponseNum())) {
                                    teamInfo = new Gson().fromJson(response, TeamInfoResponse.class);
                                    showTeamInfo(teamInfo);
                                } else {
                                    // Any other code is reported as an unknown team or a bad QR
                                    // code, and the screen stays open.
                                    ToastUtils.makeText("团队不存在或错误的二维码").show();

                                }


                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                    });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Join disables its button before sending, so a second tap cannot start another request while
     * one is pending.
     */
    @OnClick({R.id.back, R.id.join_team})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.join_team:
                mJoinTeam.setEnabled(false);
                submitJoinRequest();
                break;

        }
    }

    /**
     * ButterKnife.bind must run before anything touches the bound fields. adjustTopLayout runs
     * before fetchTeamInfo, so the header already has its size when a logo arrives.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_join_team);
        ButterKnife.bind(this);
        StatusBarHelper.applyTo(this, mControlRl);
        mContainer.setFitsSystemWindows(false);
        Intent intent = getIntent();
        // ScanActivity passes the scanned id under this key; without the extra the id is 0.
        teamId = intent.getLongExtra("team_id", 0);
        adjustTopLayout();
        fetchTeamInfo();
    }

}
