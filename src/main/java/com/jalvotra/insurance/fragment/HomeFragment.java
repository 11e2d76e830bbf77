/*
 * Hosts the four main pages (work, schedule, client, me) in a pager that a custom bottom bar
 * drives, and lets other pages switch tabs by posting Counter events. initViews builds the pages
 * and the tabs in matching order, and a tab selection sets the pager item from the tab's position.
 * Between onViewCreated and onDestroyView the fragment is registered on the default EventBus,
 * where onShotcutEvent turns a counter value into a tab click. startFragment lets a child page
 * open a fragment through this one.
 */
package com.jalvotra.insurance.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;

import butterknife.BindView;

import com.jalvotra.insurance.R;
import com.jalvotra.insurance.base.BaseFragment;
import com.jalvotra.insurance.event.Counter;
import com.jalvotra.insurance.util.PreferenceStore;
import com.jalvotra.insurance.widget.BottomBar;
import com.jalvotra.insurance.widget.BottomTab;
import com.jalvotra.insurance.widget.ViewPagerSlide;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseFragment {
    @BindView(R.id.bottom_bar)
    BottomBar bottomBar;
    @BindView(R.id.home_view_pager)
    ViewPagerSlide mViewPager;
    BottomTab workTab,scheduleTab,clientTab,meTab;
    private BaseFragment[] fragments = new BaseFragment[3];
    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void readArguments(Bundle arguments) {

    }

    @Override
    protected void initViews() {
        mViewPager.setSlide(false);
        // The order here fixes the pager indices: 0 work, 1 schedule, 2 client, 3 me. The tabs
        // below are added in the same order, so a tab position is used directly as an item index.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new WorkFragment());
        fragments.add(ScheduleFragment.newInstance());
        fragments.add(new ClientFragment());
        fragments.add(new MeFragment());
        // The child fragment manager keeps the pages nested under this fragment, and the adapter
        // only hands back the instances built above.
        HomePagerAdapter homePagerAdapter = new HomePagerAdapter(getChildFragmentManager(), fragments);
        mViewPager.setAdapter(homePagerAdapter);
        workTab = new BottomTab(activity, R.drawable.btn_work, "工作");
        scheduleTab = new BottomTab(activity, R.drawable.btn_schedule, "日程");
        clientTab = new BottomTab(activity, R.drawable.btn_client, "客户");
        meTab = new BottomTab(activity, R.drawable.btn_me, "我的");
        bottomBar.addTab(workTab).addTab(scheduleTab).addTab(clientTab).addTab(meTab);
        bottomBar.setOnTabSelectedListener(new BottomBar.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(int position) {
                    }

            @Override
            public void onTabSelected(int position, int prePosition) {
                // Passing false switches the page without the smooth-scroll animation.
                mViewPager.setCurrentItem(position, false);
            }

            @Override
            public void onTabReselected(int position) {

            }
        });
    }
    /**
     * FragmentPagerAdapter calls getItem only when the page for a position is not yet held by the
     * fragment manager. This adapter returns the prebuilt instance from the list rather than
     * creating one.
     */
    class HomePagerAdapter extends FragmentPagerAdapter{
        List<Fragment> fragments;
        HomePagerAdapter(FragmentManager fm, List<Fragment> fragmentList) {
            super(fm);
            this.fragments = fragmentList;
        }

        @Override
        public Fragment getItem(int position) {
            return  fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This is paired with the register call in onViewCreated, so each new view registers
        // exactly once. EventBus rejects a second registration of the same subscriber.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShotcutEvent(Counter counter){
        BottomTab tab = null;
        switch (counter.getValue()){
            case 1:
                tab = scheduleTab;
                break;
            case 2:
                tab = clientTab;
                break;
            case 3:
                tab = meTab;
                break;
            case 4:
                PreferenceStore.setBoolean("work_to_creates_chedule",true);
                tab = scheduleTab;
                break;
            default:
                return;
        }
        // Uses the tab view's click handling instead of moving the pager directly, so the change
        // goes through whatever the bottom bar does on a tab click.
        tab.callOnClick();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EventBus.getDefault().register(this);
    }


    public void startFragment(SupportFragment fragment) {
        // WorkFragment reaches this method through getParentFragment to open
        // ScheduleMessageFragment.
        start((ISupportFragment)fragment);

    }
}
