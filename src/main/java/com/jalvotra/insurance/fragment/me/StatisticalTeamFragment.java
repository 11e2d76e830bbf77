/*
 * Shows statistics for the user's created team for one month, built the same way as the person
 * page but with the team id posted alongside the token and date. The user comes from the "user"
 * argument set by the parent screen, and its created-team id is read on every request. The first
 * load runs in setupPager with today's date. Later loads come from month events for tab 2,
 * received only while the page is resumed. Responses rebuild items in place and then notify the
 * adapter that initData creates.
 */
package com.jalvotra.insurance.fragment.me;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.jalvotra.insurance.R;
import com.jalvotra.insurance.adapter.StatisticalNewAdapter;
import com.jalvotra.insurance.api.ApiUrls;
import com.jalvotra.insurance.base.BaseFragment;
import com.jalvotra.insurance.bean.StatisticalResp;
import com.jalvotra.insurance.bean.UserBean;
import com.jalvotra.insurance.entity.Model;
import com.jalvotra.insurance.entity.StaEmptyEntity;
import com.jalvotra.insurance.entity.StaListPerEntity;
import com.jalvotra.insurance.entity.StaMouthTargetEntity;
import com.jalvotra.insurance.entity.StaVisitTypeEntity;
import com.jalvotra.insurance.entity.StatisticalTitleEntity;
import com.jalvotra.insurance.event.IntPair;
import com.jalvotra.insurance.util.DebugLog;
import com.jalvotra.insurance.util.PreferenceStore;
import com.jalvotra.insurance.util.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StatisticalTeamFragment extends BaseFragment {
    @BindView(R.id.content_sv)
    RecyclerView mContentSv;

    private StatisticalNewAdapter adapter;
    /**
     * Set in readArguments; every request reads getCreateTeamId from it.
     */
    private UserBean user;
    private List<Object> items = new ArrayList<>();
    /**
     * Formats the request date. The first load sends today's full date, and month events send the
     * first day of the chosen month.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_statistical_team;
    }

    @Override
    protected void readArguments(Bundle arguments) {
        user = (UserBean) arguments.getSerializable("user");
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {
        adapter = new StatisticalNewAdapter(items, getContext());
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mContentSv.setLayoutManager(layoutManager);
        mContentSv.setAdapter(adapter);
    }

    @Override
    public void setupPager(Bundle savedInstanceState) {
        super.setupPager(savedInstanceState);

        // Any exception thrown while reading the team id or sending the first request is printed.
        // The page then stays empty until a month event arrives.
        try {
            String month = dateFormat.format(new Date());
            loadTeamStatistics(user.getCreateTeamId(), month);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * teamId goes into the JSON body together with the token and date, posted to the team
     * statistics path.
     */
    private void loadTeamStatistics(long teamId, String month) {
        OkHttpUtils.postString()
                .url(ApiUrls.baseUrl + ApiUrls.selectTotalTeamPath)
                .content(new Gson().toJson(new Model.TotalTeam(PreferenceStore.getToken(), teamId, month)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Logs the failure and shows a network error toast. items is untouched, so
                        // the previous rows stay on screen.
                        DebugLog.debug(e.getMessage());
                        ToastUtils.makeText(resources.getString(R.string.error_network_exception)).show();
                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onResponse(String results, int id) {
                        try {
                            // Cleared before parsing. A parse failure is printed, a non-success
                            // code shows a toast, and both leave the list empty.
                            items.clear();
                            StatisticalResp resp = new Gson().fromJson(results, StatisticalResp.class);
                            // Success requires the exact code 000000. Any other code shows the
                            // server message and leaves the list empty.
                            if ("000000".equals(resp.getResponseNum())) {
                                items.add(new StatisticalTitleEntity("本月目标"));
                                StaMouthTargetEntity mouthTargetEntity = new StaMouthTargetEntity();
                                mouthTargetEntity.setPolicyPersonBean(resp.getPolicyPerson());
                                mouthTargetEntity.setVisitPersonBean(resp.getVisitPerson());
                                items.add(mouthTargetEntity);
                                items.add(new StatisticalTitleEntity("工作简报"));
                                // A missing work list becomes an empty bean, so the section keeps
                                // a row.
                                items.add(resp.getWorkList() != null ? resp.getWorkList() : new StatisticalResp.WorkListBean());
                                items.add(new StatisticalTitleEntity("业务活动量详情"));
                                StaVisitTypeEntity staVisitTypeEntity = new StaVisitTypeEntity();
                                staVisitTypeEntity.setVisitTypeListBeans(resp.getVisitTypeList());
                                items.add(staVisitTypeEntity);
                                items.add(new StatisticalTitleEntity("签单用户总览"));
                                // Each policy except the last shows a divider line, so two
                                // policies give true then false. No policies adds one placeholder
                                // row instead.
                                if (resp.getPolicyList() != null && resp.getPolicyList().size() > 0) {
                                    for (int i = 0; i < resp.getPolicyList().size(); i++) {
                                        StatisticalResp.PolicyBean policyBean = resp.getPolicyList().get(i);
                                        if (i == resp.getPolicyList().size() - 1) {
                                            policyBean.setShowLine(false);
                                        } else {
                                            policyBean.setShowLine(true);
                                        }
                                    }
                                    items.addAll(resp.getPolicyList());
                                } else {
                                    items.add(new StaEmptyEntity("暂无签单客户"));
                                }
                                items.add(new StatisticalTitleEntity("转化率分析"));
                                StaListPerEntity staListPerEntity = new StaListPerEntity();
                                staListPerEntity.setListPerBeans(resp.getListPer());
                                items.add(staListPerEntity);

                                adapter.notifyDataSetChanged();
                            } else {
                                // A null message is shown as the text null because of the string
                                // concatenation.
                                ToastUtils.makeText("" + resp.getResponseMsg()).show();
                                adapter.notifyDataSetChanged();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Notifying here too redraws the cleared list after a parse failure.
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration lasts from resume to pause, so month picks made while the page is paused
        // are missed.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStatisticsMonthEvent(IntPair intPair) {
        // Handles only events for tab 2. The zero-based month of the current year is asked for
        // from its first day.
        if (intPair.getSecond() == 2) {
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            // Day 1 is set first so the chosen month cannot overflow. On the 30th, picking
            // February would otherwise roll into March.
            calendar.set(Calendar.MONTH, intPair.getFirst());
            String month = dateFormat.format(calendar.getTime());
            loadTeamStatistics(user.getCreateTeamId(), month);
        }
    }
}
