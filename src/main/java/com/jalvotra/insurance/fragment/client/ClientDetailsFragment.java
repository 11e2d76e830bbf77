/*
 * Shows one client's details screen. readArguments takes the client id, and initViews builds a
 * three-page tab pager of reminder, visit and spend fragments for that id. initData then fetches
 * the client record, which fills the name, avatar letter, policy line and label chips. The labels
 * list is the shared state behind the chip area: refreshLabels draws it, a long press switches to
 * removable chips via showEditableLabels, and saveLabels and removeLabel post the joined list to
 * the edit endpoint and then update or roll back the list from the reply. Deleting the client, or
 * returning from the info screen with an update, sends the "com.jalvotra.client" broadcast.
 */
package com.jalvotra.insurance.fragment.client;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.jalvotra.insurance.R;
import com.jalvotra.insurance.api.ApiUrls;
import com.jalvotra.insurance.base.BaseFragment;
import com.jalvotra.insurance.bean.BaseResponse;
import com.jalvotra.insurance.bean.ClientDetailsBean;
import com.jalvotra.insurance.entity.Model;
import com.jalvotra.insurance.util.CharUtils;
import com.jalvotra.insurance.util.DebugLog;
import com.jalvotra.insurance.util.PreferenceStore;
import com.jalvotra.insurance.util.StringUtils;
import com.jalvotra.insurance.util.ToastUtils;
import com.jalvotra.insurance.widget.FlowLayout;
import com.jalvotra.insurance.widget.iosdialog.EditorCancelListener;
import com.jalvotra.insurance.widget.iosdialog.EditorConfirmListener;
import com.jalvotra.insurance.widget.iosdialog.EditorDialog;
import com.jalvotra.insurance.widget.iosdialog.EditorDialogBuilder;
import com.jalvotra.insurance.widget.iosdialog.IosCenterDialog;
import com.jalvotra.insurance.widget.iosdialog.IosCenterDialogBuilder;
import com.jalvotra.insurance.widget.iosdialog.IosCenterDialogListener;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

public class ClientDetailsFragment extends BaseFragment implements View.OnClickListener,
        XTabLayout.OnTabSelectedListener {
    @BindView(R.id.client_heard_text)
    TextView client_heard_text;

    @BindView(R.id.client_name)
    TextView client_name;

    @BindView(R.id.client_policy)
    TextView client_policy;

    @BindView(R.id.client_label)
    FlowLayout mClientLabel;

    @BindView(R.id.container)
    LinearLayout mContainer;

    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    @BindView(R.id.tab_layout)
    XTabLayout tab_layout;

    /**
     * Read from the "id" argument in readArguments and stays 0 when no arguments were set; every
     * request and every child page uses it.
     */
    private long clientId;
    /**
     * Label texts in display order. refreshLabels and showEditableLabels build one chip per entry,
     * so an index here is also that chip's position in the chip area.
     */
    private List<String> labels = new ArrayList<>();
    /**
     * Null until the first successful details response; deleteClient reads its name, and the info
     * screen receives it as the "client_info" parcelable.
     */
    private ClientDetailsBean.ClientBean clientBean;

    /**
     * Created in initData; every request method serializes its body with it, so none of them may
     * run before initData.
     */
    private Gson gson;

    /**
     * Stores the id under "id", the key readArguments reads back.
     */
    public static ClientDetailsFragment newInstance(long clientId) {
        ClientDetailsFragment clientDetailsFragment = new ClientDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("id", clientId);
        clientDetailsFragment.setArguments(bundle);
        return clientDetailsFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_client_details;
    }

    @Override
    protected void readArguments(Bundle bundle) {
        // Without arguments clientId keeps its default of 0.
        if (bundle != null) {
            this.clientId = bundle.getLong("id");
        }
    }

    @Override
    protected void initViews() {
        // Titles are matched to pages by index, so this order must follow the fragments list built
        // below.
        List<String> titles = new ArrayList<>();
        titles.add("提醒事项");
        titles.add("互动记录");
        titles.add("花费记录");

        List<Fragment> fragments = new ArrayList<>();
        ClientRemindFragment clientRemindFragment = ClientRemindFragment.newInstance(clientId);
        fragments.add(clientRemindFragment);
        ClientVisitFragment clientVisitFragment = ClientVisitFragment.newInstance(clientId);
        fragments.add(clientVisitFragment);
        ClientSpendFragment clientSpendFragment = ClientSpendFragment.newInstance(clientId);
        fragments.add(clientSpendFragment);

        ClientDetailsPagerAdapter clientDetailsPagerAdapter = new ClientDetailsPagerAdapter(getChildFragmentManager(), fragments, titles);
        mViewPager.setAdapter(clientDetailsPagerAdapter);
        // A limit of 3 with only three pages keeps every page alive, so switching tabs never
        // rebuilds one.
        mViewPager.setOffscreenPageLimit(3);

        tab_layout.setupWithViewPager(mViewPager);
        // Tab taps switch pages through onTabSelected, which jumps without the scroll animation.
        tab_layout.setOnTabSelectedListener(this);
    }

    @OnClick
    @Override
    public void onClick(View v) {
        // Handles the three views wired in the view binding. back finishes the host activity,
        // client_details opens the info screen with request code 1000 (checked in
        // onFragmentResult), and delete_tv asks for confirmation before deleting.
        switch (v.getId()) {
            case R.id.back:
                activity.finish();
                break;
            case R.id.client_details:
                try {
                    ClientInfoFragment clientInfoFragment = new ClientInfoFragment();
                    Bundle bundle = new Bundle();
                    // clientBean is still null here if the details request has not succeeded yet.
                    bundle.putParcelable("client_info", clientBean);
                    clientInfoFragment.setArguments(bundle);
                    startFragmentForResult(clientInfoFragment, 1000);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.delete_tv:
                // 删除客户弹窗
                IosCenterDialogBuilder centerBuilder = new IosCenterDialogBuilder(activity);
                centerBuilder.setSubtitle("删除客户同时会删除掉对应的日程,确定要删除吗？")
                        .setCancel("取消", new IosCenterDialogListener() {
                            @Override
                            public void onClick(IosCenterDialog dialog) {
                                dialog.dismiss();
                            }
                        })
                        .setOk("确定", new IosCenterDialogListener() {
                            @Override
                            public void onClick(IosCenterDialog dialog) {
                                dialog.dismiss();
                                // The deletion request is sent only after the dialog is confirmed.
                                deleteClient();
                            }
                        })
                        .build().show();
                break;
        }
    }

    @Override
    protected void initData() {
        gson = new Gson();

        // 请求客户详情接口
        loadClientDetails();
    }

    /**
     * 删除客户
     */
    private void deleteClient() {
        // The client to delete is identified by token and clientBean's name, not by clientId. If
        // clientBean is still null, the exception lands in the catch below, which shows the
        // failure toast.
        try {
            OkHttpUtils.postString().url(ApiUrls.baseUrl + ApiUrls.delClientPath)
                    .content(gson.toJson(new Model.DelClient(PreferenceStore.getToken(), clientBean.getName())))
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    DebugLog.error(e.getMessage());
                    ToastUtils.makeText(resources.getString(R.string.error_network_exception)).show();
                }

                @Override
                public void onResponse(String response, int id) {
                    BaseResponse baseResponse = new Gson().fromJson(response, BaseResponse.class);
                    // The code "000000" marks success: the client-changed broadcast goes out and
                    // the host activity closes. Any other code shows the server's message.
                    if ("000000".equals(baseResponse.getResponseNum())) {
                        ToastUtils.makeText("删除成功").show();
                        activity.sendBroadcast(new Intent("com.jalvotra.client"));
                        activity.finish();
                    } else {
                        ToastUtils.makeText("" + baseResponse.getResponseMsg()).show();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.makeText("删除失败").show();
        }
    }

    private void loadClientDetails() {
        // 请求客户详情接口
        OkHttpUtils
                .postString().url(ApiUrls.baseUrl + ApiUrls.selectClientByIdPath)
                .content(gson.toJson(new Model.ClientDetails(PreferenceStore.getToken(), clientId)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                DebugLog.error(e.getMessage());
                ToastUtils.makeText(resources.getString(R.string.error_network_exception)).show();
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onResponse(String response, int id) {
                try {
                    // A malformed body or a missing field throws into the catch below, which only
                    // prints the stack trace and leaves the screen as it was.
                    ClientDetailsBean clientDetailsBean = gson.fromJson(response, ClientDetailsBean.class);

                    // clientBean is replaced only after the response code is checked, so a failed
                    // response keeps the held client.
                    if (clientDetailsBean.getResponseNum().equals("000000")) {
                        clientBean = clientDetailsBean.getClient();
                        String name = clientBean.getName();
                        client_name.setText(name);
                        // Avatar letter: a name starting with a Chinese character shows its last
                        // character, and any other name shows its first, so "Tom" shows "T". An
                        // empty name throws on charAt and ends in the catch.
                        if (CharUtils.isChinese("" + name.charAt(0))) {
                            client_heard_text.setText("" + name.charAt(name.length() - 1));
                        } else {
                            client_heard_text.setText("" + name.charAt(0));
                        }
                        // The policy line is shown only when both count and amount are non-zero;
                        // otherwise its visibility is left as it was.
                        if (clientBean.getPolicyCount() != 0 && clientBean.getPolicyAmount() != 0) {
                            client_policy.setVisibility(View.VISIBLE);
                            client_policy.setText(resources.getString(R.string.client_details_policy, clientBean.getPolicyCount(),
                                    clientBean.getPolicyAmount()));
                        }

                        // 判断有无
                        String label = clientBean.getLabel();
                        // Clearing first makes a reload replace the labels rather than append to
                        // them.
                        labels.clear();
                        if (!StringUtils.isEmpty(label)) {
                            if (label.contains(",")) {
                                // A comma-separated value becomes one entry per part, so "A,B"
                                // gives two chips. String.split drops trailing empty parts, so
                                // "A,B," also gives two.
                                String[] splitLabel = label.split("[,]");
                                labels.addAll(Arrays.asList(splitLabel));
                            } else {
                                labels.add(label);
                            }
                        }
                        refreshLabels();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Rebuilds the chip area from labels: one read-only chip per entry, each of which enters
     * remove mode on a long press, then a final add chip.
     */
    private void refreshLabels() {
        mClientLabel.removeAllViews();
        for (int i = 0; i < labels.size(); i++) {
            FrameLayout frameLayout = (FrameLayout) inflater.inflate(R.layout.item_client_details_label,
                    mClientLabel, false);
            TextView labelTv = (TextView) frameLayout.findViewById(R.id.label_tv);
            labelTv.setText(labels.get(i));
            mClientLabel.addView(frameLayout);
            labelTv.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    showEditableLabels();
                    return true;
                }
            });
        }
        // The add chip is always added after the label chips, so chip i still matches labels index
        // i.
        FrameLayout frameLayout = (FrameLayout) inflater.inflate(R.layout.item_client_details_add_label,
                mClientLabel, false);
        mClientLabel.addView(frameLayout);

        frameLayout.findViewById(R.id.add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog's setMaxLength(8) limits the new label; on confirm the text joins
                // labels and saveLabels persists the whole list.
                new EditorDialogBuilder(activity)
                        .setTitle("请输入标签")
                        .setInputType(InputType.TYPE_CLASS_TEXT)
                        .setHint("最多输入8个字")
                        .setMaxLength(8)
                        .setCancel("取消", new EditorCancelListener() {
                            @Override
                            public void onCancel(EditorDialog dialog) {
                                dialog.dismiss();
                            }
                        })
                        .setOk("确定", new EditorConfirmListener() {
                            @Override
                            public void onConfirm(EditorDialog dialog, String content) {
                                dialog.dismiss();
                                // The label is appended before the request so saveLabels can send
                                // the full list, and can undo the add on failure by removing the
                                // last entry.
                                labels.add(content);
                                saveLabels();
                            }
                        }).build().show();
            }
        });

        // Posted so it runs after layout, when getHeight reflects the newly added chips.
        mClientLabel.post(new Runnable() {
            @Override
            public void run() {
                // 标签区域高度超过60dp时限制为60dp
                ViewGroup.LayoutParams layoutParams = mClientLabel.getLayoutParams();
                // Caps the chip area: a measured height above 60dp, e.g. 90dp, is set to exactly
                // 60dp. Otherwise the height goes back to WRAP_CONTENT so a shorter list can
                // shrink.
                layoutParams.height = (int) DensityUtil.px2dp(mClientLabel.getHeight()) > 60 ? DensityUtil.dp2px(60.0F) :
                        ViewGroup.LayoutParams.WRAP_CONTENT;
                mClientLabel.setLayoutParams(layoutParams);
            }
        });
    }

    /**
     * 保存标签
     */
    private void saveLabels() {
        // Joins labels with commas; ["A","B"] first becomes "A,B," and the trailing comma is then
        // trimmed to "A,B". It is only called right after an append, so size is at least 1 and a
        // single label is sent as is.
        int size = labels.size();
        String strLabel = "";
        if (size == 1) {
            // 直接添加label
            strLabel = labels.get(0);
        } else {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < size; i++) {
                sb.append(labels.get(i));
                sb.append(",");
            }
            strLabel = sb.toString();
            if (",".equals(strLabel.substring(strLabel.length() - 1))) {
                strLabel = strLabel.substring(0, strLabel.length() - 1);
            }

        }
        OkHttpUtils.postString().url(ApiUrls.baseUrl + ApiUrls.editClientPath)
                .content(gson.toJson(new Model.EditorClientLabel(
                        PreferenceStore.getToken(), clientId, strLabel)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                DebugLog.debug(e.getMessage());
                ToastUtils.makeText(resources.getString(R.string.error_network_exception)).show();
                // A failed request drops the label just appended, restoring the list as it was
                // before the add.
                labels.remove(labels.size() - 1);
                refreshLabels();
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    ToastUtils toastUtils;
                    // A success code keeps the new label and any other code drops it. Either way
                    // the chips are redrawn from labels.
                    BaseResponse baseResponse = new Gson().fromJson(response, BaseResponse.class);
                    String responseNum = baseResponse.getResponseNum();
                    if ("000000".equals(responseNum)) {
                        toastUtils = ToastUtils.makeText("添加成功");
                    } else {
                        labels.remove(labels.size() - 1);
                        toastUtils = ToastUtils.makeText("添加失败");
                    }
                    toastUtils.show();
                    refreshLabels();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Remove mode: rebuilds the chips with their remove icons visible and no add chip. Each icon's
     * listener captures its chip's index into labels.
     */
    private void showEditableLabels() {
        mClientLabel.removeAllViews();
        for (int i = 0; i < labels.size(); i++) {
            final int index = i;
            FrameLayout labelFrameLayout = (FrameLayout) inflater.inflate(R.layout.item_client_details_label, mClientLabel, false);
            ImageView remove = (ImageView) labelFrameLayout.findViewById(R.id.remove);
            remove.setVisibility(View.VISIBLE);
            TextView tv_label = (TextView) labelFrameLayout.findViewById(R.id.label_tv);
            tv_label.setText(labels.get(index));
            mClientLabel.addView(labelFrameLayout);

            remove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    removeLabel(index);
                }
            });
        }
    }

    /**
     * Works on a copy so labels changes only after the server accepts. The copy minus the chosen
     * entry is joined with commas, and removing the only label sends an empty string.
     */
    private void removeLabel(final int index) {
        List<String> strings = new ArrayList<>(labels);
        String strLabel = "";
        if (strings.size() > 0) {
            strings.remove(index);
            if (strings.size() > 0) {
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < strings.size(); i++) {
                    sb.append(strings.get(i));
                    sb.append(",");
                }
                strLabel = sb.toString();
                if (",".equals(strLabel.substring(strLabel.length() - 1))) {
                    strLabel = strLabel.substring(0, strLabel.length() - 1);
                }

            }
        }

        OkHttpUtils.postString().url(ApiUrls.baseUrl + ApiUrls.editClientPath)
                .content(gson.toJson(new Model.EditorClientLabel(
                        PreferenceStore.getToken(), clientId, strLabel)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                DebugLog.debug(e.getMessage());
                ToastUtils.makeText(resources.getString(R.string.error_network_exception)).show();
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    BaseResponse baseResponse = new Gson().fromJson(response, BaseResponse.class);
                    String responseNum = baseResponse.getResponseNum();
                    if ("000000".equals(responseNum)) {
                        ToastUtils.makeText("删除成功").show();
                        // Removes the chip, then the entry at the same index, then redraws in
                        // read-only mode. A failure leaves labels and the remove-mode chips
                        // untouched.
                        mClientLabel.removeViewAt(index);
                        labels.remove(index);
                        refreshLabels();
                    } else {
                        ToastUtils.makeText("删除失败").show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle bundle) {
        // 1000 is the request code used when opening the info screen. Nothing happens unless that
        // screen returned RESULT_OK with "update" set to true.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK && bundle != null) {
            if (!bundle.getBoolean("update")) {
                return;
            }
            loadClientDetails(); // 刷新客户姓名和分类信息
            // Sends the same "com.jalvotra.client" broadcast that a successful deletion sends.
            activity.sendBroadcast(new Intent("com.jalvotra.client"));
        }
    }

    @Override
    public void onTabSelected(XTabLayout.Tab tab) {
        // Passing false switches pages without the scroll animation.
        mViewPager.setCurrentItem(tab.getPosition(), false);
    }

    @Override
    public void onTabUnselected(XTabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(XTabLayout.Tab tab) {

    }

    @Override
    public boolean onBackPressed() {
        // Finishes the host activity before letting the base class handle back.
        activity.finish();
        return super.onBackPressed();
    }

    /**
     * Serves a fixed, pre-built list of page fragments, with each title taken from the same index.
     * getCount follows the fragment list, so titles must be at least as long.
     */
    class ClientDetailsPagerAdapter extends FragmentPagerAdapter {

        List<Fragment> fragments;
        private List<String> titles;

        ClientDetailsPagerAdapter(FragmentManager fm, List<Fragment> fragments,
                                  List<String> titles) {
            super(fm);
            this.fragments = fragments;
            this.titles = titles;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }
}
