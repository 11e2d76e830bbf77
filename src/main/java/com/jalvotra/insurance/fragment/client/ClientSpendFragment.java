/*
 * Shows a client's spending records in a list, lets the user add one record through an inline
 * form, and deletes records after a confirmation dialog. loadSpendList posts the token and
 * clientId, fills the header total, and hands the returned list to SpendAdapter; successful add
 * and delete requests call it again to refresh. The text of the two buttons doubles as the
 * screen's state: the add button reads "添加花费记录" or "取消", and the editor button reads "编辑", "完成" or
 * "确定". showSpendEditor, onClick and the request callbacks switch those labels. spendBeans is
 * shared between the fragment and the adapter, whose mode field decides whether delete icons show.
 */
package com.jalvotra.insurance.fragment.client;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.google.gson.Gson;
import com.jalvotra.insurance.R;
import com.jalvotra.insurance.api.ApiUrls;
import com.jalvotra.insurance.base.BaseFragment;
import com.jalvotra.insurance.bean.BaseResponse;
import com.jalvotra.insurance.bean.ClientVisitBean;
import com.jalvotra.insurance.entity.Model;
import com.jalvotra.insurance.util.DateUtil;
import com.jalvotra.insurance.util.DebugLog;
import com.jalvotra.insurance.util.LengthLimitWatcher;
import com.jalvotra.insurance.util.PreferenceStore;
import com.jalvotra.insurance.util.StringUtils;
import com.jalvotra.insurance.util.ToastUtils;
import com.jalvotra.insurance.util.TimePickerHelper;
import com.jalvotra.insurance.widget.EmptyRecyclerView;
import com.jalvotra.insurance.widget.iosdialog.IosCenterDialog;
import com.jalvotra.insurance.widget.iosdialog.IosCenterDialogBuilder;
import com.jalvotra.insurance.widget.iosdialog.IosCenterDialogListener;
import com.jalvotra.insurance.widget.pickers.builder.TimePickerBuilder;
import com.jalvotra.insurance.widget.pickers.listener.OnTimeSelectListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.MediaType;

/**
 * Fields marked with BindView are filled by ClientSpendFragment_ViewBinding, which also routes
 * clicks on the add and editor views to onClick, so none of them can be used before binding.
 */
public class ClientSpendFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.recyclerView)
    EmptyRecyclerView mRecyclerView;
    @BindView(R.id.empty)
    TextView mEmpty;
    @BindView(R.id.add)
    TextView mAddView;
    @BindView(R.id.editor)
    TextView mEditorView;
    @BindView(R.id.spend)
    TextView mSpend;
    @BindView(R.id.header)
    RelativeLayout mHeader;
    @BindView(R.id.editor_spend_view_root)
    FrameLayout mEditorSpendViewRoot;

    private Gson gson;

    /**
     * Set from the "id" argument in readArguments and stays 0 when no arguments were given; it is
     * sent with both the list request and the add request.
     */
    private long clientId;

    /**
     * These three views exist only after showSpendEditor inflates the form; submitSpend and the
     * "确定" branch of onClick read them.
     */
    private SuperTextView spendTimeView;
    private EditText matterEdit;
    private EditText spendMoneyEdit;

    /**
     * Holds the single record built by submitSpend, which serializes it as a JSON array for the
     * add request.
     */
    private List<Model.UploadClientSpend> uploadSpends = new ArrayList<>();
    /**
     * Last list returned by the server. The adapter receives this same list object, and the editor
     * button checks its size before entering delete mode.
     */
    private List<ClientVisitBean.DataBean> spendBeans = new ArrayList<>();

    /**
     * Stores the client id under the "id" key that readArguments reads back.
     */
    public static ClientSpendFragment newInstance(long id) {

        Bundle args = new Bundle();
        args.putLong("id", id);
        ClientSpendFragment fragment = new ClientSpendFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_client_spend;
    }

    @Override
    protected void readArguments(Bundle args) {
        if (args != null) {
            clientId = args.getLong("id");
        }
    }

    @Override
    protected void initViews() {
        // mEmpty is registered as the list's empty view before the adapter is attached; the
        // adapter holds an empty list until loadSpendList returns.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        spendAdapter = new SpendAdapter();
        mRecyclerView.setEmptyView(mEmpty);
        mRecyclerView.setAdapter(spendAdapter);
    }

    @Override
    protected void initData() {
        // gson must exist before loadSpendList serializes its request body, and the response
        // handler relies on spendAdapter, which initViews creates.
        gson = new Gson();
        loadSpendList();
    }

    /**
     * Inflates the add form into mEditorSpendViewRoot and relabels the buttons "取消" and "确定", the
     * labels onClick treats as the adding state. Each call inflates a new form and replaces the
     * three field references.
     */
    private void showSpendEditor() {
        RelativeLayout payView = (RelativeLayout) View.inflate(activity, R.layout.item_client_details_spend_view_editor, null);
        matterEdit = payView.findViewById(R.id.matter_et);
        spendMoneyEdit = payView.findViewById(R.id.spend_type_edit);
        spendTimeView = payView.findViewById(R.id.spend_type_time);

        matterEdit.addTextChangedListener(new LengthLimitWatcher(12));

        // The date defaults to today, so the date check in onClick's "确定" branch passes without
        // the picker being opened.
        spendTimeView.setRightString(DateUtil.formatDate(new Date()));
        spendTimeView.setOnSuperTextViewClickListener(new SuperTextView.OnSuperTextViewClickListener() {
            @Override
            public void onClickListener(SuperTextView superTextView) {
                // Hides the keyboard before the picker opens over the form.
                hideSoftInput();
                showDatePicker();
            }
        });

        mEditorSpendViewRoot.addView(payView);
        mAddView.setText("取消");
        mEditorView.setText("确定");
        // Hides the empty text while the form occupies the screen.
        mEmpty.setVisibility(View.GONE);
    }

    SpendAdapter spendAdapter;

    /**
     * Posts the token and clientId as JSON. When responseNum equals "000000", the header shows the
     * sum, or hides when the sum is 0, and the records go to the adapter in mode 0. Any other code
     * toasts responseMsg, and parse failures are only printed.
     */
    private void loadSpendList() {
        OkHttpUtils
                .postString()
                .url(ApiUrls.baseUrl + ApiUrls.selectClientSpendPath)
                .content(gson.toJson(new Model.ClientRemindList(PreferenceStore.getToken(), clientId)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        DebugLog.error(e.getMessage());
                        ToastUtils.makeText(resources.getString(R.string.error_network_exception)).show();
                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onResponse(String response, int id) {
                        handleResponse(response, id);
                    }

                    @SuppressLint("SetTextI18n")
                    public void handleResponse(String response, int id) {
                        try {
                            ClientVisitBean visitRecord = gson.fromJson(response, ClientVisitBean.class);
                            if ("000000".equals(visitRecord.getResponseNum())) {
                                if (visitRecord.getSpendSum() != 0) {
                                    mHeader.setVisibility(View.VISIBLE);
                                    mSpend.setText("¥" + visitRecord.getSpendSum());
                                } else {
                                    mHeader.setVisibility(View.GONE);
                                }
                                // A missing data array becomes an empty list, so the adapter and
                                // the editor button's size check get no null from this path.
                                spendBeans = visitRecord.getData() != null ? visitRecord.getData() : new ArrayList<ClientVisitBean.DataBean>();
                                // Mode 0 also drops delete icons, so a refresh after a delete
                                // returns the rows to normal display.
                                spendAdapter.setData(spendBeans, 0);

                            } else {
                                ToastUtils.makeText("" + visitRecord.getResponseMsg()).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Parses the amount, then builds one UploadClientSpend from the token, clientId, matter text,
     * amount and date string, and posts it. On "000000" it clears the list, resets both button
     * labels, removes the form and reloads the records; otherwise it toasts responseMsg.
     */
    private void submitSpend() {
        // Only the entry currently being edited is uploaded
        uploadSpends.clear();
        Double spendMoney;
        try {
            // Double.valueOf accepts text such as "12.5" or "1e3". Text that fails to parse shows
            // "请输入正确的金额" and nothing is sent.
            spendMoney = Double.valueOf(spendMoneyEdit.getText().toString());
        } catch (NumberFormatException e) {
            ToastUtils.makeText("请输入正确的金额").show();
            return;
        }
        uploadSpends.add(new Model.UploadClientSpend(PreferenceStore.getToken(), clientId,
                matterEdit.getText().toString(), spendMoney,
                spendTimeView.getRightString()));
        OkHttpUtils
                .postString()
                .url(ApiUrls.baseUrl + ApiUrls.addClientSpendPath)
                .content(gson.toJson(uploadSpends))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        DebugLog.error(e.getMessage());
                        ToastUtils.makeText(resources.getString(R.string.error_network_exception)).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        handleResponse(response, id);
                    }

                    public void handleResponse(String response, int id) {
                        try {
                            BaseResponse baseResponse = new Gson().fromJson(response, BaseResponse.class);
                            if ("000000".equals(baseResponse.getResponseNum())) {
                                ToastUtils.makeText("添加成功").show();
                                uploadSpends.clear();
                                mEditorView.setText("编辑");
                                mAddView.setText("添加花费记录");
                                // Removing the form views returns the screen to list display, and
                                // the labels set just above are what onClick checks on the next
                                // tap.
                                mEditorSpendViewRoot.removeAllViews();
                                loadSpendList();
                            } else {
                                ToastUtils.makeText("" + baseResponse.getResponseMsg()).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Opens the picker at the current time, with a range of 50 years either side: opened in year
     * Y, it allows Y-50 through Y+50. The chosen date is written to the form's time field through
     * DateUtil.formatDate.
     */
    @SuppressLint("SimpleDateFormat")
    private void showDatePicker() {
        Calendar selectedDate = Calendar.getInstance(Locale.CHINA);//系统当前时间
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.add(Calendar.YEAR, -50); //当前时间前50年，即可选取的开始日期

        endDate.add(Calendar.YEAR, 50);   //当前时间后50年，即可选取的结束日期

        TimePickerBuilder pickerBuilder = TimePickerHelper.createTimePicker(activity);

        pickerBuilder.setTimeSelectListener(new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                try {
                    spendTimeView.setRightString(DateUtil.formatDate(date));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        pickerBuilder.setDate(selectedDate).setRangeDate(startDate, endDate).build().show();

    }

    /**
     * Add button: "添加花费记录" opens the form, first asking to leave delete mode when the adapter is
     * in mode 1, and "取消" removes the form and restores the labels. Editor button: "编辑" enters
     * delete mode when records exist, "完成" leaves it, and "确定" submits the form.
     */
    @Override
    @OnClick({R.id.add, R.id.editor})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.add) {
            if (mAddView.getText().toString().equals("添加花费记录")) {
                // Confirming resets the adapter to mode 0 and the editor label before the form
                // appears, because the form turns the editor button into "确定".
                if (spendAdapter.mode == 1) {
                    new IosCenterDialogBuilder(activity).setMessage("是否放弃本次编辑操作？").setNegativeButton("取消", new IosCenterDialogListener() {
                        @Override
                        public void onClick(IosCenterDialog dialog) {
                            dialog.dismiss();
                        }
                    }).setPositiveButton("确定", new IosCenterDialogListener() {
                        @Override
                        public void onClick(IosCenterDialog dialog) {
                            dialog.dismiss();
                            spendAdapter.setData(spendBeans, 0);
                            mEditorView.setText("编辑");
                            showSpendEditor();
                        }
                    }).create().show();
                } else {
                    showSpendEditor();
                }
            } else if (mAddView.getText().toString().equals("取消")) {
                // Cancelling discards the typed values along with the form views, and nothing is
                // sent.
                mEditorSpendViewRoot.removeAllViews();
                mAddView.setText("添加花费记录");
                mEditorView.setText("编辑");
            }
        } else if (id == R.id.editor) {
            // The cases match label text set elsewhere in this class exactly; a label that matches
            // none of them makes the tap do nothing.
            switch (mEditorView.getText().toString()) {
                case "编辑":
                    if (spendBeans != null && spendBeans.size() != 0) {
                        mEditorView.setText("完成");
                        spendAdapter.setData(spendBeans, 1);
                    } else {
                        ToastUtils.makeText("暂时没有花费记录").show();
                    }
                    break;
                case "完成":
                    spendAdapter.setData(spendBeans, 0);
                    mEditorView.setText("编辑");
                    break;
                case "确定":
                    // All three form values must be non-empty; submitSpend checks the amount's
                    // format afterwards.
                    if (!StringUtils.isEmpty(matterEdit.getText().toString()) && !StringUtils.isEmpty(spendMoneyEdit.getText().toString()) && !StringUtils.isEmpty(spendTimeView.getRightString())) {
                        submitSpend();
                    } else {
                        ToastUtils.makeText("请输入完整信息").show();
                    }

                    break;

            }
        }
    }

    /**
     * Adapter over the shared records list with two modes: mode 0 hides each row's delete icon and
     * mode 1 shows it. setData replaces the list and the mode together and redraws all rows.
     */
    class SpendAdapter extends RecyclerView.Adapter {

        private List<ClientVisitBean.DataBean> items = new ArrayList<>();
        /**
         * Position of the row whose delete icon was tapped last; the confirm dialog reads it to
         * pick the record to delete.
         */
        private int selectedPosition = RecyclerView.NO_POSITION;
        // 0: normal list, 1: editing with delete buttons shown
        int mode;

        @Override
        public int getItemCount() {
            return items.size();
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
            bindViewHolder((SpendViewHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return inflateViewHolder(parent, viewType);
        }

        public SpendViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(activity).inflate(R.layout.item_client_details_spend, parent, false);
            return new SpendViewHolder(view);
        }

        @SuppressLint("SetTextI18n")
        public void bindViewHolder(final SpendViewHolder holder, @SuppressLint("RecyclerView") final int position) {
            holder.visitView.setText(items.get(position).getContent());
            holder.timeView.setText(items.get(position).getSpentDate());
            holder.moneyView.setText("¥" + items.get(position).getSpentMoney());
            if (mode == 0) {
                holder.removeView.setVisibility(View.GONE);
            } else {
                holder.removeView.setVisibility(View.VISIBLE);
            }
            // The listener captures the bound position. A tap stores that position in
            // selectedPosition and asks for confirmation, and only "确定" deletes that row's record
            // by its id.
            holder.removeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedPosition = position;
                    new IosCenterDialogBuilder(activity).setMessage("确定删除本条花费记录吗？").setNegativeButton("取消", new IosCenterDialogListener() {
                        @Override
                        public void onClick(IosCenterDialog dialog) {
                            dialog.dismiss();
                        }
                    }).setPositiveButton("确定", new IosCenterDialogListener() {
                        @Override
                        public void onClick(IosCenterDialog dialog) {
                            dialog.dismiss();
                            deleteSpend(items.get(selectedPosition).getId(), selectedPosition);
                        }
                    }).create().show();
                }
            });
        }

        /**
         * Posts the token and the record id. On "000000" it reloads the list, whose success path
         * resets mode to 0, sets the editor label back to "编辑" and toasts responseMsg. Any other
         * code only toasts responseMsg and leaves delete mode on.
         */
        private void deleteSpend(long id, int selectedPosition) {
            OkHttpUtils
                    .postString()
                    .url(ApiUrls.baseUrl + ApiUrls.delSpendByIdPath)
                    .content(gson.toJson(new Model.DelClientSpend(PreferenceStore.getToken(), id)))
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            DebugLog.debug(e.toString());
                            ToastUtils.makeText(resources.getString(R.string.error_network_exception)).show();
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            handleResponse(response, id);
                        }

                        public void handleResponse(String response, int id) {
                            try {
                                BaseResponse baseResponse = new Gson().fromJson(response, BaseResponse.class);
                                if ("000000".equals(baseResponse.getResponseNum())) {
                                    loadSpendList();
                                    mEditorView.setText("编辑");
                                    ToastUtils.makeText(baseResponse.getResponseMsg()).show();
                                } else {
                                    ToastUtils.makeText(baseResponse.getResponseMsg()).show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        }

        /**
         * Stores the list object itself rather than a copy, and notifyDataSetChanged rebinds every
         * row so that all delete icons follow the new mode.
         */
        public void setData(List<ClientVisitBean.DataBean> list, int mode) {
            this.items = list;
            this.mode = mode;
            super.notifyDataSetChanged();
        }

        /**
         * Holds a row's content, date, amount and delete views, which are looked up once for each
         * inflated row.
         */
        class SpendViewHolder extends RecyclerView.ViewHolder {
            TextView visitView;
            TextView timeView;
            TextView moneyView;
            ImageView removeView;

            SpendViewHolder(View itemView) {
                super(itemView);
                removeView = itemView.findViewById(R.id.remove);
                visitView = itemView.findViewById(R.id.spend_visit);
                timeView = itemView.findViewById(R.id.spend_time);
                moneyView = itemView.findViewById(R.id.spend_money);
            }
        }
    }


}
