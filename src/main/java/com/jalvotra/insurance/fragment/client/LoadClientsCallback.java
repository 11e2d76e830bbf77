/*
 * Handles the server's answer to one page request from ClientTypeSelectFragment and writes the
 * result straight into that fragment's row list, page counter, adapter and refresh layout. On
 * failure it stops both spinners as failed and shows the generic network message.
 */
package com.jalvotra.insurance.fragment.client;

import com.google.gson.Gson;
import com.jalvotra.insurance.R;
import com.jalvotra.insurance.aspect.OnlyOne;
import com.jalvotra.insurance.bean.ClientTypeBean;
import com.jalvotra.insurance.util.DebugLog;
import com.jalvotra.insurance.util.ToastUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

class LoadClientsCallback extends StringCallback {
    final ClientTypeSelectFragment fragment;
    /**
     * Page this request asked for; page 1 means the rows replace the existing list.
     */
    final int page;

    LoadClientsCallback(ClientTypeSelectFragment fragment, int page) {
        this.fragment = fragment;
        this.page = page;
    }

    @Override
    public void onResponse(String response, int id) {
        parseResponse(response, id);
    }

    public void parseResponse(String response, int id) {

        // A response that fails to parse or has no data list throws inside this block and is
        // reported to the user.
        try {
            // Both spinners are stopped with a 100 ms delay before parsing, so they end even if
            // parsing then fails.
            fragment.mRefreshLayout.finishRefresh(100);
            fragment.mRefreshLayout.finishLoadMore(100);

            ClientTypeBean clientTypeBean = new Gson().fromJson(response, ClientTypeBean.class);
            if ("000000".equals(clientTypeBean.getResponseNum())) {
                if (page == 1) {
                    fragment.clientTypes.clear();
                }
                List<ClientTypeBean.DataBean> list = clientTypeBean.getData();
                // A non-empty page advances pageNumber and keeps load more on only for a full
                // page. With pageSize 10, 10 rows keep it on and 7 rows turn it off. An empty page
                // leaves pageNumber unchanged and turns load more off.
                if (list.size() > 0) {
                    fragment.pageNumber = page;
                    fragment.clientTypes.addAll(list);
                    fragment.adapter.setData(fragment.clientTypes);
                    fragment.mRefreshLayout.setEnableLoadMore(list.size() >= fragment.pageSize);
                } else {
                    fragment.adapter.notifyDataSetChanged();
                    fragment.mRefreshLayout.setEnableLoadMore(false);
                }

            } else if ("999999".equals(clientTypeBean.getResponseNum())) {
                fragment.showOnlyOne(clientTypeBean.getResponseMsg());
            } else {
                ToastUtils.makeText("" + clientTypeBean.getResponseMsg()).show();
            }

        } catch (Exception e) {
            e.printStackTrace();
            fragment.showOnlyOne(fragment.resources.getString(R.string.error_network_exception));
        }
    }


    @OnlyOne
    @Override
    public void onError(Call call, Exception e, int id) {
        DebugLog.error(e.getMessage());
        // Both spinners end as failed, so the user can pull again.
        fragment.mRefreshLayout.finishLoadMore(false);
        fragment.mRefreshLayout.finishRefresh(false);
        fragment.showOnlyOne(fragment.resources.getString(R.string.error_network_exception));
    }
}
