/*
 * Shows a paged, pull-to-refresh list of clients filtered by a type index, loading each page by
 * posting the stored token, type, page size and page number as JSON to the client-select endpoint.
 * The refresh handler reloads page 1, the load-more handler asks for pageNumber + 1, and both a
 * "type" EventBus event and a "com.jalvotra.client" broadcast also trigger reloads. Each response
 * is handled by LoadClientsCallback, which reads and writes this fragment's clientTypes,
 * pageNumber, pageSize, adapter and refresh layout directly, so those fields are shared state. The
 * EventBus subscription lasts only from onResume to onPause, while the broadcast receiver
 * registered in initData stays until onDestroy.
 */
package com.jalvotra.insurance.fragment.client;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.jalvotra.insurance.R;
import com.jalvotra.insurance.adapter.ClientTypeAdapter;
import com.jalvotra.insurance.api.ApiUrls;
import com.jalvotra.insurance.aspect.CheckNetwork;
import com.jalvotra.insurance.base.OnlyOneToastFragment;
import com.jalvotra.insurance.bean.ClientTypeBean;
import com.jalvotra.insurance.entity.Model;
import com.jalvotra.insurance.event.NameCount;
import com.jalvotra.insurance.util.PreferenceStore;
import com.jalvotra.insurance.util.StringUtils;
import com.jalvotra.insurance.widget.EmptyRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description：客户分类查询页面
 */
public class ClientTypeSelectFragment extends OnlyOneToastFragment implements ClientTypeAdapter.ClientTypeItemClickListener {

    @BindView(R.id.refresh)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerView)
    EmptyRecyclerView mRecyclerView;
    @BindView(R.id.empty)
    TextView mEmpty;

    /**
     * Rows of every page loaded so far. It is created on the first loadClients call and cleared by
     * the callback when page 1 arrives, and item clicks look up positions in it, so its order
     * matches the adapter rows.
     */
    List<ClientTypeBean.DataBean> clientTypes;
    ClientTypeAdapter adapter;
    /**
     * Used only to serialize request bodies; created in initData before the first load.
     */
    private Gson presenter;
    private ClientTypeReceiver receiver;

    /**
     * Chooses the filter sent with each request: 0 sends an empty type, and 1 to 4 send that
     * number as a string.
     */
    private int typeIndex = 0;

    /**
     * pageSize is the page length requested and the threshold the callback uses to decide whether
     * more pages may exist.
     */
    int pageSize = 10;
    /**
     * Last page that returned rows, advanced only by the callback. For example, after page 1
     * returns 10 rows it is 1, so load more requests page 2.
     */
    int pageNumber = 1;

    /**
     * Only events named "type" react: the count becomes the new filter, and when a token exists
     * autoRefresh runs the refresh listener, which reloads page 1 with that filter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void clientSelect(NameCount nameCount) {
        if (nameCount.name.equals("type")) {
            typeIndex = nameCount.count;
            String token = PreferenceStore.getToken();
            if (!StringUtils.isEmpty(token)){
                mRefreshLayout.autoRefresh();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData, so the reload broadcast stops reaching this
        // fragment once it is destroyed.
        activity.unregisterReceiver(receiver);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with the registration in onResume, so type events are handled only while the
        // fragment is resumed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        presenter = new Gson();
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mEmpty.setVisibility(View.GONE);
                // A refresh always restarts from page 1, and the callback then clears the old rows
                // before adding the new ones.
                loadClients(1);
            }
        });
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableLoadMore(true);
        // Triggers the first load through the refresh listener set above.
        mRefreshLayout.autoRefresh();
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                mEmpty.setVisibility(View.GONE);
                // pageNumber is not changed here, so a failed or empty page is requested again on
                // the next load more.
                loadClients(pageNumber + 1);
            }
        });

        receiver = new ClientTypeReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.jalvotra.client");
        // Each broadcast with this action reloads page 1 with the current filter.
        activity.registerReceiver(receiver, filter);
    }

    class ClientTypeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            loadClients(1);
        }
    }

    /**
     * Without a token, both spinners end as failed, the list is hidden, the empty view is shown
     * and no request is sent.
     */
    private void loadClients(int page) {
        String token = PreferenceStore.getToken();
        if (StringUtils.isEmpty(token)) {
            mRefreshLayout.finishLoadMore(false);
            mRefreshLayout.finishRefresh(false);
            mRecyclerView.setVisibility(View.GONE);
            mEmpty.setVisibility(View.VISIBLE);
            return;
        }
        if (clientTypes == null) {
            clientTypes = new ArrayList<>();
        }
        // With no rows yet, load more stays off until the callback turns it back on after a full
        // page.
        if (clientTypes.size() == 0) {
            mRefreshLayout.setEnableLoadMore(false);
        }
        String json = null;
        switch (typeIndex) {

            case 0:
                json = presenter.toJson(new Model.ClientType(token, "", pageSize, page));
                break;
            case 1:
                json = presenter.toJson(new Model.ClientType(token, "1", pageSize, page));
                break;
            case 2:
                json = presenter.toJson(new Model.ClientType(token, "2", pageSize, page));
                break;
            case 3:
                json = presenter.toJson(new Model.ClientType(token, "3", pageSize, page));
                break;
            case 4:
                json = presenter.toJson(new Model.ClientType(token, "4", pageSize, page));
                break;
        }
        // Runs asynchronously; the callback receives the page number so it knows whether to
        // replace or append rows.
        OkHttpUtils.postString()
                .url(ApiUrls.baseUrl + ApiUrls.selectClientByUserIdPath)
                .content(json)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new LoadClientsCallback(this, page));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_client_type_select;
    }

    @Override
    protected void readArguments(Bundle bundle) {

    }

    @Override
    protected void initViews() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, OrientationHelper.VERTICAL, false);

        mRecyclerView.setLayoutManager(layoutManager);

        adapter = new ClientTypeAdapter(activity);
        mRecyclerView.setAdapter(adapter);
        // The empty text is shown by the recycler view whenever the adapter has no rows.
        mRecyclerView.setEmptyView(mEmpty);
        adapter.setOnItemClickListener(this);
    }


    /**
     * Opens the details screen for the tapped row, passing its id under "clientId".
     */
    @CheckNetwork
    @Override
    public void onItemClick(int position, View v) {
        Intent intent = new Intent(activity, ClientDetailsActivity.class);
        intent.putExtra("clientId", clientTypes.get(position).getId());
        activity.startActivity(intent);
    }
}
