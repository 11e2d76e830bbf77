/*
 * Shows the visit list of one client. newInstance stores the client id in the arguments,
 * readArguments copies it into clientId, and initData computes today's date and posts the token
 * and client id to the visit-list endpoint. On the success code the returned list goes to the
 * inner adapter, which marks each row as overdue, completed or neither by comparing its date with
 * today. Network failures, parse failures and other response codes are each reported with a toast,
 * and the list is left unchanged.
 */
package com.jalvotra.insurance.fragment.client;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.jalvotra.insurance.R;
import com.jalvotra.insurance.api.ApiUrls;
import com.jalvotra.insurance.base.BaseFragment;
import com.jalvotra.insurance.bean.ClientDetailsBean;
import com.jalvotra.insurance.entity.Model;
import com.jalvotra.insurance.util.DateUtil;
import com.jalvotra.insurance.util.DebugLog;
import com.jalvotra.insurance.util.PreferenceStore;
import com.jalvotra.insurance.util.ToastUtils;
import com.jalvotra.insurance.widget.EmptyRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

public class ClientVisitFragment extends BaseFragment {


    @BindView(R.id.recyclerView)
    EmptyRecyclerView mRecyclerView;
    @BindView(R.id.empty)
    TextView mEmpty;
    private long clientId;
    /**
     * Today's date as a long from DateUtil.parseDate, compared in bindViewHolder with each visit's
     * date parsed the same way.
     */
    private long today;

    public static ClientVisitFragment newInstance(long id) {
        ClientVisitFragment f = new ClientVisitFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("id", id);
        f.setArguments(bundle);
        return f;
    }

    private Gson gson;
    /**
     * Replaced by the server's list on each successful response and passed straight to the
     * adapter.
     */
    List<ClientDetailsBean.ClientVisit> visits = new ArrayList<>();

    /**
     * Sends one asynchronous request for the current client; the response handler uses adapter, so
     * initViews must have created it by the time a response arrives.
     */
    private void loadVisits() {
        OkHttpUtils.postString()
                .url(ApiUrls.baseUrl + ApiUrls.selectVisitListPath)
                .content(
                        gson.toJson(
                                new Model.ClientDetails(
                                        PreferenceStore.getToken(),
                                        clientId)
                        )
                )
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        DebugLog.error(e.getMessage());

                        // Transport errors show the generic network message, as parse failures
                        // below do.
                        ToastUtils.makeText(resources.getString(R.string.error_network_exception)).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        parseResponse(response, id);
                    }

                    public void parseResponse(String response, int id) {
                        try {
                            ClientDetailsBean clientDetailsBean = gson.fromJson(response, ClientDetailsBean.class);
                            // "000000" marks success; any other code shows the server's message
                            // instead.
                            if ("000000".equals(clientDetailsBean.getResponseNum())) {
                                visits = clientDetailsBean.getVisitList();
                                adapter.setVisits(visits);
                            } else {
                                ToastUtils.makeText("" + clientDetailsBean.getResponseMsg()).show();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.makeText(resources.getString(R.string.error_network_exception)).show();
                        }
                    }

                });
    }

    @Override
    protected void initData() {

        gson = new Gson();
        // Formatting the current date and parsing it back gives today in the same form as the
        // visit dates, so the two compare directly.
        String todayStr = DateUtil.formatDate(new Date());
        today = DateUtil.parseDate(todayStr);

        loadVisits();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_client_visit;
    }

    @Override
    protected void readArguments(Bundle arguments) {
        // Without arguments clientId stays 0 and that id is sent.
        if (arguments != null) {
            clientId = arguments.getLong("id");
        }
    }

    ClientVisitAdapter adapter;

    @Override
    protected void initViews() {

        adapter = new ClientVisitAdapter();

        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setEmptyView(mEmpty);

    }


    /**
     * Holds its own list reference, replaced as a whole by setVisits.
     */
    class ClientVisitAdapter extends RecyclerView.Adapter {

        private List<ClientDetailsBean.ClientVisit> visits = new ArrayList<>();

        @Override
        public int getItemCount() {
            return visits.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The cast holds because onCreateViewHolder only ever creates VisitViewHolder.
            bindViewHolder((VisitViewHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createVisitViewHolder(parent, viewType);
        }

        public VisitViewHolder createVisitViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(activity).inflate(R.layout.item_client_details_visit, parent, false);
            return new VisitViewHolder(view);
        }

        public void bindViewHolder(VisitViewHolder holder, int position) {
            // A row whose date is null or unparsable throws here and is shown with both the
            // overdue label and the tick hidden.
            try {

                ClientDetailsBean.ClientVisit visit = visits.get(position);
                String time = visit.getVisitDate();

                holder.matterText.setText(visit.getVisitTepyName());
                holder.timeText.setText(time);

                // Only the text before the first space is parsed, so a value of the form "<date>
                // <time>" is compared by its date alone.
                long visitTime = DateUtil.parseDate(time.split("[ ]")[0]);
                // Status 0 with a date before today shows the overdue label; any non-zero status
                // shows the tick; status 0 with a date of today or later shows neither.
                if (visit.getVisitStatus() == 0 && today > visitTime) {
                    holder.completeIcon.setVisibility(View.GONE);// 0=未完成，1=完成
                    holder.timeLimitText.setVisibility(View.VISIBLE);
                } else if (visit.getVisitStatus() != 0) {
                    holder.timeLimitText.setVisibility(View.GONE);
                    holder.completeIcon.setVisibility(View.VISIBLE);
                } else {
                    holder.timeLimitText.setVisibility(View.GONE);
                    holder.completeIcon.setVisibility(View.GONE);
                }

            } catch (Exception e) {
                e.printStackTrace();
                holder.timeLimitText.setVisibility(View.GONE);
                holder.completeIcon.setVisibility(View.GONE);
            }
        }

        /**
         * Swapping the list and notifying redraws every row against the new data.
         */
        public void setVisits(List<ClientDetailsBean.ClientVisit> visits) {
            this.visits = visits;
            super.notifyDataSetChanged();
        }

        /**
         * Looks up the four row views once per inflated row, so binding only sets text and
         * visibility.
         */
        class VisitViewHolder extends RecyclerView.ViewHolder {
            TextView matterText;
            TextView timeText;
            TextView timeLimitText;
            ImageView completeIcon;

            VisitViewHolder(View itemView) {
                super(itemView);
                matterText = (TextView) itemView.findViewById(R.id.matter);
                timeText = (TextView) itemView.findViewById(R.id.time);
                timeLimitText = (TextView) itemView.findViewById(R.id.time_limit);
                completeIcon = (ImageView) itemView.findViewById(R.id.complete);
            }
        }

    }
}
