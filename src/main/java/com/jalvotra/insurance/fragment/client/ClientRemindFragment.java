/*
 * Shows, adds and deletes the reminders kept for one client, whose id comes from the fragment
 * arguments. loadRemindList posts the login token and client id and hands the returned list to
 * RemindAdapter, which draws each reminder and, in edit mode, a delete icon that calls
 * deleteRemind. The texts of the add and editor buttons act as the screen's state: a tap on add
 * shows a type menu, addEditorItem puts an entry form into the list header, and confirming it runs
 * saveRemind. saveRemind works out a reminder date from the event date and the chosen lead time,
 * then posts it and reloads the list. A successful save or delete sets needRefresh, so onPause
 * broadcasts two refresh intents.
 */
package com.jalvotra.insurance.fragment.client;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.google.gson.Gson;
import com.recycler.adapter.wrapper.HeaderAdapter;
import com.jalvotra.insurance.R;
import com.jalvotra.insurance.api.ApiUrls;
import com.jalvotra.insurance.base.BaseFragment;
import com.jalvotra.insurance.bean.BaseResponse;
import com.jalvotra.insurance.bean.ClientRemindBean;
import com.jalvotra.insurance.entity.Model;
import com.jalvotra.insurance.util.DateUtil;
import com.jalvotra.insurance.util.DebugLog;
import com.jalvotra.insurance.util.LengthLimitWatcher;
import com.jalvotra.insurance.util.PreferenceStore;
import com.jalvotra.insurance.util.StringUtils;
import com.jalvotra.insurance.util.ToastUtils;
import com.jalvotra.insurance.util.TimePickerHelper;
import com.jalvotra.insurance.widget.IosBottomDialog;
import com.jalvotra.insurance.widget.iosdialog.EditorCancelListener;
import com.jalvotra.insurance.widget.iosdialog.EditorConfirmListener;
import com.jalvotra.insurance.widget.iosdialog.EditorDialog;
import com.jalvotra.insurance.widget.iosdialog.EditorDialogBuilder;
import com.jalvotra.insurance.widget.iosdialog.IosCenterDialog;
import com.jalvotra.insurance.widget.iosdialog.IosCenterDialogBuilder;
import com.jalvotra.insurance.widget.iosdialog.IosCenterDialogListener;
import com.jalvotra.insurance.widget.pickers.builder.TimePickerBuilder;
import com.jalvotra.insurance.widget.pickers.listener.OnTimeSelectListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

/**
 * Fragment holding the reminder list and one inline entry form at a time; mode changes are driven
 * by the labels of mAddView and mEditorView, not by separate flags.
 */
public class ClientRemindFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.list)
    RecyclerView mRecyclerView;
    @BindView(R.id.add)
    TextView mAddView;
    @BindView(R.id.editor)
    TextView mEditorView;
    @BindView(R.id.empty)
    TextView mEmpty;
    /**
     * Wrapped by headerAdapter, which is the adapter actually installed on the RecyclerView.
     */
    RemindAdapter adapter;
    /**
     * These four views belong to the newest form built by addEditorItem and are replaced each time
     * it runs; saveRemind and the 确定 check read them, so they must only be used while a form is
     * showing.
     */
    EditText contentEdit;
    SuperTextView typeView, dateView, remindTimeView;
    /**
     * Container inside the list header that holds the entry form; emptying it is how the form is
     * closed.
     */
    FrameLayout footerView;

    HeaderAdapter headerAdapter;

    /**
     * Set after a successful save or delete; onPause reads it to decide whether to broadcast.
     */
    private boolean needRefresh = false;
    private Gson gson;
    private long clientId;
    private List<Model.UploadClientRemind> uploadList = new ArrayList<>();
    /**
     * The same list object is passed to adapter.setData, so removing from it in deleteRemind also
     * changes the adapter's rows.
     */
    private List<ClientRemindBean.DataBean> remindList = new ArrayList<>();

    /**
     * Stores the client id under the key "id", which readArguments reads back into clientId.
     */
    public static ClientRemindFragment newInstance(long id) {
        ClientRemindFragment fragment = new ClientRemindFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Builds one entry form for the chosen type, puts it into the header container and switches
     * the buttons to 取消 and 确定, so the add button now closes the form rather than opening another
     * one.
     */
    @SuppressLint("SimpleDateFormat")
    private void addEditorItem(String type) {
        View root = View.inflate(activity, R.layout.item_client_details_remind_view_editor, null);
        LinearLayout rootView = (LinearLayout) root;
        typeView = (SuperTextView) rootView.findViewById(R.id.remind_type);
        contentEdit = (EditText) rootView.findViewById(R.id.remind_type_edit);
        dateView = (SuperTextView) rootView.findViewById(R.id.type_time);
        remindTimeView = (SuperTextView) rootView.findViewById(R.id.remind_time);

        // Attaches a LengthLimitWatcher built with 8 to the content field.
        contentEdit.addTextChangedListener(new LengthLimitWatcher(8));

        // The event date starts as today, in the same 年/月/日 pattern that saveRemind later parses
        // back; changing one pattern without the other breaks that parse.
        DateFormat df1 = new SimpleDateFormat("yyyy年MM月dd日");
        dateView.setRightString(df1.format(new Date()));

        typeView.setLeftString(type);

        // Tapping the type row lets the user change the type picked earlier; only the left label
        // changes, and saveRemind maps that label to its type code.
        typeView.setOnSuperTextViewClickListener(new SuperTextView.OnSuperTextViewClickListener() {
            @Override
            public void onClickListener(SuperTextView superTextView) {
                new IosBottomDialog.Builder(activity).
                        addOption("生日", new IosBottomDialog.OptionClickListener() {
                            @Override
                            public void onClick2() {
                                typeView.setLeftString("生日");
                            }
                        }).
                        addOption("纪念日", new IosBottomDialog.OptionClickListener() {
                            @Override
                            public void onClick2() {
                                typeView.setLeftString("纪念日");
                            }
                        }).
                        addOption("保单", new IosBottomDialog.OptionClickListener() {
                            @Override
                            public void onClick2() {
                                typeView.setLeftString("保单");
                            }
                        }).
                        addOption("其他", new IosBottomDialog.OptionClickListener() {
                            @Override
                            public void onClick2() {
                                typeView.setLeftString("其他");
                            }
                        }).
                        build().show();
            }
        });

        dateView.setOnSuperTextViewClickListener(new SuperTextView.OnSuperTextViewClickListener() {
            @Override
            public void onClickListener(SuperTextView superTextView) {
                hideKeyboard();
                Calendar now = Calendar.getInstance();
                Calendar minDate = Calendar.getInstance();
                Calendar maxDate = Calendar.getInstance();
                // Calendar months are zero-based, so month 11 with day 31 is the last day of the
                // year fifty years from now.
                maxDate.set(maxDate.get(Calendar.YEAR) + 50, 11, 31);
                TimePickerBuilder builder =
                        TimePickerHelper.createTimePicker(activity);
                // The picked date is written back in the 年/月/日 pattern saveRemind expects.
                builder.setTimeSelectListener(new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        try {
                            SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
                            dateView.setRightString(format.format(date));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                // Only the first three of the six picker fields are enabled.
                builder.setType(new boolean[]{true, true, true, false, false, false});
                // Birthdays and anniversaries may lie far in the past
                if ("生日".equals(typeView.getLeftString())
                        || "纪念日".equals(typeView.getLeftString())) {
                    minDate.set(1900, 0, 1);
                }
                // minDate was left at the current time unless the type is one of the two above, so
                // for the other types no date earlier than now can be chosen.
                builder.setDate(now)
                        .setRangDate(minDate, maxDate)
                        .build()
                        .show();
            }
        });

        // Hiding the keyboard first keeps the bottom menu from opening under the soft keyboard
        // while the content field still has focus.
        remindTimeView.setOnSuperTextViewClickListener(new SuperTextView.OnSuperTextViewClickListener() {
            @Override
            public void onClickListener(SuperTextView superTextView) {
                try {
                    hideKeyboard();
                    showRemindTimeDialog();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // The form lives in the header slot of headerAdapter, not among the adapter rows, so
        // RemindAdapter's item count does not include it.
        footerView.addView(root);
        mRecyclerView.scrollToPosition(adapter.getItemCount());
        mAddView.setText("取消");
        mEditorView.setText("确定");
        // The empty label is hidden while a form is open even if there are no reminders; the 取消
        // branch of onClick shows it again.
        mEmpty.setVisibility(View.GONE);
    }

    /**
     * Each option writes a label into the remind-time row, and saveRemind later reads the lead
     * time back from that label, so the labels here and the case labels in saveRemind must stay
     * identical.
     */
    private void showRemindTimeDialog() {
        new IosBottomDialog.Builder(activity).
                addOption("当天", new IosBottomDialog.OptionClickListener() {
                    @Override
                    public void onClick2() {
                        remindTimeView.setRightString("当天");
                    }
                }).
                addOption("提前1天提醒", new IosBottomDialog.OptionClickListener() {
                    @Override
                    public void onClick2() {
                        remindTimeView.setRightString("提前1天提醒");
                    }
                }).
                addOption("提前2天提醒", new IosBottomDialog.OptionClickListener() {
                    @Override
                    public void onClick2() {
                        remindTimeView.setRightString("提前2天提醒");
                    }
                }).
                addOption("提前3天提醒", new IosBottomDialog.OptionClickListener() {
                    @Override
                    public void onClick2() {
                        remindTimeView.setRightString("提前3天提醒");
                    }
                }).
                addOption("提前7天提醒", new IosBottomDialog.OptionClickListener() {
                    @Override
                    public void onClick2() {
                        remindTimeView.setRightString("提前7天提醒");
                    }
                }).
                addOption("自定义", new IosBottomDialog.OptionClickListener() {
                    @Override
                    public void onClick2() {
                        // A custom day count is turned into a label of the form 提前N天提醒, which
                        // saveRemind's default case parses back into a number.
                        new EditorDialogBuilder(activity)
                                .setTitle("请输入自定义天数")
                                .setHint("请输入天数")
                                .setInputType(0)
                                .setMaxLength(4)
                                .setUnit("天")
                                .setCancel("取消", new EditorCancelListener() {
                                    @Override
                                    public void onCancel(EditorDialog dialog) {
                                        dialog.dismiss();
                                    }
                                })
                                .setOk("确定", new EditorConfirmListener() {
                                    @Override
                                    public void onConfirm(EditorDialog dialog, String text) {
                                        dialog.dismiss();
                                        // Only an exact "0" after trimming maps to 当天; an input
                                        // such as "00" becomes 提前00天提醒, and saveRemind's default
                                        // case then finds 0 and also keeps the event date.
                                        if ("0".equals(text.trim())) {
                                            remindTimeView.setRightString("当天");
                                        } else {
                                            remindTimeView.setRightString("提前" + text + "天提醒");
                                        }
                                    }
                                })
                                .build().show();
                    }
                }).
                build().show();
    }

    /**
     * Requests all reminders for clientId and rebinds the adapter in normal mode on success; gson
     * must already be set, as initData does before its first call.
     */
    private void loadRemindList() {
        OkHttpUtils
                .postString()
                .url(ApiUrls.baseUrl + ApiUrls.selectRemindListPath)
                .content(gson.toJson(new Model.ClientRemindList(PreferenceStore.getToken(), clientId)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        DebugLog.debug(e.getMessage());
                        ToastUtils.makeText(resources.getString(R.string.error_network_exception)).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        handleResponse(response, id);
                    }

                    public void handleResponse(String response, int id) {
                        try {
                            ClientRemindBean bean = gson.fromJson(response, ClientRemindBean.class);
                            // The literal "000000" is the response code treated as success
                            // throughout this class; any other code shows the server's message as
                            // a toast.
                            if ("000000".equals(bean.getResponseNum())) {
                                // Replaces the shared list reference, so later deletes act on this
                                // new list, which the adapter also holds after setData.
                                remindList = bean.getData();
                                // An empty result shows the empty label. The adapter is given the
                                // new list in both cases.
                                if (remindList.size() == 0) {
                                    mEmpty.setVisibility(View.VISIBLE);
                                } else {
                                    mEmpty.setVisibility(View.GONE);
                                }
                                adapter.setData(remindList, 0);
                                // Clears the flag that onFragmentResume checks, so a resume does
                                // not reload again once a load has succeeded.
                                PreferenceStore.setBoolean("add_client_remind", false);
                            } else {
                                ToastUtils.makeText("" + bean.getResponseMsg()).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Choosing a type here opens a new entry form preset to that type.
     */
    private void showRemindTypeDialog() {
        new IosBottomDialog.Builder(activity).
                addOption("生日", new IosBottomDialog.OptionClickListener() {
                    @Override
                    public void onClick2() {
                        addEditorItem("生日");
                    }
                }).
                addOption("纪念日", new IosBottomDialog.OptionClickListener() {
                    @Override
                    public void onClick2() {
                        addEditorItem("纪念日");
                    }
                }).
                addOption("保单", new IosBottomDialog.OptionClickListener() {
                    @Override
                    public void onClick2() {
                        addEditorItem("保单");
                    }
                }).
                addOption("其他", new IosBottomDialog.OptionClickListener() {
                    @Override
                    public void onClick2() {
                        addEditorItem("其他");
                    }
                }).
                build().show();
    }

    /**
     * Builds one reminder from the open form and posts it; the event date is sent as yyyy-MM-dd
     * and the reminder date is that date moved back by the lead time.
     */
    @SuppressLint("SimpleDateFormat")
    private void saveRemind() {
        String s = dateView.getRightString();
        String time = "";
        DateFormat df1 = new SimpleDateFormat("yyyy年MM月dd日");
        DateFormat dateTodate = new SimpleDateFormat("yyyy-MM-dd");
        try {
            // Converts the displayed 年/月/日 text to yyyy-MM-dd; if the parse fails, s keeps the
            // displayed text and goes on to DateUtil.parseDate unchanged.
            s = dateTodate.format(df1.parse(s));
        } catch (ParseException e1) {
            e1.printStackTrace();
        }
        // The calendar is pinned to 09:00:00.000 of the event day; only its date part is formatted
        // afterwards.
        Calendar c = Calendar.getInstance();
        c.setTime(new Date(DateUtil.parseDate(s)));
        c.set(Calendar.HOUR_OF_DAY, 9);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        // The remind date is the event date moved back by the chosen lead time
        Date date;
        switch (remindTimeView.getRightString()) {
            case "当天":
                time = s;
                break;
            case "提前1天提醒":
                // Calendar.add rolls across month and year ends, so an event on the 1st with a
                // one-day lead gives the last day of the previous month.
                c.add(Calendar.DATE, -1);
                date = c.getTime();
                time = dateTodate.format(date);
                break;
            case "提前2天提醒":
                c.add(Calendar.DATE, -2);
                date = c.getTime();
                time = dateTodate.format(date);
                break;
            case "提前3天提醒":
                c.add(Calendar.DATE, -3);
                date = c.getTime();
                time = dateTodate.format(date);
                break;
            case "提前7天提醒":
                c.add(Calendar.DATE, -7);
                date = c.getTime();
                time = dateTodate.format(date);
                break;
            // Handles labels made by the custom dialog: for 提前10天提醒, extractNumber gives 10 and
            // the date moves back ten days; a result of 0 keeps the event date.
            default:
                int i = Integer.valueOf(StringUtils.extractNumber(remindTimeView.getRightString()));
                if (i != 0) {
                    c.add(Calendar.DAY_OF_YEAR, -i);
                    date = c.getTime();
                    DebugLog.debug("提醒时间" + DateUtil.formatDate(date));
                    time = dateTodate.format(date);
                } else {
                    time = s;
                }
                break;
        }
        // Type code sent to the server
        String type = "";
        String leftString = typeView.getLeftString();
        // A label matching none of the four cases leaves type as an empty string.
        switch (leftString) {
            case "生日":
                type = "1";
                break;
            case "纪念日":
                type = "2";
                break;
            case "保单":
                type = "3";
                break;
            case "其他":
                type = "4";
                break;
        }
        // The server call takes a JSON array, so the single reminder is wrapped in a list.
        List<Model.UploadClientRemind> list = new ArrayList<>();
        // The payload carries both the type code and the type label, the content, the event date
        // s, the lead-time label, the computed reminder date and the constant 1.
        list.add(new Model.UploadClientRemind(PreferenceStore.getToken(), clientId, type,
                typeView.getLeftString(), contentEdit.getText().toString(), s,
                remindTimeView.getRightString(), time, 1));
        OkHttpUtils
                .postString()
                .url(ApiUrls.baseUrl + ApiUrls.addClientRemindPath)
                .content(gson.toJson(list))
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
                                // On success the form is removed and both buttons return to their
                                // idle labels before the list is reloaded.
                                footerView.removeAllViews();
                                mAddView.setText("添加提醒");
                                mEditorView.setText("编辑");
                                loadRemindList();
                                // Makes onPause send the refresh broadcasts, because the client's
                                // reminders changed.
                                needRefresh = true;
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
     * One handler for both buttons; what each tap does depends on the button's current text.
     */
    @OnClick({R.id.add, R.id.editor})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add:
                // 添加提醒 is the idle state; if rows are showing delete icons, the user must first
                // confirm leaving edit mode, which rebinds in mode 0 before the type menu opens.
                if ("添加提醒".equals(mAddView.getText().toString())) {
                    if (adapter.editMode == 1) {
                        new IosCenterDialogBuilder(activity).setSubtitle("是否放弃本次编辑操作？")
                                .setCancel("取消", new IosCenterDialogListener() {
                                    @Override
                                    public void onClick(IosCenterDialog dialog) {
                                        dialog.dismiss();
                                    }
                                }).setOk("确定", new IosCenterDialogListener() {
                            @Override
                            public void onClick(IosCenterDialog dialog) {
                                dialog.dismiss();
                                adapter.setData(remindList, 0);
                                mEditorView.setText("编辑");
                                showRemindTypeDialog();
                            }
                        }).build().show();
                    } else {
                        showRemindTypeDialog();
                    }
                } else if ("取消".equals(mAddView.getText().toString())) {
                    mAddView.setText("添加提醒");
                    mEditorView.setText("编辑");
                    footerView.removeAllViews();
                    if (adapter.getItemCount() == 0) {
                        mEmpty.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case R.id.editor:
                // 确定 only appears while a form is open; content, event date and lead time must all
                // be non-empty before saveRemind runs.
                if ("确定".equals(mEditorView.getText().toString())) {
                    if (StringUtils.isEmpty(contentEdit.getText().toString())
                            || StringUtils.isEmpty(dateView.getRightString())
                            || StringUtils.isEmpty(remindTimeView.getRightString())) {
                        ToastUtils.makeText("请输入完整信息").show();
                    } else {
                        saveRemind();
                    }
                } else if ("编辑".equals(mEditorView.getText().toString())) {
                    if (adapter.getItemCount() != 0) {
                        adapter.setData(remindList, 1);
                        mEditorView.setText("完成");
                    } else {
                        ToastUtils.makeText("暂时没有提醒事项").show();
                    }
                } else if ("完成".equals(mEditorView.getText().toString())) {
                    adapter.setData(remindList, 0);
                    mEditorView.setText("编辑");
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void initData() {
        // gson is created before the first load because loadRemindList serializes its request with
        // it.
        gson = new Gson();
        loadRemindList();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_client_remind;
    }

    @Override
    protected void readArguments(Bundle bundle) {
        // Without arguments clientId keeps its default of 0.
        if (bundle != null) {
            clientId = bundle.getLong("id");
        }
    }

    @Override
    public void onFragmentResume() {
        // Reloads only while the add_client_remind preference is true; loadRemindList sets it back
        // to false after a successful load.
        if (PreferenceStore.getBoolean("add_client_remind", false)) {
            loadRemindList();
        }
        super.onFragmentResume();
    }

    @Override
    protected void initViews() {
        try {
            // RemindAdapter is wrapped in a HeaderAdapter whose header holds the footer layout,
            // and the FrameLayout inside it is kept as the container for entry forms.
            mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
            adapter = new RemindAdapter();
            headerAdapter = new HeaderAdapter(adapter);
            View view = LayoutInflater.from(activity).
                    inflate(R.layout.item_client_details_footer_root, mRecyclerView, false);
            footerView = (FrameLayout) view.findViewById(R.id.rv_footer);
            headerAdapter.setHeaderView(view);
            mRecyclerView.setAdapter(headerAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        DebugLog.debug("onPause");
        // Two broadcasts tell other screens to refresh after this client's reminders changed.
        if (needRefresh) {
            activity.sendBroadcast(new Intent("com.jalvotra.client"));
            activity.sendBroadcast(new Intent("com.jalvotra.schedule.list"));
        }
    }

    /**
     * Draws one row per reminder; editMode 0 hides the delete icons and 1 shows them.
     */
    class RemindAdapter extends RecyclerView.Adapter {
        int editMode;
        private List<ClientRemindBean.DataBean> dataList = new ArrayList<>();
        /**
         * Row index of the last delete icon tapped, read when the delete is confirmed.
         */
        private int selectedPosition = -1;

        @Override
        public int getItemCount() {
            return dataList.size();
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
            bindItem((RemindViewHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createItemHolder(parent, viewType);
        }

        /**
         * Replaces the rows and the mode together and redraws everything; callers pass remindList,
         * so the adapter and the fragment share that list.
         */
        public void setData(List<ClientRemindBean.DataBean> list, int edit) {
            dataList = list;
            editMode = edit;
            super.notifyDataSetChanged();
        }

        @SuppressLint("SetTextI18n")
        public void bindItem(RemindViewHolder holder, @SuppressLint("RecyclerView") int position) {
            // The title joins the matter and the reminder name with two spaces; the other two
            // lines show the stored times as returned by the server.
            holder.titleView.setText(dataList.get(position).getMatter() + "  " + dataList.get(position).getRemindName());
            holder.timeView.setText(dataList.get(position).getTimes());
            holder.remindTimeView.setText(dataList.get(position).getRemindTime());
            holder.removeIcon.setVisibility(editMode == 0 ? View.GONE : View.VISIBLE);
            holder.removeIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position captured at bind time is stored, so the confirm dialog deletes
                    // the row that was showing when the icon was tapped.
                    selectedPosition = position;
                    new IosCenterDialogBuilder(activity).setSubtitle("确定删除本条提醒吗？")
                            .setCancel("取消", new IosCenterDialogListener() {
                                @Override
                                public void onClick(IosCenterDialog dialog) {
                                    dialog.dismiss();
                                }
                            }).setOk("确定", new IosCenterDialogListener() {
                        @Override
                        public void onClick(IosCenterDialog dialog) {
                            dialog.dismiss();
                            ClientRemindBean.DataBean bean = dataList.get(selectedPosition);
                            deleteRemind(bean.getId(), selectedPosition);
                        }
                    }).build().show();
                }
            });
        }

        public RemindViewHolder createItemHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(activity).
                    inflate(R.layout.item_client_details_remind, parent, false);
            return new RemindViewHolder(view);
        }

        /**
         * Deletes one reminder on the server; on success the same row index is removed from the
         * shared list and the rows are redrawn, still in edit mode.
         */
        private void deleteRemind(long id, final int position) {
            OkHttpUtils
                    .postString()
                    .url(ApiUrls.baseUrl + ApiUrls.delByIdPath)
                    .content(gson.toJson(new Model.DelClientRemind(PreferenceStore.getToken(), id)))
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
                                BaseResponse bean = new Gson().fromJson(response, BaseResponse.class);
                                if ("000000".equals(bean.getResponseNum())) {
                                    // Removing from remindList also changes dataList, because
                                    // setData stored the same list object.
                                    remindList.remove(position);
                                    adapter.setData(remindList, 1);
                                    // When the last reminder is gone, edit mode ends: the empty
                                    // label appears and the editor button returns to 编辑.
                                    if (adapter.getItemCount() == 0) {
                                        mEmpty.setVisibility(View.VISIBLE);
                                        mEditorView.setText("编辑");
                                        // Set without a redraw because no rows are left to show an
                                        // icon.
                                        editMode = 0;
                                    }
                                    needRefresh = true;
                                } else {
                                    ToastUtils.makeText(bean.getResponseMsg()).show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        }

        /**
         * Caches the four views of a reminder row so binding does not look them up again.
         */
        class RemindViewHolder extends RecyclerView.ViewHolder {
            TextView titleView;
            TextView timeView;
            TextView remindTimeView;
            ImageView removeIcon;

            RemindViewHolder(View view) {
                super(view);
                removeIcon = (ImageView) view.findViewById(R.id.remove);
                titleView = (TextView) view.findViewById(R.id.title);
                timeView = (TextView) view.findViewById(R.id.time);
                remindTimeView = (TextView) view.findViewById(R.id.remind_time);
            }
        }
    }
}
