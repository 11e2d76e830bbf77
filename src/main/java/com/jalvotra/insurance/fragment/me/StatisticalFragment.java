/*
 * Hosts a two-page statistics screen: a segment control switches a pager between a personal page
 * and a team page, and a month label opens a popup listing this year's months up to the current
 * one. Each tab remembers its own chosen month, and tabIndex decides which month the label shows
 * and which one a pick updates. Picking a month closes the popup, rewrites the label and posts an
 * IntPair of the zero-based month and the tab number over EventBus. The child pages filter that
 * event by tab number and reload. The user read from the arguments is handed on only to the team
 * page.
 */
package com.jalvotra.insurance.fragment.me;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalvotra.insurance.R;
import com.jalvotra.insurance.base.BaseFragment;
import com.jalvotra.insurance.bean.UserBean;
import com.jalvotra.insurance.event.IntPair;
import com.jalvotra.insurance.util.DensityUtil;
import com.jalvotra.insurance.widget.SegmentControl;
import com.jalvotra.insurance.widget.ViewPagerSlide;
import com.zyyoona7.popup.EasyPopup;

import org.greenrobot.eventbus.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class StatisticalFragment extends BaseFragment implements View.OnClickListener, PopupWindow.OnDismissListener, SegmentControl.OnSegmentChangedListener {
    @BindView(R.id.select_month)
    TextView mSelectMonth;
    @BindView(R.id.view_pager)
    ViewPagerSlide mViewPagerSlide;
    @BindView(R.id.segment)
    SegmentControl mSegmentTab;

    private EasyPopup popup;
    private SimpleDateFormat monthFormat = new SimpleDateFormat("M月");
    /**
     * Chosen month of the person tab, one-based (1 is January). It starts at the current month in
     * initData and changes only through the month popup.
     */
    private int personMonth;
    /**
     * Same as personMonth but for the team tab, so switching tabs brings back each tab's own
     * choice.
     */
    private int teamMonth;
    /**
     * Read from the "user" argument and passed on unchanged to the team page in setupPager.
     */
    private UserBean user;

    // 1 = person tab, 2 = team tab
    private int tabIndex = 1;

    /**
     * Shared by every month row in the popup, whose tag holds its zero-based month. Example: on
     * the person tab, tapping the row tagged 2 sets personMonth to 3, shows "3月" and posts
     * IntPair(2, 1).
     */
    private View.OnClickListener monthClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            popup.dismiss();

            int monthIndex = (int) v.getTag();
            if (tabIndex == 1) {
                personMonth = monthIndex + 1;
            } else if (tabIndex == 2) {
                teamMonth = monthIndex + 1;
            }
            updateMonthText();
            // The event carries the zero-based month, not the one-based stored value, plus the tab
            // number the child pages filter on. Only pages registered with EventBus at this moment
            // receive it.
            EventBus.getDefault().post(new IntPair(monthIndex, tabIndex));
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_statistical;
    }

    @Override
    protected void readArguments(Bundle arguments) {
        user = (UserBean) arguments.getSerializable("user");
    }

    @Override
    protected void initViews() {
        mSegmentTab.setOnSegmentChangedListener(this);
    }

    @Override
    protected void initData() {
        mSelectMonth.setVisibility(View.VISIBLE);

        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based, so one is added to match the one-based numbers shown in
        // the label.
        personMonth = calendar.get(Calendar.MONTH) + 1;
        teamMonth = calendar.get(Calendar.MONTH) + 1;

        // The popup has to exist before the label can open it. The label is written only after
        // both months are set.
        initPopup();
        updateMonthText();
    }

    @Override
    public void onSegmentChanged(int index) {
        // Switches pages without animation. Segment index 0 is the person page and 1 the team
        // page, matching the list order built in setupPager.
        mViewPagerSlide.setCurrentItem(index, false);
        // Any index other than 0 maps to tab 2, and the label then shows that tab's remembered
        // month.
        tabIndex = index == 0 ? 1 : 2;
        updateMonthText();
    }

    private void initPopup() {
        popup = EasyPopup.create()
                .setContext(activity)
                .setContentView(R.layout.statistical_popup_window_layout)
                .setOnViewListener(new EasyPopup.OnViewListener() {
                    @Override
                    public void initViews(View view, EasyPopup popup) {
                        LinearLayout layout = (LinearLayout) view.findViewById(R.id.content_ll);
                        fillMonths(layout);
                    }
                })
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .setDimValue(0.2f)
                .setDimColor(Color.parseColor("#000000"))
                .apply();
    }

    /**
     * Adds one row per month from January to the current month. In May, when Calendar.MONTH is 4,
     * the loop makes five rows tagged 0 to 4, so later months can't be picked.
     */
    private void fillMonths(LinearLayout layout) {
        Calendar calendar = Calendar.getInstance();
        int currentMonth = calendar.get(Calendar.MONTH);

        for (int i = 0; i <= currentMonth; i++) {
            TextView textView = new TextView(activity);
            textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(40)));
            textView.setOnClickListener(monthClickListener);
            textView.setText(String.format("%d月", i + 1));
            textView.setTag(i);
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(16);
            textView.setTextColor(Color.parseColor("#444444"));

            layout.addView(textView);
        }
    }

    @Override
    public void setupPager(Bundle savedInstanceState) {
        super.setupPager(savedInstanceState);

        // Page order fixes the mapping used elsewhere: position 0 is the person page (tab 1) and
        // position 1 the team page (tab 2). Only the team page gets the user, under the same
        // "user" key it reads back.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new StatisticalPersonFragment());
        StatisticalTeamFragment teamFragment = new StatisticalTeamFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable("user", user);
        teamFragment.setArguments(arguments);
        fragments.add(teamFragment);

        TabPagerAdapter pagerAdapter = new TabPagerAdapter(getChildFragmentManager(), fragments);
        mViewPagerSlide.setAdapter(pagerAdapter);
        mViewPagerSlide.setCurrentItem(0, false);
        // With two pages, a limit of one keeps the other page alive while either is shown.
        mViewPagerSlide.setOffscreenPageLimit(1);

        mSegmentTab.setViewPager(mViewPagerSlide);
        mSegmentTab.setSelectedIndex(0);
        mSegmentTab.setGradient(true);
    }

    private void updateMonthText() {
        if (tabIndex == 1) {
            mSelectMonth.setText(String.format("%d月", personMonth));
        } else if (tabIndex == 2) {
            mSelectMonth.setText(String.format("%d月", teamMonth));
        }
    }

    @Override
    @OnClick({R.id.back, R.id.select_month})
    public void onClick(View v) {
        int vId = v.getId();

        switch (vId) {
            case R.id.back:
                goBack();
                break;
            case R.id.select_month:
                try {
                    // Opens the month list below the label, shifted 80 px left and 20 px up. Any
                    // exception from showing it is printed and the click is dropped.
                    popup.showAsDropDown(mSelectMonth, -80, -20);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onDismiss() {
        // Restores full window opacity and clears the dim flag, undoing a dimmed background on the
        // activity window.
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = 1.0f;
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(params);
    }

    /**
     * Serves the pre-built page list by position; getCount is the list size, two here.
     */
    private class TabPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragments;

        TabPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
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
}
