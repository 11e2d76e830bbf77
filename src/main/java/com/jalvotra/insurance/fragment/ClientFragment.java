/*
 * Shows the client screen: a DropDownMenu with three filter tabs, whose choice lists are built in
 * initViews, wraps a two-page ViewPager of child fragments. Picking an item in one tab's list does
 * several things: it resets the other two tabs to their first option, labels and checks the picked
 * tab, closes the menu, posts a NameCount event naming the filter and position, and switches the
 * pager to that filter's page. Toolbar taps arrive through onClick, and a NamedValue event with
 * text "create" opens client creation. Both of these send users with no stored token to
 * RegisterActivity instead. EventBus registration lasts from onResume to onPause, so events reach
 * this fragment only while it is resumed.
 */
package com.jalvotra.insurance.fragment;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalvotra.insurance.R;
import com.jalvotra.insurance.activities.RegisterActivity;
import com.jalvotra.insurance.adapter.GirdDropDownAdapter;
import com.jalvotra.insurance.aspect.CheckNetwork;
import com.jalvotra.insurance.base.BaseFragment;
import com.jalvotra.insurance.event.NameCount;
import com.jalvotra.insurance.event.NamedValue;
import com.jalvotra.insurance.fragment.client.ClientNearActivity;
import com.jalvotra.insurance.fragment.client.ClientSearchActivity;
import com.jalvotra.insurance.fragment.client.ClientStatusSelectFragment;
import com.jalvotra.insurance.fragment.client.ClientTypeSelectFragment;
import com.jalvotra.insurance.fragment.client.CreateClientFragment;
import com.jalvotra.insurance.util.PermissionUtils;
import com.jalvotra.insurance.util.PreferenceStore;
import com.jalvotra.insurance.util.StringUtils;
import com.jalvotra.insurance.widget.DropDownMenu;
import com.jalvotra.insurance.widget.ViewPagerSlide;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 客户Fragment
 */

public class ClientFragment extends BaseFragment implements ViewPager.OnPageChangeListener, View.OnClickListener {
    /**
     * Tab labels in index order 0, 1, 2. The reset methods restore these same texts by index, and
     * pageViews must be added in this order so that each tab drops down its own list.
     */
    private String[] tabTitles = {"客户", "跟进状态", "提醒"};

    @BindView(R.id.dropDownMenu)
    DropDownMenu mDropDownMenu;
    /**
     * Not bound through the view binding. initViews looks it up inside the inflated client_root
     * content view, so it stays null until initViews has run.
     */
    ViewPagerSlide viewPager;

    private List<View> pageViews = new ArrayList<>();

    /**
     * Option lists for tabs 0, 1 and 2. Position 0 of each is the option that the reset methods
     * select, and the click listeners index these arrays with the clicked row position to set the
     * tab label.
     */
    private String[] policyOptions = new String[]{"所有客户", "已签单", "未签单", "已设置提醒", "未设置提醒"};
    private String[] followOptions = new String[]{"所有状态", "开启面谈", "建议书"};
    private String[] remindOptions = new String[]{"所有提醒", "生日", "纪念日", "保单", "其他"};

    private GirdDropDownAdapter policyAdapter;
    private GirdDropDownAdapter followAdapter;
    private GirdDropDownAdapter remindAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_client;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void readArguments(Bundle arguments) {
    }

    /**
     * Always returns true, so the back press is consumed here. An open dropdown is closed first;
     * otherwise the activity's task is sent to the background rather than finished.
     */
    @Override
    public boolean onBackPressed() {
        if (mDropDownMenu.isMenuShowing()) {
            mDropDownMenu.closeMenu();
        } else {
            activity.moveTaskToBack(true);
        }
        return true;
    }

    @Override
    public void loadData() {
        super.loadData();
        showClientguide();
    }

    /**
     * 客户列表页的引导页
     */
    private void showClientguide() {
        // The filter guide is skipped while no token is stored. With setShowCounts(1) under the
        // "filter_client" label, the guide library shows it at most once.
        if (StringUtils.isEmpty(PreferenceStore.getToken()))
            return;
        com.app.hubert.guide.NewbieGuide.with(this).setLabel("filter_client")
                .setShowCounts(1)
                .addGuidePage(com.app.hubert.guide.model.GuidePage.newInstance()
                        .setEverywhereCancelable(true)
                        .setLayoutRes(R.layout.view_guide_filter_client))
                .show();
    }


    @Override
    protected void initViews() {
        // The three ListViews are created in the same order as tabTitles and handed to setup as
        // pageViews, so tab i drops down list i. Any exception during this setup is printed and
        // not rethrown.
        try {
            //初始化各部分内容的view
            //策略item选择
            ListView policyView = new ListView(activity);
            policyAdapter = new GirdDropDownAdapter(activity, Arrays.asList(policyOptions));
            policyView.setDividerHeight(0);
            policyView.setAdapter(policyAdapter);

            //跟进状态item选择
            ListView followView = new ListView(activity);
            followAdapter = new GirdDropDownAdapter(activity, Arrays.asList(followOptions));
            followView.setDividerHeight(0);
            followView.setAdapter(followAdapter);

            //提醒item选择
            ListView remindView = new ListView(activity);
            remindAdapter = new GirdDropDownAdapter(activity, Arrays.asList(remindOptions));
            remindView.setDividerHeight(0);
            remindView.setAdapter(remindAdapter);

            //init pageViews
            pageViews.add(policyView);
            pageViews.add(followView);
            pageViews.add(remindView);

            //init pageView items listener
            policyView.setOnItemClickListener(new PolicyRemindViewOnItemClick());
            followView.setOnItemClickListener(new ChooseViewOnItemClick());
            remindView.setOnItemClickListener(new TypeViewOnItemClick());

            //init contentView
            View contentView = LayoutInflater.from(activity).inflate(R.layout.client_root, null);
            // -1 is ViewGroup.LayoutParams.MATCH_PARENT, so the pager content fills both width and
            // height below the menu tabs.
            contentView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));

            mDropDownMenu.setup(Arrays.asList(tabTitles), pageViews, contentView);
            // Starts with the client tab, index 0, as the checked tab.
            mDropDownMenu.setChecked(0);

            //init viewPager
            viewPager = contentView.findViewById(R.id.client_root);
            viewPager.setSlide(false);

            // Page 0 is ClientStatusSelectFragment and page 1 is ClientTypeSelectFragment. The
            // item click listeners switch between these two indices.
            List fragments = new ArrayList<>();

            fragments.add(new ClientStatusSelectFragment());
            fragments.add(new ClientTypeSelectFragment());

            // Uses the child fragment manager, so the pages belong to this fragment rather than to
            // the activity.
            ClientPagerAdapter pagerAdapter = new ClientPagerAdapter(getChildFragmentManager(), fragments);

            viewPager.setAdapter(pagerAdapter);
            viewPager.addOnPageChangeListener(this);

            rootView.setFocusable(true);
            rootView.setFocusableInTouchMode(true);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Serves a fixed list of already created fragments by position, with the count taken from the
     * list size (two here).
     */
    class ClientPagerAdapter extends FragmentPagerAdapter {
        List<Fragment> fragments;

        public ClientPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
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

    /**
     * 策略菜单item选择监听
     */
    class PolicyRemindViewOnItemClick implements AdapterView.OnItemClickListener {
        @Override
        @CheckNetwork
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Resetting the other two tabs first keeps one filter active at a time. For example,
            // choosing "已签单" (position 1) resets the follow and reminder tabs to position 0,
            // labels tab 0 with policyOptions[1] and posts NameCount("policy", 1).
            resetFollowTab();
            resetRemindTab();
            policyAdapter.setSelectedPosition(position);
            mDropDownMenu.setChecked(0);
            mDropDownMenu.setTabText(policyOptions[position]);
            //点击后取消下拉
            mDropDownMenu.closeMenu();

            //类型改变刷新数据
            EventBus.getDefault().post(new NameCount("policy", position));
            // The client and follow-status filters both show page 0; the reminder filter uses page
            // 1.
            viewPager.setCurrentItem(0, false);
        }
    }

    /**
     * 刷新跟进状态筛选
     */
    private void resetFollowTab() {
        // Restores tab 1 to its first option and default label and clears its checked state. Index
        // 1 matches followOptions' place in pageViews.
        followAdapter.setSelectedPosition(0);
        mDropDownMenu.setTabTextAt(1, "跟进状态");
        mDropDownMenu.setUnChecked(1);
    }

    /**
     * 刷新提醒筛选
     */
    private void resetRemindTab() {
        remindAdapter.setSelectedPosition(0);
        mDropDownMenu.setTabTextAt(2, "提醒");
        mDropDownMenu.setUnChecked(2);
    }

    /**
     * 选择菜单item选择监听
     */
    class ChooseViewOnItemClick implements AdapterView.OnItemClickListener {
        @Override
        @CheckNetwork
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Mirrors the policy listener for tab 1: it resets the client and reminder tabs, shows
            // the chosen follow-status label, and posts NameCount with the key "choose".
            resetClientTab();
            resetRemindTab();
            followAdapter.setSelectedPosition(position);
            mDropDownMenu.setTabText(followOptions[position]);
            mDropDownMenu.setChecked(1);
            //点击后取消下拉
            mDropDownMenu.closeMenu();

            //类型改变刷新数据
            EventBus.getDefault().post(new NameCount("choose", position));
            viewPager.setCurrentItem(0, false);
        }
    }

    /**
     * 刷新客户筛选
     */
    private void resetClientTab() {
        // Returns tab 0 to its first option and default title and unchecks it.
        policyAdapter.setSelectedPosition(0);
        mDropDownMenu.setTabTextAt(0, "客户");
        mDropDownMenu.setUnChecked(0);
    }

    /**
     * 提醒菜单item选择监听
     */
    class TypeViewOnItemClick implements AdapterView.OnItemClickListener {
        @Override
        @CheckNetwork
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Resets tabs 0 and 1, labels and checks tab 2, and posts NameCount with the key
            // "type". Unlike the other two listeners, it switches the pager to page 1.
            resetClientTab();
            resetFollowTab();
            remindAdapter.setSelectedPosition(position);
            mDropDownMenu.setTabText(remindOptions[position]);
            mDropDownMenu.setChecked(2);
            //点击后取消下拉
            mDropDownMenu.closeMenu();

            //类型改变刷新数据
            EventBus.getDefault().post(new NameCount("type", position));
            viewPager.setCurrentItem(1, false);
        }
    }

    @Override
    @OnClick
    @CheckNetwork
    public void onClick(View v) {
        // Handles the add, nearby and search views wired in the view binding. With no stored
        // token, each path opens RegisterActivity. With a token, add asks the parent HomeFragment
        // to show CreateClientFragment, search opens ClientSearchActivity, and nearby first
        // requests fine and coarse location.
        Intent intent = null;
        switch (v.getId()) {
            case R.id.add_client:
                if (StringUtils.isEmpty(PreferenceStore.getToken())) {
                    intent = new Intent(activity, RegisterActivity.class);
                } else {
                    // The cast expects this fragment to sit inside a HomeFragment. Its
                    // startFragment shows the creation screen, so the method returns without
                    // starting an Intent.
                    assert getParentFragment() != null;
                    ((HomeFragment) getParentFragment()).startFragment(new CreateClientFragment());
                    return;
                }
                break;
            case R.id.near:
                // Request code 1. The activity to start is chosen only after permission is
                // granted, and a denial sends the user to the app's settings screen.
                PermissionUtils.requestPermissions(this, 1, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, new PermissionUtils.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        Intent intent = null;
                        if (StringUtils.isEmpty(PreferenceStore.getToken())) {
                            intent = new Intent(activity, RegisterActivity.class);
                        } else {
                            intent = new Intent(activity, ClientNearActivity.class);
                        }
                        startActivity(intent);
                    }

                    @Override
                    public void onDenied() {
                        PermissionUtils.openAppSettings(activity);
                    }
                });
                // Returns because the callback starts its own activity; falling through would pass
                // a null intent to startActivity.
                return;
            case R.id.search:
                if (StringUtils.isEmpty(PreferenceStore.getToken())) {
                    intent = new Intent(activity, RegisterActivity.class);
                } else {
                    intent = new Intent(activity, ClientSearchActivity.class);
                }
                break;
            // Any other view id starts nothing.
            default:
                return;
        }
        startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void createClient(NamedValue namedValue) {
        // Delivered on the main thread. Only a NamedValue whose text is "create" is acted on, and
        // it follows the same token check and HomeFragment route as the add button.
        if (!"create".equals(namedValue.text))
            return;
        Intent intent = null;
        if (StringUtils.isEmpty(PreferenceStore.getToken())) {
            intent = new Intent(activity, RegisterActivity.class);
            startActivity(intent);
        } else {
            assert getParentFragment() != null;
            ((HomeFragment) getParentFragment()).startFragment(new CreateClientFragment());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering here pairs with registering in onResume, so the subscriber is never
        // registered twice and receives no events while paused.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
