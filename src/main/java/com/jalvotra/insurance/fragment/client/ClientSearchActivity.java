/*
 * Shows a searchable client list: on creation it posts the session token as JSON to the
 * client-list endpoint, feeds the returned clients to the indexed list adapter and, once indexing
 * completes, hands the same list to the embedded result fragment and hides the progress overlay.
 * While the trimmed search text is non-blank, the result fragment is shown and the hint frame
 * hidden; blank text reverses this, and every edit is forwarded to the fragment's filter2. Back
 * first hides a visible result fragment before leaving the screen.
 */
package com.jalvotra.insurance.fragment.client;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jalvotra.insurance.R;
import com.jalvotra.insurance.adapter.AllClientAdapter;
import com.jalvotra.insurance.api.ApiUrls;
import com.jalvotra.insurance.base.BaseActivity;
import com.jalvotra.insurance.bean.AllClientBean;
import com.jalvotra.insurance.entity.Model;
import com.jalvotra.insurance.util.DebugLog;
import com.jalvotra.insurance.util.PreferenceStore;
import com.jalvotra.insurance.util.ToastUtils;
import com.jalvotra.insurance.widget.index.BaseIndexAdapter;
import com.jalvotra.insurance.widget.index.IndexItem;
import com.jalvotra.insurance.widget.index.IndexLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import me.yokeyword.fragmentation.SupportHelper;

import okhttp3.Call;
import okhttp3.MediaType;

public class ClientSearchActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.hint_tv)
    TextView mHintTv;
    /**
     * Last successfully loaded client list; the same list object is passed to the result fragment,
     * which filters over it.
     */
    List<AllClientBean.DataBean> clients;
    @BindView(R.id.index_layout)
    IndexLayout mAllCustomerRv;
    @BindView(R.id.search_view)
    EditText mSearchView;
    @BindView(R.id.progress)
    FrameLayout mProgressBar;
    @BindView(R.id.hint)
    FrameLayout hint;
    private ClientSearchResultFragment resultFragment;
    private AllClientAdapter adapter;

    /**
     * The request runs asynchronously, and its callback reads adapter and resultFragment, so both
     * must be assigned before a response arrives, as onCreate does right after starting the
     * request.
     */
    private void loadClients() {
        //使用Post String进行提交
        Model.Client client = new Model.Client(PreferenceStore.getToken(),"","","");
        String postString = new Gson().toJson(client);
        OkHttpUtils.postString()
                .url(ApiUrls.baseUrl + ApiUrls.selectClientByUserIdChoosePath)
                .content(postString)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        DebugLog.error(e.getMessage());
                        ToastUtils.makeText(getResources().getString(R.string.error_network_exception)).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        handleResponse(response, id);
                    }

                    public void handleResponse(final String response, int id) {
                        try {
                            AllClientBean clientBean = new Gson().fromJson(response, AllClientBean.class);
                            // Only the response number "000000" counts as success; any other value
                            // shows the server's message as a toast.
                            if ("000000".equals(clientBean.getResponseNum())) {
                                clients = clientBean.getData();
                                // An empty list skips indexing and only sets the hint label text,
                                // so the result fragment never receives clients and filter2 keeps
                                // storing pending queries.
                                if (clients.size() > 0) {
                                    adapter.setData(clients,
                                            new BaseIndexAdapter.IndexCallback<AllClientBean.DataBean>() {
                                                @Override
                                                public void onIndexed(List<IndexItem<AllClientBean.DataBean>> mItems) {

                                                    // Search results become available only after
                                                    // indexing finishes, since this is where the
                                                    // fragment receives its clients.
                                                    resultFragment.setClients(clients);
                                                    mProgressBar.setVisibility(View.GONE);
                                                }
                                            });
                                } else {
                                    mHintTv.setText("还没有客户");
                                    mProgressBar.setVisibility(View.GONE);
                                }
                            } else {
                                ToastUtils.makeText("" + clientBean.getResponseMsg()).show();
                            }

                        } catch (Exception e) {
                            // Any exception, including a null data list or bad JSON, is
                            // printed, a toast is shown and the progress overlay is hidden.
                            e.printStackTrace();
                            ToastUtils.makeText(getResources().getString(R.string.error_network_exception)).show();
                            mProgressBar.setVisibility(View.GONE);
                        }

                    }
                });
    }

    /**
     * Must run after resultFragment is looked up; starting hidden keeps the hint frame in front
     * until the user types.
     */
    private void setupSearch() {
        // hide fragment
        getSupportFragmentManager().beginTransaction()
                .hide(resultFragment)
                .commit();

        mSearchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Visibility depends on the trimmed text, but filter2 gets the raw text: typing
                // "li" shows results filtered by "li", while "  " hides the fragment yet still
                // filters by two spaces.
                if (s.toString().trim().length() > 0) {
                    if (resultFragment.isHidden()) {
                        getSupportFragmentManager().beginTransaction()
                                .show(resultFragment)
                                .commit();
                    }
                    hint.setVisibility(View.GONE);
                } else {
                    if (!resultFragment.isHidden()) {
                        getSupportFragmentManager().beginTransaction()
                                .hide(resultFragment)
                                .commit();
                    }
                    hint.setVisibility(View.VISIBLE);
                }
                resultFragment.filter2(s.toString());
            }
        });
    }


    /**
     * The bindings attach only the back view to this method, so any other id falls through the
     * switch unhandled.
     */
    @Override
    @OnClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_client_search);
        ButterKnife.bind(this);
        loadClients();
        resultFragment = (ClientSearchResultFragment) getSupportFragmentManager().findFragmentById(R.id.search_fragment);
        mAllCustomerRv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AllClientAdapter(this);
        mAllCustomerRv.setAdapter(adapter);
        mAllCustomerRv.setCompareMode(0);
        // The keyboard opens at once so the user can start typing; onPause closes it again.
        SupportHelper.showSoftInput(mSearchView);
        setupSearch();
    }

    @Override
    protected void onPause() {
        super.onPause();
        SupportHelper.hideSoftInput(mSearchView);
    }

    @Override
    public void onBackPressedSupport() {
        // Back while results are visible only hides them and restores the hint; the typed text
        // stays, so the next edit shows the results again.
        if (!resultFragment.isHidden()) {
            getSupportFragmentManager().beginTransaction()
                    .hide(resultFragment)
                    .commit();
            hint.setVisibility(View.VISIBLE);
        } else {
            super.onBackPressedSupport();
        }
    }
}
