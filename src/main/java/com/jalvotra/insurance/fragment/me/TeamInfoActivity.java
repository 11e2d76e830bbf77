/*
 * Shows one team's details screen, lets the creator of the team change its logo, and links to the
 * name, abstract, share, member and activity screens. onCreate reads the user and team id from the
 * launching intent. It marks the viewer as manager only when that id matches the user's created
 * team. It fills the views at once from the user's cached team fields, then refreshes them from
 * the server through loadTeamInfo, which caches the reply in teamInfoResponse. A logo change runs
 * pick (request 101), then crop into cropUri (request 102), then a multipart upload whose success
 * redraws through handler and posts a TeamInfoHolder event. EventBus is registered in onCreate and
 * unregistered in onDestroy.
 */
package com.jalvotra.insurance.fragment.me;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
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
import com.jalvotra.insurance.base.BaseActivity;
import com.jalvotra.insurance.bean.BaseResponse;
import com.jalvotra.insurance.bean.TeamInfoBean;
import com.jalvotra.insurance.bean.TeamInfoResponse;
import com.jalvotra.insurance.bean.UserBean;
import com.jalvotra.insurance.entity.Model;
import com.jalvotra.insurance.event.BlankModel;
import com.jalvotra.insurance.event.TeamInfoHolder;
import com.jalvotra.insurance.util.DebugLog;
import com.jalvotra.insurance.util.PermissionUtils;
import com.jalvotra.insurance.util.PreferenceStore;
import com.jalvotra.insurance.util.StringUtils;
import com.jalvotra.insurance.util.ToastUtils;
import com.jalvotra.insurance.util.UriPathResolver;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TeamInfoActivity extends BaseActivity {

    /**
     * Opens the system picker for images in external media; the chosen item comes back to
     * onActivityResult under request code 101.
     */
    public static void startPickImage(Activity activity) {
        Intent pickIntent = new Intent(Intent.ACTION_PICK);
        pickIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(pickIntent, 101);
    }

    /**
     * Launches a crop activity for a 16:9 crop scaled to 480x270 JPEG, written into outputUri
     * rather than returned in the intent (return-data false); the result comes back under request
     * code 102 with the image read from cropUri.
     */
    public static void startCrop(Activity activity,Uri uri, Uri outputUri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("scale", true);
        intent.putExtra("crop", "true");
        intent.putExtra("circleCrop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 16);
        intent.putExtra("aspectY", 9);

        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 480);
        // 480 / 270 equals 16 / 9, the same ratio as aspectX/aspectY and as the header height
        // computed in adjustTopBarSize.
        intent.putExtra("outputY", 270);
        intent.putExtra("noFaceDetection", true);
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        activity.startActivityForResult(intent, 102);
    }

    /**
     * Comes from the "user" extra; its created-team and joined-team fields drive both the manager
     * check and the first cached display.
     */
    private UserBean user;
    /**
     * File URI chosen before cropping; the crop writes there and the 102 result reads the path
     * back from it.
     */
    private Uri cropUri;
    /**
     * From the "team_id" extra, default 0; sent in every loadTeamInfo request.
     */
    private long teamId;
    /**
     * The bean last passed to showTeamInfo; the edit, share and manage screens receive it, and
     * uploadLogo reads its id and updates its logo.
     */
    private TeamInfoBean team;
    /**
     * Set true only in onCreate, when teamId equals the user's created team id; it gates name and
     * logo editing and keeps the manager-only rows visible.
     */
    private boolean isManager = false;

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
    @BindView(R.id.team_name_tv2)
    TextView mTeamNameTv2;
    @BindView(R.id.team_logo_tv)
    TextView mTeamLogoTv;
    @BindView(R.id.team_abstract_tv)
    TextView mTeamAbstractTv;
    @BindView(R.id.team_manage_tv)
    TextView mTeamManageTv;
    @BindView(R.id.team_active_count_tv)
    TextView mTeamActiveCountTv;
    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.title_bar)
    RelativeLayout mTitleBar;
    @BindView(R.id.root_fl)
    RelativeLayout rootFl;
    @BindView(R.id.share_code_arrow)
    ImageView mShareCodeArrow;
    @BindView(R.id.team_name_arrow)
    ImageView mTeamNameArrow;
    @BindView(R.id.team_logo_arrow)
    ImageView mTeamLogoArrow;
    @BindView(R.id.abstract_arrow)
    ImageView mAbstractArrow;
    @BindView(R.id.team_mananger_arrow)
    ImageView mTeamManangerArrow;
    @BindView(R.id.team_active_count_arrow)
    ImageView mTeamActiveCountArrow;
    @BindView(R.id.team_manage_lable_tv)
    TextView mTeamManageLableTv;
    @BindView(R.id.team_logo_rl)
    RelativeLayout mTeamLogoRl;
    @BindView(R.id.team_active_count_rl)
    RelativeLayout mTeamActiveCountRl;
    @BindView(R.id.team_manage_rl)
    RelativeLayout mTeamManageRl;
    @BindView(R.id.logo_line_v)
    View mLogoLineV;
    @BindView(R.id.active_count_line_v)
    View mActiveCountLineV;

    /**
     * The last successful server reply; it stays null until one arrives, and in that case handler
     * falls back to team.
     */
    private TeamInfoResponse teamInfoResponse;

    /**
     * Holds the Picasso Target in a field because Picasso keeps targets weakly; an anonymous
     * target held nowhere else could be collected before the bitmap arrives.
     */
    private Target logoTarget;

    /**
     * Posts the cropped file as a multipart form with the file, token, team id and a generated
     * logoName to the edit-logo endpoint. A reply code of "000000" counts as success; any other
     * code or any exception while reading the reply shows a failure toast. The logoName pattern
     * runs to milliseconds (yyyyMMddHHmmssSSS), so two uploads within one second still get
     * different names.
     */
    @SuppressLint("SimpleDateFormat")
    private void uploadLogo(String path) {
        File file = new File(path);

        // A file that is missing stops here, before any network work.
        if (!file.exists()) {
            ToastUtils.makeText("文件不存在,请重新选择").show();
            return;
        }

        OkHttpClient client = new OkHttpClient();

        String url = ApiUrls.baseUrl + ApiUrls.editTeamLogoPath;

        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);

        RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
        builder.addFormDataPart("file", file.getName(), requestBody)
                .addFormDataPart("token", PreferenceStore.getToken())
                .addFormDataPart("id", String.valueOf(team.getId()))
                .addFormDataPart("logoName", "team_logo_" + new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date()) + ".jpg");
        RequestBody body = builder.build();
        Request request = new Request.Builder().url(url).post(body).build();

        // Derives a client with a 30 s read timeout for the upload. The call is enqueued, so its
        // callbacks run off the main thread; that is why the catch block uses runOnUiThread and
        // the success path goes through handler.
        client.newBuilder()
                .readTimeout(30, TimeUnit.SECONDS)
                .build()
                .newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                DebugLog.debug(e.getMessage());
                ToastUtils.makeText(getResources().getString(R.string.error_network_exception)).show();
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    String data = response.body().string();
                    Gson parser = new Gson();
                    BaseResponse baseResponse = parser.fromJson(data, BaseResponse.class);

                    if ("000000".equals(baseResponse.getResponseNum())) {
                        DebugLog.debug("file-->" + path);
                        // Stores the local file path so the redraw can use it right away.
                        team.setLogo(path);
                        handler.sendEmptyMessage(1);
                        // This activity also subscribes to TeamInfoHolder, so this post triggers
                        // one more loadTeamInfo here, besides reaching any other subscribers.
                        EventBus.getDefault().post(new TeamInfoHolder(team));
                    } else ToastUtils.makeText("上传失败,请重新选择上传").show();
                } catch (Exception e) {
                    e.printStackTrace();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.makeText("上传失败,请重新选择上传").show();
                        }
                    });
                }

            }
        });
    }

    /**
     * Built with the no-argument constructor while the activity is constructed, so its messages
     * are handled on the main thread. It ignores msg.what. It redraws from the cached server reply
     * when there is one, otherwise from team with count 0, so the bean's own count is used. Then
     * it starts a fresh fetch.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (teamInfoResponse != null)
                showTeamInfo(teamInfoResponse.getData(), teamInfoResponse.getNum());
            else showTeamInfo(team, 0);
            loadTeamInfo();
        }
    };

    /**
     * Makes the bean the current team and fills the name, leader, member count, abstract and logo
     * state. A positive peopleCount wins over the bean's num. For example, peopleCount 0 with num
     * 5 puts 5 into the label, while peopleCount 7 puts 7 whatever num holds.
     */
    private void showTeamInfo(TeamInfoBean team, int peopleCount) {
        this.team = team;

        mTeamNameTv.setText(team.getTeamName());
        mTeamLaderTv.setText(team.getName());

        if (peopleCount > 0)
            mTeamPeopleCountTv.setText(String.format("组员%d人", peopleCount));
        else
            mTeamPeopleCountTv.setText(String.format("组员%d人", team.getNum()));

        mTeamNameTv2.setText(team.getTeamName());

        mTeamAbstractTv.setText(team.getRemarks());

        // A non-empty logo marks the row as set and loads the image as the header background. An
        // empty or null logo only changes the label text.
        if (!StringUtils.isEmpty(team.getLogo())) {
            mTeamLogoTv.setText("已设置");
            // The empty onPrepareLoad and onBitmapFailed leave the header's current background as
            // it is while loading or after a failure; only a loaded bitmap replaces it.
            Picasso.with(TeamInfoActivity.this).load(team.getLogo()).placeholder(R.drawable.bg_team_logo).error(R.drawable.bg_team_logo).into(logoTarget = new Target() {
                @Override
                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                    DebugLog.debug("bitma load");
                    mTopRl.setBackground(new BitmapDrawable(bitmap));
                    mTopRl.invalidate();
                }

                @Override
                public void onBitmapFailed(Drawable errorDrawable) {
                }

                @Override
                public void onPrepareLoad(Drawable placeHolderDrawable) {
                }
            });

        } else mTeamLogoTv.setText("未设置");
    }

    /**
     * POSTs the token and teamId as JSON to the select-by-team-id endpoint. On "000000" it caches
     * the full reply and redraws with its data and its num; on any other code it toasts the
     * server's message. Parse errors are only printed. It is called from onCreate, from handler
     * and from onTeamChanged.
     */
    private void loadTeamInfo() {
        OkHttpUtils.postString()
                .url(ApiUrls.baseUrl + ApiUrls.selectByTeamIdPath)
                .content(new Gson().toJson(new Model.TeamInfo(PreferenceStore.getToken(), teamId)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        DebugLog.debug(e.getMessage());
                        ToastUtils.makeText(getResources().getString(R.string.error_network_exception)).show();
                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onResponse(String data, int statusCode) {
                        try {
                            Gson parser = new Gson();
                            BaseResponse baseResponse = parser.fromJson(data, BaseResponse.class);

                            if ("000000".equals(baseResponse.getResponseNum())) {
                                // The body is parsed twice: first as BaseResponse just to read the
                                // code, then as the full TeamInfoResponse.
                                teamInfoResponse = new Gson().fromJson(data, TeamInfoResponse.class);

                                showTeamInfo(teamInfoResponse.getData(), teamInfoResponse.getNum());
                            } else ToastUtils.makeText(baseResponse.getResponseMsg()).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * Builds a provisional bean from the user's cached fields so the screen fills before the
     * server replies. The joined team is checked first. If teamId matches neither id, nothing is
     * drawn and the server reply alone fills the views. A created team shows the user's own name
     * as leader. Count 0 is passed so the cached num is shown.
     */
    private void loadTeamFromUser() {
        TeamInfoBean temp = null;
        if (teamId == user.getAddTeamId()) {
            temp = new TeamInfoBean();
            temp.setId(user.getAddTeamId());
            temp.setNum(user.getAddTeamCount());
            temp.setTeamName(user.getAddTeamName());
            temp.setName(user.getAddName());
            temp.setLogo(user.getAddLogo());
        } else if (teamId == user.getCreateTeamId()) {
            temp = new TeamInfoBean();
            temp.setId(user.getCreateTeamId());
            temp.setNum(user.getCreateTeamCount());
            temp.setTeamName(user.getCreateTeamName());
            temp.setName(user.getName());
            temp.setLogo(user.getCreateLogo());
        }
        if (temp != null) {
            DebugLog.debug("user:" + new Gson().toJson(user));
            DebugLog.debug("team:" + new Gson().toJson(temp));
            showTeamInfo(temp, 0);
        }
    }

    /**
     * Opens the shared editor in "team_name" mode; onClick reaches this only for managers.
     */
    private void openEditTeamName() {
        Intent intent = new Intent(this, EditTeamNameActivity.class);
        intent.putExtra("key", "team_name");
        intent.putExtra("team", team);
        startActivity(intent);
    }

    /**
     * Asks for storage read and write under request code 1. A grant opens the picker; a denial
     * sends the user to the app's settings page.
     */
    private void requestStoragePermission() {
        PermissionUtils.requestPermissions(this, 1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, new PermissionUtils.PermissionCallback() {
            @Override
            public void onGranted() {
                startPickImage(TeamInfoActivity.this);
            }

            @Override
            public void onDenied() {
                PermissionUtils.openAppSettings(context);
            }
        });
    }

    private void openTeamManage() {

        Intent intent = new Intent(context, TeamManagerActivity.class);
        intent.putExtra("team", team);
        intent.putExtra("user", user);
        startActivity(intent);
    }

    /**
     * Sets the header to full screen width and 16:9 height, the crop's ratio. For example, a width
     * of 1080 gives 1080 * 9 / 16 = 607, since integer division drops the .5.
     */
    private void adjustTopBarSize() {
        int windowWidth = getResources().getDisplayMetrics().widthPixels;
        int windowHeight = windowWidth * 9 / 16;
        ViewGroup.LayoutParams params = mTopRl.getLayoutParams();
        params.width = windowWidth;
        params.height = windowHeight;
        mTopRl.setLayoutParams(params);
    }

    /**
     * For non-managers: the name and logo arrows turn INVISIBLE, so they still take up space,
     * while the logo and active-count rows and their divider lines turn GONE. The manage row gets
     * rounded corners on all sides and a new label.
     */
    private void hideManageOnlyViews() {
        mTeamNameArrow.setVisibility(View.INVISIBLE);
        mTeamLogoArrow.setVisibility(View.INVISIBLE);
        mTeamLogoRl.setVisibility(View.GONE);
        mTeamActiveCountRl.setVisibility(View.GONE);
        mLogoLineV.setVisibility(View.GONE);
        mActiveCountLineV.setVisibility(View.GONE);
        mTeamManageRl.setBackgroundResource(R.drawable.bg_round_all);
        mTeamManageLableTv.setText("团队成员");
    }

    private void openActiveDetail() {
        Intent intent = new Intent(context, TeamActiveDetailActivity.class);
        intent.putExtra("user", user);
        intent.putExtra("team", team);
        startActivity(intent);
    }

    /**
     * Uses the same editor as the name, in "abstract" mode. It also passes isManager, because
     * onClick opens this row for every viewer.
     */
    private void openEditAbstract() {
        Intent intent = new Intent(this, EditTeamNameActivity.class);
        intent.putExtra("key", "abstract");
        intent.putExtra("team", team);
        intent.putExtra("manager", isManager);
        startActivity(intent);
    }

    /**
     * Chains the logo steps. A result that is not OK, such as a cancel, is dropped. A result for
     * 101 resolves the picked URI to a path, creates a file path and hands both to the crop. A
     * result for 102 uploads the file at cropUri. Exceptions are only printed.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK)
            return;
        try {
            // The pick step needs a non-null intent. The crop step does not, because its image is
            // read from cropUri.
            if (data != null || requestCode == 102) {
                if (requestCode == 101) {
                    // The guard above means data is non-null whenever the code is 101.
                    Uri uri = data.getData();
                    if (uri != null) {
                        final String path = UriPathResolver.getPath(context, uri);
                        if (path == null) {
                            ToastUtils.makeText("获取图片失败,请重新选择").show();
                            return;
                        }
                        // The name is precise to the second and is used only as the crop's output
                        // file; the upload sends its own millisecond logoName.
                        String fileName = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + ".jpg";
                        String dirPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "bxb";
                        File dir = new File(dirPath);
                        if (!dir.exists())
                            dir.mkdirs();
                        String filePath = dirPath + File.separator + fileName;
                        cropUri = Uri.fromFile(new File(filePath));
                        startCrop(this, uri, cropUri);
                    }
                } else if (requestCode == 102) {
                    if (cropUri != null) {
                        final String path = cropUri.getPath();
                        if (path == null) {
                            ToastUtils.makeText("获取图片失败,请重新选择").show();
                            return;
                        }
                        // onActivityResult already runs on the main thread, so this runs at once.
                        // uploadLogo only enqueues its network call, so nothing blocks here.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                uploadLogo(path);
                            }
                        });
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A single handler for every clickable row bound in TeamInfoActivity_ViewBinding. The name and
     * logo rows act only for managers; share, abstract, manage and activity rows act for everyone.
     * Exceptions are printed and the tap is ignored.
     */
    @OnClick
    public void onClick(View view) {
        try {

            switch (view.getId()) {
                case R.id.back:
                    finish();
                    break;
                case R.id.team_name_rl:
                    if (isManager)
                        openEditTeamName();
                    break;
                case R.id.team_code_rl:
                    // The share screen receives the current team as a Serializable inside a
                    // Bundle.
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("team", team);
                    Intent intent = new Intent(context, TeamShareActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    break;
                case R.id.team_logo_rl:
                    if (isManager)
                        requestStoragePermission();
                    break;
                case R.id.team_abstract_rl:
                    openEditAbstract();
                    break;
                case R.id.team_manage_rl:
                    openTeamManage();
                    break;
                case R.id.team_active_count_rl:
                    openActiveDetail();
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Order matters here. ButterKnife.bind must run before any view field is touched. The "user"
     * extra must be present, because it is read outside the try. The cached fill runs before the
     * server fetch so the screen is not empty while waiting. Registration comes last inside the
     * try, so an exception in an earlier step skips it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_info);
        ButterKnife.bind(this);

        StatusBarHelper.applyTo(this, mTitleBar);
        rootFl.setFitsSystemWindows(false);

        user = (UserBean) getIntent().getSerializableExtra("user");
        teamId = getIntent().getLongExtra("team_id", 0L);


        // Only the team this user created makes them a manager; a joined team does not.
        if (teamId == user.getCreateTeamId()) isManager = true;

        try {
            adjustTopBarSize();
            if (!isManager)
                hideManageOnlyViews();

            loadTeamFromUser();
            loadTeamInfo();

            EventBus.getDefault().register(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Any BlankModel event closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onDissolveTeam(BlankModel model) {
        finish();
    }

    /**
     * Every TeamInfoHolder event, including the one uploadLogo posts, re-fetches the team from the
     * server.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onTeamChanged(TeamInfoHolder holder) {
        loadTeamInfo();
    }

}
