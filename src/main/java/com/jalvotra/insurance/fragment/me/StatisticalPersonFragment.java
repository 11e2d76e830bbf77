/*
 * Shows the signed-in user's own statistics for one month as a list of mixed rows in a
 * RecyclerView. The first request goes out in setupPager with the current date. Later requests
 * come from month events for tab 1 posted by the parent screen, received only while the page is
 * resumed. Each request posts the stored token and a yyyy-MM-dd date as JSON, and the response
 * rebuilds items in place before notifying the adapter. Every response path calls the adapter
 * created in initData, so it has to exist by the time a response arrives.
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

/**
 * 个人情况
 */

public class StatisticalPersonFragment extends BaseFragment {
    @BindView(R.id.content_sv)
    RecyclerView mContentSv;

    private StatisticalNewAdapter adapter;
    /**
     * Holds section titles, entity wrappers and policy beans together, hence the Object element
     * type. Responses refill it in place.
     */
    private List<Object> items = new ArrayList<>();
    /**
     * Formats the date sent as the request's month. For example, an event for zero-based month 2
     * sends the first day of March of this year.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_statistical_person;
    }

    @Override
    protected void readArguments(Bundle arguments) {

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

        // The first load sends today's full date, not the first of the month as month events do.
        String month = dateFormat.format(new Date());
        try {
            loadPersonStatistics(month);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts the token and date as a JSON body to the person statistics path. Either onError or
     * onResponse then handles the outcome.
     */
    private void loadPersonStatistics(String month) {
        OkHttpUtils
                .postString()
                .url(ApiUrls.baseUrl + ApiUrls.selectTotalPersonPath)
                .content(new Gson().toJson(new Model.TotalPerson(PreferenceStore.getToken(), month)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network failure leaves the previous rows on screen, since items is
                        // cleared only in onResponse.
                        DebugLog.error(e.getMessage());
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
                            // Only the exact response code 000000 counts as success.
                            if ("000000".equals(resp.getResponseNum())) {
                                items.add(new StatisticalTitleEntity("本月目标"));
                                StaMouthTargetEntity entity = new StaMouthTargetEntity();
                                entity.setPolicyPersonBean(resp.getPolicyPerson());
                                entity.setVisitPersonBean(resp.getVisitPerson());
                                items.add(entity);
                                items.add(new StatisticalTitleEntity("工作简报"));
                                // A missing work list is replaced by an empty bean, so its section
                                // still gets a row under its title.
                                items.add(resp.getWorkList() != null ? resp.getWorkList() : new StatisticalResp.WorkListBean());
                                items.add(new StatisticalTitleEntity("业务活动量详情"));
                                StaVisitTypeEntity staVisitTypeEntity = new StaVisitTypeEntity();
                                staVisitTypeEntity.setVisitTypeListBeans(resp.getVisitTypeList());
                                items.add(staVisitTypeEntity);
                                items.add(new StatisticalTitleEntity("签单用户总览"));

                                // Every policy row but the last draws a divider, so three policies
                                // give true, true, false. An absent or empty list shows one
                                // placeholder row instead.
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
                                // The message is appended to an empty string, so a null message
                                // shows as the text null.
                                ToastUtils.makeText("" + resp.getResponseMsg()).show();
                                adapter.notifyDataSetChanged();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Notifying in this branch too redraws the cleared list when parsing
                            // fails.
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering on pause, paired with registering on resume, means month events posted
        // while the page is paused are not received.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
    }

    /**
     * Handles only events for tab 1. The first value is a zero-based month of the current year,
     * asked for from its first day; 0 gives January of this year.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStatisticsMonthEvent(IntPair intPair) {
        // Day 1 is set so the chosen month cannot overflow. Without it, picking February on the
        // 31st would roll over into March.
        if (intPair.getSecond() == 1) {
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            calendar.set(Calendar.MONTH, intPair.getFirst());
            String month = dateFormat.format(calendar.getTime());
            loadPersonStatistics(month);
        }
    }
}
