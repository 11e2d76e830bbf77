/*
 * Shows the user's schedule reminders as a list grouped under remind-date headers, reloaded by
 * pull-to-refresh. initData registers the refresh listener and starts an automatic refresh, which
 * calls loadMessages. loadMessages posts the stored token as JSON, parses the reply into
 * ScheduleMessageBean, keeps its data in dataBeans and builds a new adapter from
 * buildRemindSections. A tap on an item child stores that reminder's name and id in
 * PreferenceStore, closes the screen and posts a Counter event on EventBus. remindSections is
 * shared between the network callback and the click handler, and its indexes match the adapter's
 * positions.
 */
package com.jalvotra.insurance.fragment.schedule;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jalvotra.insurance.R;
import com.jalvotra.insurance.adapter.ScheduleRemindAdapter;
import com.jalvotra.insurance.api.ApiUrls;
import com.jalvotra.insurance.base.BaseFragment;
import com.jalvotra.insurance.bean.ScheduleMessageBean;
import com.jalvotra.insurance.entity.Model;
import com.jalvotra.insurance.entity.ScheduleRemindChildSection;
import com.jalvotra.insurance.entity.ScheduleRemindSection;
import com.jalvotra.insurance.event.Counter;
import com.jalvotra.insurance.fragment.work.WorkGuideActivity;
import com.jalvotra.insurance.util.DebugLog;
import com.jalvotra.insurance.util.PreferenceStore;
import com.jalvotra.insurance.util.StringUtils;
import com.jalvotra.insurance.util.ToastUtils;
import com.jalvotra.insurance.widget.EmptyRecyclerView;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;

public class ScheduleMessageFragment extends BaseFragment implements View.OnClickListener, BaseQuickAdapter.OnItemChildClickListener {

  @BindView(R.id.no_date) TextView mEmpty;
  @BindView(R.id.more) ImageView mMore;
  @BindView(R.id.rv_list) EmptyRecyclerView mRecyclerView;
  @BindView(R.id.refresh) SmartRefreshLayout mRefreshLayout;
  /**
   * The latest reply's date groups, replaced on each successful load.
   */
  private List<ScheduleMessageBean.DataBean> dataBeans;
  /**
   * Holds the flattened headers and children in adapter order. It is the same list the adapter was
   * built from, which lets onItemChildClick index it by adapter position.
   */
  private List<ScheduleRemindSection> remindSections;

  @Override protected int getLayoutId() {
    return R.layout.fragment_schedule_message;
  }

  @Override protected void readArguments(Bundle arguments) {
  }

  @Override protected void initViews() {
    mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
    mRecyclerView.setEmptyView(mEmpty);
  }

  /**
   * more only shows a placeholder toast. back closes the whole activity when the host is
   * WorkGuideActivity, and otherwise pops just this fragment.
   */
  @OnClick @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.more:
        ToastUtils.makeText("期待").show();
        break;
      case R.id.back:
        if(activity instanceof WorkGuideActivity){
          getActivity().finish();
        }else {
          finishFragment();
        }
        break;
    }
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
  }

  private void loadMessages() {
    // The request body is the token wrapped in Model.SingleToken and sent as JSON.
    OkHttpUtils.postString()
        .url(ApiUrls.baseUrl + ApiUrls.selectRemindListAllPath)
        .content(new Gson().toJson(new Model.SingleToken((PreferenceStore.getToken()))))
        .mediaType(MediaType.parse("application/json; charset=utf-8"))
        .build()
        .execute(new StringCallback() {
          // A network failure ends the refresh as failed and keeps whatever list is already shown.
          @Override public void onError(Call call, Exception e, int i) {
            DebugLog.debug(e.toString());
            ToastUtils.makeText(resources.getString(R.string.error_network_exception)).show();
            mRefreshLayout.finishRefresh(false);
          }

          @Override public void onResponse(String response, int id) {
            handleResponse(response, id);
          }

          public void handleResponse(String response, int id) {
            try {
              Gson jsonParser = new Gson();
              ScheduleMessageBean bean = jsonParser.fromJson(response, ScheduleMessageBean.class);

              String responseNum = bean.getResponseNum();
              // Only this responseNum is read as data. Any other value shows the server's
              // responseMsg and ends the refresh as failed.
              if ("000000".equals(responseNum)) {
                // Copying bean.getData() throws if the data list is null, and that falls through
                // to the catch below.
                dataBeans = new ArrayList<>(bean.getData());
                // A new adapter is built on every successful load rather than updating the old
                // one.
                ScheduleRemindAdapter adapter =
                    new ScheduleRemindAdapter(R.layout.item_schedule_remind_child, R.layout.item_schedule_remind_header,
                        buildRemindSections());

                mRecyclerView.setAdapter(adapter);
                adapter.setOnItemChildClickListener(ScheduleMessageFragment.this);
                // Ends the refresh as successful after a 500 ms delay.
                mRefreshLayout.finishRefresh(500, true);

                // An empty list turns off both refresh and load-more, so the user cannot pull
                // again on this screen. The first-use guide is offered instead.
                if (dataBeans == null || dataBeans.size() == 0) {
                  mRefreshLayout.setEnableLoadMore(false);
                  mRefreshLayout.setEnableRefresh(false);
                  showGuide();
                }
              } else {
                ToastUtils.makeText("" + bean.getResponseMsg()).show();
                mRefreshLayout.finishRefresh(false);
              }
            } catch (Exception e) {
              // Parse failures are printed and end the refresh as failed, and the list keeps its
              // previous contents.
              e.printStackTrace();
              ToastUtils.makeText(resources.getString(R.string.error_network_exception)).show();
              mRefreshLayout.finishRefresh(false);
            }
          }
        });
  }

  private List<ScheduleRemindSection> buildRemindSections() {
    // Each date group becomes one header section followed by one child section per reminder. For
    // example, dates holding 2 and 1 reminders give five sections: a header at 0, children at 1
    // and 2, a header at 3 and a child at 4.
    remindSections = new ArrayList<>();
    try {
      for (int i = 0; i < dataBeans.size(); i++) {
        ScheduleRemindSection titleSection = new ScheduleRemindSection(true, dataBeans.get(i).getRemindDate());
        remindSections.add(titleSection);
        for (int j = 0; j < dataBeans.get(i).getList().size(); j++) {
          ScheduleRemindSection temp = new ScheduleRemindSection(new ScheduleRemindChildSection(
              dataBeans.get(i).getList().get(j).getId(),
              dataBeans.get(i).getList().get(j).getName(), dataBeans.get(i).getList().get(j).getMatter(),
              dataBeans.get(i).getList().get(j).getRemindName(), dataBeans.get(i).getList().get(j).getTimes(),
              dataBeans.get(i).getList().get(j).getDifTime(), dataBeans.get(i).getList().get(j).getIsFollow()));
          remindSections.add(temp);
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return remindSections;
  }

  @Override protected void initData() {
    mRefreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
      @Override public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        loadMessages();
      }
    });
    mRefreshLayout.setEnableRefresh(true);
    // autoRefresh fires the listener above, so this call triggers the first load.
    mRefreshLayout.autoRefresh();
  }

  @Override public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    try {
      // Any exception in this block is only printed. A failed lookup therefore leaves the screen
      // open and posts no event.
      ScheduleRemindSection item = remindSections.get(position);
      DebugLog.debug("---" + item.t.getId());
      // The name, the id and the message_schedule flag stay in PreferenceStore for a later reader
      // after this screen closes.
      PreferenceStore.setString("message_name", item.t.getName());
      PreferenceStore.setLong("message_id", item.t.getId());
      PreferenceStore.setBoolean("message_schedule", true);
      if(activity instanceof WorkGuideActivity){
        getActivity().finish();
      }else {
        finishFragment();
      }
      // Counter(1) is posted on the default EventBus after either close path has run.
      EventBus.getDefault().post(new Counter(1));
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void showGuide() {
    // No guide is shown when StringUtils.isEmpty reports the stored token empty.
    if (StringUtils.isEmpty(PreferenceStore.getToken())) {
      return;
    }

    // The label message_list with setShowCounts(1) asks the guide library to show this page once
    // for that label. A tap anywhere dismisses it.
    com.app.hubert.guide.NewbieGuide
        .with(this).setLabel("message_list").setShowCounts(1)
        .addGuidePage(com.app.hubert.guide.model.GuidePage.newInstance().setEverywhereCancelable(true).setLayoutRes(R.layout.view_guide_message_list)).show();
  }

}
