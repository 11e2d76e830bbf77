/*
 * Shows the user's profile card, their personal and team targets, and two team slots: one for a
 * team they created and one for a team they joined. Taps go to registration when no token is
 * stored, and to child screens otherwise. Data arrives through loadUserInfo, which posts the
 * stored token and, on a 000000 reply, feeds bindUser, showAims and showTeams. Those methods fill
 * the user and aims fields that later taps pass on as Bundle extras. A logout event sets a flag
 * that onVisible reads to reset the view, and child fragments open through the parent, which must
 * be a HomeFragment.
 */
package com.jalvotra.insurance.fragment;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.jalvotra.insurance.R;
import com.jalvotra.insurance.activities.RegisterActivity;
import com.jalvotra.insurance.api.ApiUrls;
import com.jalvotra.insurance.aspect.CheckNetwork;
import com.jalvotra.insurance.base.BaseFragment;
import com.jalvotra.insurance.base.OnlyOneToastFragment;
import com.jalvotra.insurance.bean.AimsBean;
import com.jalvotra.insurance.bean.BaseResponse;
import com.jalvotra.insurance.bean.UserBean;
import com.jalvotra.insurance.bean.UserInfoResp;
import com.jalvotra.insurance.entity.Model;
import com.jalvotra.insurance.event.BlankEntry;
import com.jalvotra.insurance.event.TeamInfoHolder;
import com.jalvotra.insurance.event.UserHolder;
import com.jalvotra.insurance.fragment.me.EditAimsFragment;
import com.jalvotra.insurance.fragment.me.FeedbackFragment;
import com.jalvotra.insurance.fragment.me.ScanActivity;
import com.jalvotra.insurance.fragment.me.SettingFragment;
import com.jalvotra.insurance.fragment.me.StatisticalFragment;
import com.jalvotra.insurance.fragment.me.TeamInfoActivity;
import com.jalvotra.insurance.fragment.me.UserInfoFragment;
import com.jalvotra.insurance.util.CharUtils;
import com.jalvotra.insurance.util.DebugLog;
import com.jalvotra.insurance.util.PermissionUtils;
import com.jalvotra.insurance.util.PreferenceStore;
import com.jalvotra.insurance.util.StringUtils;
import com.jalvotra.insurance.util.ToastUtils;
import com.jalvotra.insurance.widget.iosdialog.IosCenterDialog;
import com.jalvotra.insurance.widget.iosdialog.IosCenterDialogBuilder;
import com.jalvotra.insurance.widget.iosdialog.IosCenterDialogListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class MeFragment extends OnlyOneToastFragment implements View.OnClickListener {
    @BindView(R.id.scan_iv) ImageView mScanIv;
    @BindView(R.id.settings) ImageView mSettings;
    @BindView(R.id.go_register) RelativeLayout mGoRegister;
    @BindView(R.id.user_head) TextView mUserHead;
    @BindView(R.id.user_name) TextView mUserName;
    @BindView(R.id.user_feedback_rl) RelativeLayout userFeedbackRl;
    @BindView(R.id.user_statistics_rl) RelativeLayout userStatisticsRl;
    @BindView(R.id.team_join_ll) LinearLayout mTeamJoinLl;
    @BindView(R.id.team_create_ll) LinearLayout mTeamCreateLl;
    @BindView(R.id.active_count_tv) TextView mActiveCountTv;
    @BindView(R.id.amount_tv) TextView mAmountTv;
    @BindView(R.id.team_amount_tv) TextView mTeamAmountTv;
    @BindView(R.id.user_qianming) TextView mQianming;

    /**
     * Latest profile, from the server or from saved state; it is null before loading and after
     * logout. The profile, statistics, target and scan actions do nothing while it is null.
     */
    UserBean user;
    /**
     * Targets shown in the three counters; the target screens open only when both this and user
     * are set.
     */
    private AimsBean aims;
    /**
     * Set by the logout event and read in onVisible, where it decides whether a logged-out view is
     * reset to its empty state.
     */
    private boolean loggedOut=false;
    private boolean needsRefresh;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_me;
    }

    @Override
    protected void initViews() {
        // Both team slots start as entry views; showTeams replaces them once a profile with team
        // ids is known.
        showJoinEntry();
        showCreateEntry();
        rootView.setFocusable(true);
        rootView.setFocusableInTouchMode(true);
    }

    /**
     * A null profile leaves the previous profile and all views untouched.
     */
    private void bindUser(UserBean user) {
        if (user != null) {
            this.user = user;
            mUserName.setText(user.getName());
            // The avatar text is taken from what the name view holds after setText, so a null name
            // reads as empty and falls back to the default portrait.
            String username = mUserName.getText().toString();
            if (!StringUtils.isEmpty(username)) {
                // For "alice" the avatar shows "A"; when CharUtils.isChinese reports true, the
                // last character of the name is used instead of the first.
                username = CharUtils.isChinese(username) ? username.substring(username.length() - 1, username.length()) : username.substring(0, 1).toUpperCase();
                mUserHead.setText(username);
                mUserHead.setBackgroundResource(R.drawable.bg_client_header);
            } else {
                mUserHead.setBackgroundResource(R.drawable.ic_head_portrait_default);
            }
            mQianming.setText(user.getSignature());
        }
    }

    /**
     * Replaces the joined slot with a team card filled from the add* fields of the profile.
     */
    private void showJoinedTeam(UserBean user){
        View team = LayoutInflater.from(activity).inflate(R.layout.inc_my_team_item, null);
        mTeamJoinLl.removeAllViews();
        mTeamJoinLl.addView(team);
        ImageView logo=(ImageView)team.findViewById(R.id.team_logo_iv);
        TextView teamName=(TextView)team.findViewById(R.id.teame_name_tv);
        TextView leaderName=(TextView)team.findViewById(R.id.team_lader_tv);
        TextView teameMemberCount=(TextView)team.findViewById(R.id.teame_count_tv);
        TextView teamNameLabel=(TextView)team.findViewById(R.id.team_name_label_tv);
        teamNameLabel.setText("(我加入的团队)");
        // An empty logo string becomes null because Picasso rejects an empty path but shows the
        // placeholder for a null one.
        Picasso.with(activity).load(StringUtils.isEmpty(user.getAddLogo()) ? null : user.getAddLogo()).placeholder(R.drawable.bg_team_logo).into(logo);
        teamName.setText(user.getAddTeamName());
        leaderName.setText(user.getAddName());
        // Builds a string from the count so the CharSequence overload of setText is used.
        teameMemberCount.setText(""+user.getAddTeamCount());
        team.setOnClickListener(new View.OnClickListener() {
            @Override
            @CheckNetwork
            public void onClick(View view) {
                // Login is checked at tap time because the token can be cleared after the card was
                // built; the details screen gets the joined team id and the whole profile.
                if(!isLoggedIn()){
                    toRegister();
                }else {
                    Bundle bundle = new Bundle();
                    bundle.putLong("team_id",user.getAddTeamId());
                    bundle.putSerializable("user",user);
                    Intent intent = new Intent(activity, TeamInfoActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Same card layout as the joined slot, but filled from the create* fields, with the user's own
     * name in the leader field.
     */
    private void showCreatedTeam(UserBean user){
        View team = LayoutInflater.from(activity).inflate(R.layout.inc_my_team_item, null);
        mTeamCreateLl.removeAllViews();
        mTeamCreateLl.addView(team);
        team.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        ImageView logo=(ImageView)team.findViewById(R.id.team_logo_iv);
        TextView teamName=(TextView)team.findViewById(R.id.teame_name_tv);
        TextView leaderName=(TextView)team.findViewById(R.id.team_lader_tv);
        TextView teameMemberCount=(TextView)team.findViewById(R.id.teame_count_tv);
        TextView teamNameLabel=(TextView)team.findViewById(R.id.team_name_label_tv);
        teamNameLabel.setText("(我创建的团队)");
        Picasso.with(activity).load(StringUtils.isEmpty(user.getCreateLogo()) ? null : user.getCreateLogo()).placeholder(R.drawable.bg_team_logo).into(logo);
        teamName.setText(user.getCreateTeamName());
        leaderName.setText(user.getName());
        teameMemberCount.setText(""+user.getCreateTeamCount());
        team.setOnClickListener(new View.OnClickListener() {
            @Override
            @CheckNetwork
            public void onClick(View view) {
                if(!isLoggedIn()){
                    toRegister();
                }else {
                    Bundle bundle = new Bundle();
                    // Opens the same details screen as the joined card, keyed by the created team
                    // id instead.
                    bundle.putLong("team_id",user.getCreateTeamId());
                    bundle.putSerializable("user",user);
                    Intent intent = new Intent(activity, TeamInfoActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Entry view for joining a team: tapping it sends a logged-out user to registration and
     * otherwise starts the camera scanner.
     */
    private void showJoinEntry(){
        View team = LayoutInflater.from(activity).inflate(R.layout.inc_my_team_injoin, null);
        mTeamJoinLl.removeAllViews();
        mTeamJoinLl.addView(team);
        team.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        team.setOnClickListener(new View.OnClickListener() {
            @Override
            @CheckNetwork
            public void onClick(View v) {
                if(!isLoggedIn()){
                    toRegister();
                }else {
                    openScanner();
                }
            }
        });
    }

    /**
     * Posts a new-team request carrying the stored token. toAims decides whether the team targets
     * screen opens after a successful creation, as when the request came from the team-targets
     * tap.
     */
    @CheckNetwork
    void createTeam(boolean toAims){
        OkHttpUtils .postString()
                .url(ApiUrls.baseUrl + ApiUrls.addTeamPath)
                .content(new Gson().toJson(new Model.NewTeam(PreferenceStore.getToken())))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        DebugLog.debug(e.toString());
                        // The failure is logged and a single network error message is shown; the
                        // view keeps its entry slot.
                        showOnlyOne(resources.getString(R.string.error_network_exception));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            Gson parser = new Gson();
                            BaseResponse body = parser.fromJson(response, BaseResponse.class);
                            // On 000000 the profile is patched from the top-level id and teamName
                            // of the same reply, with the member count set to 1. The created slot
                            // then becomes a card without another request.
                            if ("000000".equals(body.getResponseNum())) {
                                ToastUtils.makeText("创建成功").show();
                                // With no profile loaded there is nothing to patch, so the full
                                // profile is fetched instead, and the targets screen is not opened
                                // even when toAims is true.
                                if (user == null) {
                                    loadUserInfo();
                                    return;
                                }
                                JSONObject json = new JSONObject(response);
                                // getLong and getString throw when a key is missing; the catch
                                // below then only prints the trace, after the success toast was
                                // already shown.
                                Long teamId = json.getLong("id");
                                String teamName = json.getString("teamName");
                                user.setCreateTeamId(teamId);
                                user.setCreateTeamName(teamName);
                                user.setCreateTeamCount(1);
                                showTeams(user);
                                if(toAims){
                                    openTeamAims();
                                }
                            } else if ("999999".equals(body.getResponseNum())) {
                                // A 999999 reply shows its message through the base class's
                                // showOnlyOne, while other codes get a fresh toast.
                                showOnlyOne(body.getResponseMsg());
                            } else {
                                ToastUtils.makeText("" + body.getResponseMsg()).show();
                            }

                        } catch (Exception e) {
                            // Parse failures are printed and leave the view unchanged. This
                            // includes a null body, which Gson returns for an empty reply.
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Entry view for creating a team; a logged-in tap sends the request at once, without the
     * confirmation dialog, and never opens the targets screen.
     */
    private void showCreateEntry(){
        View team = LayoutInflater.from(activity).inflate(R.layout.inc_my_team_create, null);
        mTeamCreateLl.removeAllViews();
        mTeamCreateLl.addView(team);
        team.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        team.setOnClickListener(new View.OnClickListener() {
            @Override
            @CheckNetwork
            public void onClick(View v) {
                if(!isLoggedIn()){
                    toRegister();
                }else {
                    createTeam(false);
                }
            }
        });
    }

    /**
     * Each branch sends a logged-out user to registration first. Branches that pass user or aims
     * to a child screen do nothing while those fields are null. The parent is cast to
     * HomeFragment, so any other parent throws ClassCastException.
     */
    @CheckNetwork
    @OnClick({R.id.scan_iv,R.id.settings,R.id.go_register,R.id.user_statistics_rl,R.id.aims_ll,R.id.team_aims_ll,R.id.active_ll,R.id.user_feedback_rl})
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.go_register:
                if(!isLoggedIn()){
                    toRegister();
                }else {
                    if (user != null) {
                        BaseFragment fragment = new UserInfoFragment();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("user", user);
                        fragment.setArguments(bundle);
                        ((HomeFragment) getParentFragment()).startFragment(fragment);
                    }
                }
                break;
            // The aims and active taps open the same editing screen, told apart only by the key
            // extra.
            case R.id.aims_ll:
                if(!isLoggedIn()){
                    toRegister();
                }else {
                    if (user != null && aims != null) {
                        BaseFragment fragment = new EditAimsFragment();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("user", user);
                        bundle.putSerializable("aims", aims);
                        bundle.putString("key", "aims");
                        fragment.setArguments(bundle);
                        ((HomeFragment) getParentFragment()).startFragment(fragment);
                    }
                }
                break;
            case R.id.active_ll:
                if(!isLoggedIn()){
                    toRegister();
                }else {
                    if (user != null && aims != null) {
                        BaseFragment fragment = new EditAimsFragment();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("user", user);
                        bundle.putSerializable("aims", aims);
                        bundle.putString("key", "active");
                        fragment.setArguments(bundle);
                        ((HomeFragment) getParentFragment()).startFragment(fragment);
                    }
                }
                break;
            case R.id.team_aims_ll:
                if(!isLoggedIn()){
                    toRegister();
                }else {
                    if (user != null && aims != null) {
                        // With no created team id, the dialog creates one with toAims true, so the
                        // team targets screen follows once creation succeeds.
                        if(user.getCreateTeamId() == 0){
                            showCreateTeamDialog(true);
                        }else {
                            openTeamAims();
                        }

                    }
                }
                break;
            case R.id.settings:
                if(!isLoggedIn()){
                    toRegister();
                }else {
                    ((HomeFragment) getParentFragment()).startFragment(new SettingFragment());
                }
                break;
            case R.id.scan_iv:
                // The keyboard is hidden before the login check, so it closes even when the tap
                // ends in registration.
                hideKeyboard();
                if(!isLoggedIn()){
                    toRegister();
                }else {
                    openScanner();
                }
                break;
            case R.id.user_statistics_rl:
                if(!isLoggedIn()){
                    toRegister();
                }else {
                    if (user != null) {
                        Bundle bundle=new Bundle();
                        bundle.putSerializable("user",user);
                        BaseFragment fragment=new StatisticalFragment();
                        fragment.setArguments(bundle);
                        ((HomeFragment) getParentFragment()).startFragment(fragment);
                    }
                }
                break;
            case R.id.user_feedback_rl:
                if(isLoggedIn()){
                    ((HomeFragment) getParentFragment()).startFragment(new FeedbackFragment());
                }else {
                    toRegister();
                }
                break;
        }
    }

    /**
     * Each slot is decided on its own: a positive id shows the card, and zero or a negative id
     * restores the entry. For example, createTeamId 12 with addTeamId 0 gives a created-team card
     * beside the join entry.
     */
    private void showTeams(UserBean user){
        if(user.getCreateTeamId()>0){
            showCreatedTeam(user);
        }else {
            showCreateEntry();
        }
        if(user.getAddTeamId()>0){
            showJoinedTeam(user);
        }else {
            showJoinEntry();
        }
    }

    /**
     * Cancel only dismisses; OK dismisses and then sends the create request, passing
     * openAfterCreate on as toAims.
     */
    private void showCreateTeamDialog(boolean openAfterCreate){
        new IosCenterDialogBuilder(activity)
                .setSubtitle("您还未创建团队,立即创建吗?")
                .setCancel("取消", new IosCenterDialogListener() {
                    @Override
                    public void onClick(IosCenterDialog dialog) {
                        dialog.dismiss();
                    }
                }).setOk("创建", new IosCenterDialogListener() {
            @Override
            public void onClick(IosCenterDialog dialog) {
                dialog.dismiss();
                createTeam(openAfterCreate);
            }
        }).build().show();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registration is paired with the unregister in onDestroyView. EventBus throws if a
        // subscriber is registered twice, so the pair must stay tied to the view's lifetime.
        EventBus.getDefault().register(this);
    }

    /**
     * A null input keeps the previous aims. Zero values show the not-set label instead of 0, and
     * amounts are rounded to whole numbers, so 12345.6 shows as 12346.
     */
    private void showAims(AimsBean aims){
        if(aims!=null){
            this.aims=aims;
            if(aims.getActivityCount()==0){
                mActiveCountTv.setText("未设置");
            }else {
                mActiveCountTv.setText(String.format("%d",aims.getActivityCount()));
            }
            if(aims.getTargetAmount()==(double)0){
                mAmountTv.setText("未设置");
            }else {
                mAmountTv.setText(String.format("%.0f",aims.getTargetAmount()));
            }

            if(aims.getTargetAmountTeam()==(double)0){
                mTeamAmountTv.setText("未设置");
            }else {
                mTeamAmountTv.setText(String.format("%.0f",aims.getTargetAmountTeam()));
            }

        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Both values may be null; onActivityCreated reads them back under the same keys.
        outState.putSerializable("user",user);
        outState.putSerializable("aims",aims);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Restored values are drawn at once, without a network request.
        if(savedInstanceState!=null){
            UserBean user=(UserBean)savedInstanceState.getSerializable("user");
            AimsBean aims=(AimsBean)savedInstanceState.getSerializable("aims");
            if(user!=null){
                this.user=user;
                bindUser(user);
                showTeams(user);
            }
            // Aims are restored only when a user was saved too; showAims itself ignores a null
            // aims.
            if(user!=null){
                this.aims=aims;
                showAims(aims);
            }
        }
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // Every visible pass with a token refetches the profile, so changes made in child screens
        // appear on return.
        if(isLoggedIn()){
            loadUserInfo();
        }else {
            // Without a token the view is reset only after a logout event; a logged-out start
            // keeps its initial entry views.
            if(loggedOut){
                clearUser();
            }
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops event delivery once the bound views are gone, since the handlers belong to this
        // view's lifetime.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void readArguments(Bundle arguments) {

    }

    @Override
    public boolean onBackPressed() {
        // Back sends the whole task to the background instead of leaving this screen; returning
        // true reports the press as handled.
        activity.moveTaskToBack(true);
        return true;
    }

    /**
     * Posts the stored token as the user id. On 000000 it refreshes the profile card, the targets
     * and the team slots, in that order. On a network error the only feedback is the error
     * message.
     */
    private void loadUserInfo(){
        String userId=PreferenceStore.getToken();
        OkHttpUtils.postString()
                .url(ApiUrls.baseUrl+ "user/selectUserById.do")
                .content(new Gson().toJson(new Model.SingleToken(userId)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showOnlyOne(resources.getString(R.string.error_network_exception));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            Gson parser = new Gson();
                            UserInfoResp userInfoResp = parser.fromJson(response, UserInfoResp.class);
                            // The code is read straight off the parsed reply, so a null body or
                            // code ends in the catch below.
                            if (userInfoResp.getResponseNum().equals("000000")) {
                                bindUser(userInfoResp.getUser());
                                showAims(userInfoResp.getAims());
                                showTeams(userInfoResp.getUser());
                            } else if ("999999".equals(userInfoResp.getResponseNum())) {
                                showOnlyOne(userInfoResp.getResponseMsg());
                            }else {
                                ToastUtils.makeText("" + userInfoResp.getResponseMsg()).show();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                });
    }

    /**
     * Registration runs as a separate activity, so this fragment stays underneath and reloads in
     * onVisible when shown again.
     */
    final void toRegister(){
        startActivity(new Intent(activity,RegisterActivity.class));
    }
    /**
     * Third key value for the shared editing screen, using whatever user and aims are held at call
     * time.
     */
    final void openTeamAims(){
        BaseFragment fragment = new EditAimsFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("user", user);
        bundle.putSerializable("aims", aims);
        bundle.putString("key", "team_aims");
        fragment.setArguments(bundle);
        ((HomeFragment) getParentFragment()).startFragment(fragment);
    }

    final void openScanner(){
        // Asks for camera, vibration and storage-read permissions under request code 1; a denial
        // sends the user to the app's system settings page.
        PermissionUtils.requestPermissions(this, 1,
                new String[]{Manifest.permission.CAMERA, Manifest.permission.VIBRATE, Manifest.permission.READ_EXTERNAL_STORAGE},
                new PermissionUtils.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        // Nothing starts while the profile is unloaded. The scanner receives the
                        // joined team name and the created team id.
                        if(user!=null){
                            Intent intent = new Intent(activity, ScanActivity.class);
                            intent.putExtra("addTeamName",user.getAddTeamName());
                            intent.putExtra("createTeamId",user.getCreateTeamId());
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onDenied() {
                        PermissionUtils.openAppSettings(activity);
                    }
                });
    }

    /**
     * Logged in means a non-empty stored token; loadUserInfo and createTeam send that same token.
     */
    final boolean isLoggedIn(){
        String userId= PreferenceStore.getToken();
        return !StringUtils.isEmpty(userId);
    }

    /**
     * Drops both cached objects and resets the counters to 0. It shows the registration prompt as
     * the name, puts back the default portrait, and returns both team slots to their entry views.
     */
    private void clearUser(){
        user=null;
        aims=null;
        mActiveCountTv.setText("0");
        mAmountTv.setText("0");
        mTeamAmountTv.setText("0");
        mUserHead.setText("");
        mUserName.setText("");
        mQianming.setText("");
        mUserName.setText("注册/登录");
        mUserHead.setBackgroundResource(R.drawable.ic_head_portrait_default);
        showCreateEntry();
        showJoinEntry();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void omLogoutEvent(BlankEntry event) {//退出登录
       loggedOut=true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void omUserChangedEvent(UserHolder holder) {//用户信息发生更改
        needsRefresh=true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void omTeamChangedEvent(TeamInfoHolder holder) {//团队信息发生更改
        needsRefresh=true;
    }

}
