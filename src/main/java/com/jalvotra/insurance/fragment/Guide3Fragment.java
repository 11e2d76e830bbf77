/*
 * Shows a four-page onboarding pager with a row of dot indicators and a jump button. initViews
 * attaches the pager adapter and builds four dots, then tracks the selected page in currentPage to
 * recolor them. A touch listener watches each gesture on the pager. On the last page, it treats a
 * leftward swipe of at least a fifth of the screen width as a tap on the jump button. The jump
 * button opens MainActivity, stores "is_show_guide" as true and finishes the hosting activity.
 */
package com.jalvotra.insurance.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalvotra.insurance.R;
import com.jalvotra.insurance.activities.MainActivity;
import com.jalvotra.insurance.base.BaseFragment;
import com.jalvotra.insurance.fragment.guide.GuidePage1Fragment;
import com.jalvotra.insurance.fragment.guide.GuidePage2Fragment;
import com.jalvotra.insurance.fragment.guide.GuidePage3Fragment;
import com.jalvotra.insurance.fragment.guide.GuidePage4Fragment;
import com.jalvotra.insurance.util.DisplayUtil;
import com.jalvotra.insurance.util.PreferenceStore;

/**
 * 引导页3fragment
 */

public class Guide3Fragment extends BaseFragment {
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.indicate_ll)
    LinearLayout mIndicateLl;
    @BindView(R.id.jump_btn)
    Button jumpBtn;

    /**
     * Index of the selected page, 0 to 3, set by onPageSelected. The touch listener compares it
     * with 3 to detect the last page.
     */
    private int currentPage;

    @Override
    protected void initData() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_guide3;
    }

    @Override
    protected void readArguments(Bundle arguments) {
    }

    @Override
    protected void initViews() {
        GuidePagerAdapter pagerAdapter = new GuidePagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        initIndicator();

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPage = position;
                updateIndicator();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Returns false so the pager still receives the touch and pages normally. Example: on a
        // 1080 px wide screen the threshold is 1080 / 5 = 216, so on page 3 a swipe from x=900 to
        // x=600 (300 px left) triggers the jump button. A rightward swipe gives a negative
        // difference and never does.
        mViewPager.setOnTouchListener(new View.OnTouchListener() {
            float downX, upX;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downX = event.getX();
                        break;
                    case MotionEvent.ACTION_UP:
                        upX = event.getX();
                        int screenWidth = DisplayUtil.getScreenWidth(activity);
                        if (currentPage == 3 && (downX - upX) >= (screenWidth / 5)) {
                            jumpBtn.callOnClick();
                        }
                        break;
                }
                return false;
            }
        });
    }

    //更新导航状态
    private void updateIndicator() {
        // Marks the dot whose index equals the pager's current item as selected and every other
        // dot as normal. This relies on initIndicator having added one ImageView per page.
        int count = mIndicateLl.getChildCount();
        int current = mViewPager.getCurrentItem();
        for (int i = 0; i < count; i++) {
            ImageView indicate = (ImageView) mIndicateLl.getChildAt(i);
            indicate.setImageResource(current == i ? R.drawable.ic_guid_point_sel : R.drawable.ic_guid_point_nor);
        }
    }

    private void initIndicator() {
        // Removing existing dots first keeps repeated calls from doubling the row. The four dots
        // match GuidePagerAdapter's count.
        mIndicateLl.removeAllViews();
        for (int i = 0; i < 4; i++) {
            ImageView point = new ImageView(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(10, 10, 10, 10);
            point.setLayoutParams(params);
            point.setImageResource(R.drawable.guide_point_default);
            mIndicateLl.addView(point);
        }
        // Replaces the default dot images right away, so page 0 shows as selected before any page
        // change.
        updateIndicator();
    }

    private class GuidePagerAdapter extends FragmentPagerAdapter {
        public GuidePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Builds a new fragment for positions 0 to 3. Other positions would return null, but
            // the count of 4 keeps the pager within that range.
            BaseFragment fragment = null;
            switch (position) {
                case 0:
                    fragment = new GuidePage1Fragment();
                    break;
                case 1:
                    fragment = new GuidePage2Fragment();
                    break;
                case 2:
                    fragment = new GuidePage3Fragment();
                    break;
                case 3:
                    fragment = new GuidePage4Fragment();
                    break;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return 4;
        }
    }

    @OnClick
    public void onClick(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.jump_btn:
                // Starts MainActivity, records the flag, then finishes the hosting activity so
                // that back does not return to the guide.
                intent = new Intent(activity, MainActivity.class);
                activity.startActivity(intent);
                PreferenceStore.setBoolean("is_show_guide", true);
                getActivity().finish();
                break;
        }
    }
}
