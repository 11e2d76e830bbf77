/*
 * Shows a team's members and, when the current user created the team, its pending join
 * applications, and sends remove, review and dissolve requests to the server. onCreate reads the
 * team and user from the intent extras and decides creator mode. It then attaches a
 * TeamManageAdapter over two lists, with this activity as its TeamActionListener, and starts
 * loadMembers. onRemoveMember and onDissolve ask for confirmation first, while onReview sends the
 * decision straight away. Each request posts a JSON body holding the stored token. Its success
 * branch edits applyList or memberList in place and then calls notifyDataSetChanged.
 */
package com.jalvotra.insurance.fragment.me;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jalvotra.insurance.R;
import com.jalvotra.insurance.adapter.TeamManageAdapter;
import com.jalvotra.insurance.api.ApiUrls;
import com.jalvotra.insurance.base.BaseActivity;
import com.jalvotra.insurance.bean.AllTeamMeamberResponse;
import com.jalvotra.insurance.bean.BaseResponse;
import com.jalvotra.insurance.bean.TeamInfoBean;
import com.jalvotra.insurance.bean.TeamMemberBean;
import com.jalvotra.insurance.bean.UserBean;
import com.jalvotra.insurance.entity.Model;
import com.jalvotra.insurance.event.BlankModel;
import com.jalvotra.insurance.event.TeamInfoHolder;
import com.jalvotra.insurance.util.DebugLog;
import com.jalvotra.insurance.util.PreferenceStore;
import com.jalvotra.insurance.util.ToastUtils;
import com.jalvotra.insurance.widget.iosdialog.IosCenterDialog;
import com.jalvotra.insurance.widget.iosdialog.IosCenterDialogBuilder;
import com.jalvotra.insurance.widget.iosdialog.IosCenterDialogListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;

public class TeamManagerActivity extends BaseActivity implements TeamManageAdapter.TeamActionListener {

    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.member_rv)
    RecyclerView mMemberRv;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.main_ll)
    LinearLayout mMainLl;
    TeamInfoBean team;
    UserBean user;
    TeamManageAdapter adapter;
    /**
     * Set once in onCreate. It picks the title, is passed to the adapter, and decides whether
     * loadMembers fills applyList.
     */
    boolean isCreator = false;
    /**
     * Pending applications, filled only in creator mode. Both lists are created once and handed to
     * the adapter. Later code only clears, adds or removes items and never reassigns these fields.
     */
    List<TeamMemberBean> applyList = new ArrayList<>();
    List<TeamMemberBean> memberList = new ArrayList<>();

    /**
     * Posts the token and team id to the member-list endpoint. On the success code, applyList is
     * replaced only in creator mode when the response has at least one application, and memberList
     * only when its data list is non-empty. A null or empty list keeps the previous contents. Any
     * other code shows the server's message.
     */
    private void loadMembers(long id) {
        String token = PreferenceStore.getToken();
        OkHttpUtils.postString().url(ApiUrls.baseUrl + ApiUrls.selectAllNameByTeamIdPath).content(new Gson().toJson(new Model.TeamInfo(token, id)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                DebugLog.debug(e.getMessage());
                ToastUtils.makeText(resources.getString(R.string.error_network_exception)).show();
            }

            @Override
            public void onResponse(String response, int id) {
                handleResponse(response,id);
            }

            public void handleResponse(String response, int id) {
                try {
                    AllTeamMeamberResponse mResponse = new Gson().fromJson(response, AllTeamMeamberResponse.class);
                    if ("000000".equals(mResponse.getResponseNum())) {
                        if (isCreator&&mResponse.getListAplication() != null && mResponse.getListAplication().size() > 0) {
                            applyList.clear();
                            applyList.addAll(mResponse.getListAplication());
                        }
                        if (mResponse.getData() != null && mResponse.getData().size() > 0) {
                            memberList.clear();
                            memberList.addAll(mResponse.getData());
                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.makeText(mResponse.getResponseMsg()).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Sends the member's owner id and the team id to the delete endpoint. The list changes only
     * after the server reports success, so a failed request leaves the member shown.
     */
    private void removeMember(final TeamMemberBean bean, long teamId) {
        String token = PreferenceStore.getToken();
        OkHttpUtils.postString().url(ApiUrls.baseUrl + ApiUrls.delApplicationPath).content(new Gson().toJson(new Model.TeamDeleteMember(token, bean.getOwnerId(), teamId)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                DebugLog.debug(e.getMessage());
                ToastUtils.makeText(getResources().getString(R.string.error_network_exception)).show();
            }

            @Override
            public void onResponse(String response, int id) {
                handleResponse(response,id);
            }

            public void handleResponse(String response, int id) {
                try {
                    BaseResponse mResponse = new Gson().fromJson(response, BaseResponse.class);
                    if ("000000".equals(mResponse.getResponseNum())) {
                        // Removes, via List.remove(Object), the bean that onRemoveMember received
                        // from the adapter.
                        memberList.remove(bean);
                        adapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.makeText("移除失败").show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void handleJoinApply(final TeamMemberBean bean, long teamId, final boolean accept) {
        String token = PreferenceStore.getToken();
        // Accept maps to status 1 and reject to 2. For example, onReview(bean, true) sends 1.
        Model.TeamJoinAccept statement = new Model.TeamJoinAccept(token, bean.getOwnerId(), teamId, accept ? 1 : 2);
        OkHttpUtils.postString().url(ApiUrls.baseUrl + ApiUrls.receptApplicationPath).content(new Gson().toJson(statement))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                DebugLog.debug("removeMember==" + e.getMessage());
                ToastUtils.makeText(resources.getString(R.string.error_network_exception)).show();
            }

            @Override
            public void onResponse(String response, int id) {
                handleResponse(response,id);
            }

            public void handleResponse(String response, int id) {
                try {
                    BaseResponse mResponse = new Gson().fromJson(response, BaseResponse.class);
                    if ("000000".equals(mResponse.getResponseNum())) {
                        ToastUtils.makeText("操作成功").show();
                        // On acceptance the applicant moves from applyList to the end of
                        // memberList, and a TeamInfoHolder holding null is posted on EventBus for
                        // subscribers. A rejection only drops the applicant from applyList.
                        if (accept) {
                            applyList.remove(bean);
                            memberList.add(bean);
                            EventBus.getDefault().post(new TeamInfoHolder(null));
                        } else {
                            applyList.remove(bean);
                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.makeText(mResponse.getResponseMsg()).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Reads the team field set in onCreate rather than taking an id. On success it posts a
     * BlankModel event and closes this screen. On failure the screen stays open and shows the
     * server's message.
     */
    private void dissolveTeam() {
        String token = PreferenceStore.getToken();
        Model.TteamDissolve dissolveStatement = new Model.TteamDissolve(token, team.getId());
        OkHttpUtils.postString().url(ApiUrls.baseUrl + ApiUrls.delTeamPath).content(new Gson().toJson(dissolveStatement))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                DebugLog.debug(e.getMessage());
                ToastUtils.makeText(getResources().getString(R.string.error_network_exception)).show();
            }

            @Override
            @SuppressLint("SetTextI18n")
            public void onResponse(String response, int id) {
                handleResponse(response,id);
            }

            @SuppressLint("SetTextI18n")
            public void handleResponse(String response, int id) {
                try {
                    BaseResponse mResponse = new Gson().fromJson(response, BaseResponse.class);
                    if ("000000".equals(mResponse.getResponseNum())) {
                        EventBus.getDefault().post(new BlankModel());
                        finish();
                    } else {
                        ToastUtils.makeText(mResponse.getResponseMsg()).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    @OnClick({R.id.back})
    public void onClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.back:
                    finish();
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_manager);
        ButterKnife.bind(this);
        team = (TeamInfoBean) getIntent().getSerializableExtra("team");
        user = (UserBean) getIntent().getSerializableExtra("user");
        // Creator mode is on only when this team's id equals the id of the team the user created.
        if (team.getId() == user.getCreateTeamId()) {
            isCreator = true;
        }
        try {
            // Shows the management title in creator mode and the member title otherwise.
            mTitleTv.setText(isCreator?"团队管理":"团队成员");
            adapter = new TeamManageAdapter(context, applyList, memberList, this,isCreator);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            mMemberRv.setLayoutManager(layoutManager);
            mMemberRv.setAdapter(adapter);
            // isLoading makes a drag close an open swipe row once per drag. The first DRAGGING
            // state sets the flag and calls closeOpenSwipe. Any other state clears the flag for
            // the next drag.
            mMemberRv.setOnScrollListener(new RecyclerView.OnScrollListener() {
                boolean isLoading = false;

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    if (RecyclerView.SCROLL_STATE_DRAGGING == newState && !isLoading) {
                        isLoading = true;
                        if (adapter != null) {
                            adapter.closeOpenSwipe();
                        }
                    }else{
                        isLoading=false;
                    }
                    super.onScrollStateChanged(recyclerView, newState);
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                }
            });
            // First fetch. Both lists stay empty until the response arrives.
            loadMembers(team.getId());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onDissolve() {
        new IosCenterDialogBuilder(context).setSubtitle("确定要解散团队吗？")
                .setCancel("取消", new IosCenterDialogListener() {
                    @Override
                    public void onClick(IosCenterDialog dialog) {
                        dialog.dismiss();
                    }
                })
                .setOk("确定", new IosCenterDialogListener() {
                    @Override
                    public void onClick(IosCenterDialog dialog) {
                        dialog.dismiss();
                        dissolveTeam();
                    }
                })
                .build().show();


    }

    @Override
    public void onRemoveMember(final TeamMemberBean bean) {
        new IosCenterDialogBuilder(context).setSubtitle("确定要将该成员移除吗？")
                .setCancel("取消", new IosCenterDialogListener() {
                    @Override
                    public void onClick(IosCenterDialog dialog) {
                        dialog.dismiss();
                    }
                })
                .setOk("确定", new IosCenterDialogListener() {
                    @Override
                    public void onClick(IosCenterDialog dialog) {
                        dialog.dismiss();
                        removeMember(bean, team.getId());
                    }
                })
                .build().show();


    }

    @Override
    public void onReview(TeamMemberBean bean, boolean pass) {
        handleJoinApply(bean, team.getId(), pass);
    }


}
