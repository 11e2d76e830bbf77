/*
 * Shows the signed-in user's clients in an indexed list, with pull-to-refresh, an empty view and a
 * footer that counts the rows. Every refresh goes through initJoinPoints. When a token exists, it
 * posts a JSON filter built from queryType and filterType to the client-select path. The reply
 * replaces the contents of the shared clients list, updates the adapter, the footer and the empty
 * view, and for the unfiltered policy query also writes the client names to a cache file.
 * NameCount events on EventBus, received only between onResume and onPause, switch the group or
 * filter and start a refresh. A "com.jalvotra.client" broadcast reloads both the list and the name
 * cache. Clicks on the add button and on list items pass through CheckNetworkAspect before their
 * bodies run.
 */
package com.jalvotra.insurance.fragment.client;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.jalvotra.insurance.R;
import com.jalvotra.insurance.activities.RegisterActivity;
import com.jalvotra.insurance.adapter.AllClientAdapter;
import com.jalvotra.insurance.api.ApiUrls;
import com.jalvotra.insurance.aspect.CheckNetwork;
import com.jalvotra.insurance.aspect.CheckNetworkAspect;
import com.jalvotra.insurance.base.OnlyOneToastFragment;
import com.jalvotra.insurance.bean.AllClientBean;
import com.jalvotra.insurance.bean.ClientFooterBean;
import com.jalvotra.insurance.entity.Model;
import com.jalvotra.insurance.event.NameCount;
import com.jalvotra.insurance.event.NamedValue;
import com.jalvotra.insurance.util.DebugLog;
import com.jalvotra.insurance.util.FileUtil;
import com.jalvotra.insurance.util.PreferenceStore;
import com.jalvotra.insurance.util.StringUtils;
import com.jalvotra.insurance.util.ToastUtils;
import com.jalvotra.insurance.widget.index.BaseIndexAdapter;
import com.jalvotra.insurance.widget.index.IndexBaseAdapter;
import com.jalvotra.insurance.widget.index.IndexLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 按状态筛选的联系人列表
 */

public class ClientStatusSelectFragment extends OnlyOneToastFragment implements View.OnClickListener {
    /**
     * Registered on the activity in initData and unregistered in onDestroy; the two calls must
     * stay paired.
     */
    NetworkChangeReceiver networkReceiver;
    @BindView(R.id.all_client)
    IndexLayout mIndexLayout;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.empty_layout)
    LinearLayout mEmptyLayout;
    @BindView(R.id.empty_text)
    TextView mEmptyText;
    @BindView(R.id.add_client)
    Button mAddClient;
    @BindView(R.id.index_layout)
    FrameLayout index_layout;
    private Gson gson;
    /**
     * Shared by both loaders and the adapter. loadChooseClients swaps in a new list, each success
     * reply clears and refills it, and clientSelect clears it when the filter changes.
     */
    private List<AllClientBean.DataBean> clients = new ArrayList<>();
    /**
     * Holds exactly one ClientFooterBean, seeded in initViews. updateFooterCount replaces index 0
     * and FooterIndexAdapter reads index 0, so the list must never be emptied.
     */
    private List<ClientFooterBean> footers = new ArrayList<>();
    private AllClientAdapter clientAdapter;
    private FooterIndexAdapter footerIndexAdapter;
    //查询分组标识：policy 或 choose，其他值不做处理
    private String queryType = "policy";
    //筛选条件下标，对应当前分组的下拉选项
    private int filterType = 0;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_client_status_select;
    }


    //! 刷新底部联系人计数
    private void updateFooterCount(int num) {
        // Sets rather than adds, so the list stays at one element. For example, a reply of 12
        // clients puts 12 here, and after the footer adapter is removed and re-added its bind
        // shows "12位联系人".
        footers.set(0, new ClientFooterBean(num));
        mIndexLayout.removeFooterAdapter(footerIndexAdapter);
        mIndexLayout.addFooterAdapter(footerIndexAdapter);
    }

    @Override
    protected void initData() {
        // Both loaders and saveClientNames use this gson, so none of them can run before initData.
        gson = new Gson();
        //刷新控件监听
        mRefreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clears any old empty view at the start of each refresh; initJoinPoints and the
                // reply handlers decide again whether to show it.
                mEmptyLayout.setVisibility(View.GONE);
                initJoinPoints();
            }
        });

        //监听联系人更新广播
        networkReceiver = new NetworkChangeReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.jalvotra.client");
        // Registered on the host activity rather than the fragment, so onDestroy must unregister
        // from that same activity.
        activity.registerReceiver(networkReceiver, intentFilter);

        //第一次打开页面时刷新数据
        mRefreshLayout.setEnableRefresh(true);
        // autoRefresh fires the listener above, so the first load takes the same initJoinPoints
        // path as a manual pull.
        mRefreshLayout.autoRefresh();
    }

    /**
     * Body of the add-button click. It takes the fragment as call and the clicked view as inject,
     * and acts only on R.id.add_client; every other id falls through to the default case.
     */
    static final void handleAddClick(ClientStatusSelectFragment call, View inject, JoinPoint joinPoint) {
        switch (inject.getId()) {
            case R.id.add_client:
                // With no stored token the user is sent to RegisterActivity. Otherwise a
                // NamedValue("create") event is posted for the EventBus subscriber that handles
                // creation.
                if (StringUtils.isEmpty(PreferenceStore.getToken())) {
                    //未登录，跳转注册页面
                    Intent intent = new Intent(call.activity, RegisterActivity.class);
                    call.startActivity(intent);
                } else {
                    //已经登陆，填写信息添加
                    EventBus.getDefault().post(new NamedValue("create"));
                }
                break;
            default:
                break;
        }
    }

    //! 按当前分组加载联系人，未知分组不做处理
    private void initJoinPoints() {
        String token = PreferenceStore.getToken();
        //未登陆
        if (StringUtils.isEmpty(token)) {
            // With no token no request is sent: the refresh ends as failed, the empty view shows
            // and the list hides.
            mRefreshLayout.finishRefresh(false);
            mEmptyLayout.setVisibility(View.VISIBLE);
            mIndexLayout.setVisibility(View.GONE);
        } else {
            // Only "policy" and "choose" start a request; any other queryType sends nothing and
            // leaves the refresh indicator as it is.
            if ("policy".equals(queryType)) {
                loadPolicyClients();
            } else if ("choose".equals(queryType)) {
                loadChooseClients();
            }
        }
    }

    /**
     * 按面谈进度筛选加载联系人
     */
    private void loadChooseClients() {
        // Replaces the list object, so the adapter keeps its old reference until setData at the
        // end of a success reply.
        clients = new ArrayList<>();

        String token = PreferenceStore.getToken();
        String json = null;

        // Each index 0–3 puts a different interview-stage label in Model.Client's fourth argument;
        // any other filterType leaves json null.
        switch (filterType) {
            case 0:
                json = gson.toJson(new Model.Client(token, "", "", "不限"));
                break;
            case 1:
                json = gson.toJson(new Model.Client(token, "", "", "开启面谈"));
                break;
            case 2:
                json = gson.toJson(new Model.Client(token, "", "", "建议书"));
                break;
            case 3:
                json = gson.toJson(new Model.Client(token, "", "", "转介绍"));
                break;
        }

        // Posts to the same path as loadPolicyClients; the two queries differ only in the body.
        OkHttpUtils.postString().url(ApiUrls.baseUrl + ApiUrls.selectClientByUserIdChoosePath).content(json)
                .mediaType(MediaType.parse("application/json; charset=utf-8")).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        DebugLog.error(e.getMessage());

                        // A failed request ends the refresh as failed and shows the no-match tip
                        // with a pull-to-refresh hint.
                        mRefreshLayout.finishRefresh(false);
                        //显示空界面
                        mEmptyLayout.setVisibility(View.VISIBLE);
                        mIndexLayout.setVisibility(View.GONE);
                        mEmptyText.setText(resources.getString(R.string.tip_no_match_client) + "\n"
                                + "下拉刷新");
                    }

                    @Override
                    public void onResponse(String response, int id) {

                        try {
                            // Called once the result is handled; if parsing throws, the catch
                            // below ends the refresh with false instead.
                            AllClientBean bean = new Gson()
                                    .fromJson(response, AllClientBean.class);
                            // The constant comes first in the comparison, so a null response
                            // number simply counts as non-success here. A null bean, though,
                            // throws and is routed to onError.
                            if ("000000".equals(bean.getResponseNum())) {
                                clients.clear();
                                if (bean.getData() != null) {
                                    // Reads the data field directly, after getData() has already
                                    // been checked for null.
                                    clients.addAll(bean.data);

                                }

                                // For example, a reply with 0 clients shows the empty view, while
                                // a reply with 25 shows the list and a footer of 25.
                                if (clients.size() == 0) {
                                    mIndexLayout.setVisibility(View.GONE);
                                    mEmptyLayout.setVisibility(View.VISIBLE);
                                    mEmptyText.setText(resources.getString(R.string.tip_no_match_client) + "\n" +
                                            "下拉刷新");
                                } else {
                                    mIndexLayout.setVisibility(View.VISIBLE);
                                    mEmptyLayout.setVisibility(View.GONE);
                                    updateFooterCount(clients.size());
                                }
                                // Called even when the list is empty, so stale rows from an
                                // earlier filter are replaced.
                                clientAdapter.setData(clients);
                            } else {
                                // Appending "" makes a null message print as "null" instead of
                                // throwing.
                                ToastUtils.makeText(bean.getResponseMsg() + "").show();
                            }
                            // The refresh is marked successful for any parsed reply, including one
                            // with a non-success response number.
                            mRefreshLayout.finishRefresh(true);
                        } catch (Exception e) {
                            e.printStackTrace();
                            // A reply that cannot be handled ends as a failed request does.
                            onError(null, e, id);
                        }
                    }
                });
    }


    /**
     * 按签单和提醒状态筛选加载联系人
     */
    private void loadPolicyClients() {
        // Captures the filter at request time. If clientSelect changes filterType before the reply
        // arrives, the callback still knows whether this request was unfiltered.
        final int requestFilter = filterType;
        String token = PreferenceStore.getToken();
        String json = null;
        // Index 0 sends no filter; 1 and 2 set signing status in the third argument; 3 and 4 set
        // reminder status in the second. Any other value leaves json null.
        switch (filterType) {
            case 0:
                json = gson.toJson(new Model.Client(token, "", "", ""));
                break;
            case 1:
                json = gson.toJson(new Model.Client(token, "", "已签单", ""));
                break;
            case 2:
                json = gson.toJson(new Model.Client(token, "", "未签单", ""));
                break;
            case 3:
                json = gson.toJson(new Model.Client(token, "已设置提醒", "", ""));
                break;
            case 4:
                json = gson.toJson(new Model.Client(token, "未设置提醒", "", ""));
                break;
        }

        OkHttpUtils.postString().url(ApiUrls.baseUrl + ApiUrls.selectClientByUserIdChoosePath).content(json)
                .mediaType(MediaType.parse("application/json; charset=utf-8")).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mRefreshLayout.finishRefresh(false);
                        //显示空界面
                        mEmptyLayout.setVisibility(View.VISIBLE);
                        mIndexLayout.setVisibility(View.GONE);
                        mEmptyText.setText(resources.getString(R.string.tip_no_match_client) + "\n"
                                + "下拉刷新");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            AllClientBean bean = new Gson()
                                    .fromJson(response, AllClientBean.class);
                            // Besides "000000", this handler also checks for "999999".
                            if ("000000".equals(bean.getResponseNum())) {
                                clients.clear();
                                if (bean.getData() != null) {
                                    clients.addAll(bean.data);
                                    // Names are cached only from an unfiltered reply (filter 0),
                                    // so the cache file always holds the full client set, never a
                                    // filtered subset.
                                    if (requestFilter == 0) {
                                        //缓存全部联系人的姓名
                                        DebugLog.debug("save all client");
                                        saveClientNames(clients);
                                    }
                                }


                                // If getData() was null, clients is left empty, so the empty
                                // view is shown.
                                if (clients.size() == 0) {
                                    mIndexLayout.setVisibility(View.GONE);
                                    mEmptyLayout.setVisibility(View.VISIBLE);
                                    mEmptyText.setText(resources.getString(R.string.tip_no_match_client) + "\n"
                                            + "下拉刷新");
                                } else {
                                    mIndexLayout.setVisibility(View.VISIBLE);
                                    mEmptyLayout.setVisibility(View.GONE);
                                    updateFooterCount(clients.size());
                                }

                                clientAdapter.setData(clients);
                            } else if ("999999".equals(bean.getResponseNum())) {
                                showOnlyOne(bean.getResponseMsg());
                            } else {
                                ToastUtils.makeText(bean.getResponseMsg() + "").show();
                            }
                            // As in loadChooseClients, any parsed reply ends the refresh as
                            // successful.
                            mRefreshLayout.finishRefresh(true);
                        } catch (Exception e) {
                            e.printStackTrace();
                            // A reply that cannot be handled ends as a failed request does.
                            onError(null, e, id);
                        }
                    }
                });
    }

    /**
     * Collects names in list order and writes them as a JSON array to "client_name" in the
     * activity's cache directory. For example, clients A and B give ["A","B"], and an empty list
     * writes "[]". A null list or a write failure is caught and only printed.
     */
    private void saveClientNames(List<AllClientBean.DataBean> entities) {
        try {
            DebugLog.debug("cache client");
            List<String> names = new ArrayList<>();
            if (entities.size() > 0) {
                for (AllClientBean.DataBean entity : entities) {
                    names.add(entity.getName());
                }
            }
            String json = gson.toJson(names);
            FileUtil.writeFile(activity.getCacheDir().getAbsoluteFile() + File.separator + "client_name", json);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //! 供同包回调类缓存联系人姓名
    static void cacheClientNames(ClientStatusSelectFragment fragment, List<AllClientBean.DataBean> entities) {
        // Package-level bridge so ClientNamesCallback can reach the private saveClientNames.
        fragment.saveClientNames(entities);
    }

    //! 加载全部客户
    private void loadAllClients() {
        // Sends the same body as policy filter 0, but the result goes to
        // ClientNamesCallback, which only updates the name cache and never the list.
        String token = PreferenceStore.getToken();
        // Without a token no request is sent and the cache file is left as it is.
        if (StringUtils.isEmpty(token)) {
            return;
        }
        OkHttpUtils.postString().url(ApiUrls.baseUrl + ApiUrls.selectClientByUserIdChoosePath).content(
                gson.toJson(new Model.Client(token, "", "", ""))
        ).mediaType(MediaType.parse("application/json; charset=utf-8")).build()
                .execute(new ClientNamesCallback(this));
    }

    /**
     * Builds a join point for this click and passes CheckNetworkAspect.before a closure over the
     * fragment, the view and that join point. Unchecked exceptions are rethrown unchanged; any
     * other Throwable is wrapped in a RuntimeException.
     */
    @Override
    @OnClick(R.id.add_client)
    @CheckNetwork
    public void onClick(View v) {
        /** aop start */
        JoinPoint joinPoint = Factory.makeJP(clickPointcut, this, this, v);
        CheckNetworkAspect aspectOf = CheckNetworkAspect.aspectOf();
        Object[] args = new Object[]{this, v, joinPoint};
        try {
            aspectOf.before(new ClientStatusSelectClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable th) {
            // not reached: the advice passes on only what the click body throws, all unchecked
            throw new RuntimeException(th);
        }
        /** aop end */
    }

    /**
     * Static description of onClick's execution; the static block sets it before any click can
     * arrive.
     */
    private static JoinPoint.StaticPart clickPointcut = null;

    static {
        initPointcuts();
    }

    private static void initPointcuts() {
        Factory factory = new Factory("ClientStatusSelectFragment.java", ClientStatusSelectFragment.class);
        clickPointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.jalvotra.insurance.fragment.client.ClientStatusSelectFragment", "android.view.View", "v", "", "void"), 311);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void clientSelect(NameCount value) {
        if (StringUtils.isEmpty(PreferenceStore.getToken())) {
            return;
        }
        // Accepts only the two known groups, and count becomes the filter index. For example,
        // moving from policy/0 to choose/2 clears clients, while repeating the same group and
        // filter keeps them. Either way a refresh follows.
        if (value.name.equals("policy") || value.name.equals("choose")) {
            if (filterType != value.count || !value.name.equals(queryType)) {
                clients.clear();
            }
            filterType = value.count;
            queryType = value.name;
            mRefreshLayout.autoRefresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Matches the registerReceiver call in initData; the receiver is otherwise kept for the
        // life of the fragment.
        activity.unregisterReceiver(networkReceiver);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Registration is limited to the resumed state, so NameCount events posted while paused
        // are not delivered here.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void readArguments(Bundle bundle) {

    }

    @Override
    protected void initViews() {
        // The adapter starts with the current, usually empty, clients list. Item clicks go to a
        // listener that holds this fragment.
        clientAdapter = new AllClientAdapter(activity);
        clientAdapter.setData(clients);
        mIndexLayout.setLayoutManager(new LinearLayoutManager(activity));
        mIndexLayout.setAdapter(clientAdapter);
        mIndexLayout.setCompareMode(0);
        clientAdapter.setOnItemClickListener(new AllClientItemClickListener(this));

        // Seeds the single footer element that updateFooterCount later replaces with set(0);
        // without it that call would fail on an empty list.
        footers.add(new ClientFooterBean(0));
        footerIndexAdapter = new FooterIndexAdapter(null, null, footers);
    }

    class NetworkChangeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Reloads the visible list for the current filter, and separately requests all clients
            // just to refresh the name cache.
            initJoinPoints();
            loadAllClients();
        }
    }

    /**
     * 分组底部内容
     */
    class FooterIndexAdapter extends IndexBaseAdapter {

        FooterIndexAdapter(String v, String n, List<ClientFooterBean> data) {
            super(v, n, data);
        }

        @Override
        public int getItemViewType() {
            return 2;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
            View view = LayoutInflater.from(activity).inflate(R.layout.item_client_footer, parent, false);
            return new FooterViewHolder(view);
        }

        /**
         * The footer text is taken from footers.get(0) rather than the entity argument, so it
         * always shows the latest count, for example "7位联系人".
         */
        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, Object entity) {
            ((FooterViewHolder) holder).countText.setText(footers.get(0).getCount() + "位联系人");
        }

        class FooterViewHolder extends RecyclerView.ViewHolder {

            private TextView countText;

            public FooterViewHolder(View contentView) {
                super(contentView);
                countText = (TextView) contentView.findViewById(R.id.count);
            }
        }
    }

    /**
     * 全部客户列表事件监听
     */
    static class AllClientItemClickListener implements BaseIndexAdapter.ItemClickListener<AllClientBean.DataBean> {
        /**
         * Kept so the click body can reach the fragment's activity.
         */
        private final ClientStatusSelectFragment fragment;

        AllClientItemClickListener(ClientStatusSelectFragment fragment) {
            this.fragment = fragment;
        }

        /**
         * Follows the same pattern as the fragment's onClick, with both positions boxed and the
         * entity added to the join point.
         */
        @CheckNetwork
        @Override
        public void onItemClick(View v, int originalPosition, int currentPosition, AllClientBean.DataBean entity) {
            /** aop start */
            JoinPoint joinPoint = Factory.makeJP(itemClickPointcut, this, this, new Object[]{v, Conversions.intObject(originalPosition), Conversions.intObject(currentPosition), entity});
            CheckNetworkAspect aspectOf = CheckNetworkAspect.aspectOf();
            Object[] args = new Object[]{this, v, Conversions.intObject(originalPosition), Conversions.intObject(currentPosition), entity, joinPoint};
            try {
                aspectOf.before(new ClientStatusItemClickClosure(args).linkClosureAndJoinPoint(69648));
            } catch (RuntimeException | Error e) {
                throw e;
            } catch (Throwable th) {
                // not reached: the advice passes on only what the click body throws, all unchecked
                throw new RuntimeException(th);
            }
            /** aop end */
        }

        /**
         * Static description of onItemClick's execution, set once by this class's static block.
         */
        private static JoinPoint.StaticPart itemClickPointcut = null;

        static {
            initPointcuts();
        }

        private static void initPointcuts() {
            Factory factory = new Factory("ClientStatusSelectFragment.java", AllClientItemClickListener.class);
            itemClickPointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemClick", "com.jalvotra.insurance.fragment.client.ClientStatusSelectFragment$AllClientItemClickListener", "android.view.View:int:int:com.jalvotra.insurance.bean.AllClientBean$DataBean", "v:originalPosition:currentPosition:entity", "", "void"), 347);
        }

        /**
         * Opens ClientDetailsActivity from the fragment's activity, passing the clicked entity's
         * id as "clientId".
         */
        static final void openClientDetails(AllClientItemClickListener listener, View v, int originalPosition, int currentPosition, AllClientBean.DataBean entity, JoinPoint joinPoint) {
            Intent intent = new Intent(listener.outerFragment().activity, ClientDetailsActivity.class);
            intent.putExtra("clientId", entity.getId());
            listener.outerFragment().activity.startActivity(intent);
        }

        private ClientStatusSelectFragment outerFragment() {
            return fragment;
        }

    }
}
