/*
 * Stand-in for com.androidkun.xtablayout.XTabLayout (AndroidKun XTabLayout), which no registry here
 * serves: a row of tabs made from a ViewPager's page titles, the selected one coloured and
 * underlined. A tap selects the tab and its page; a page change selects its tab. Only the members
 * the app calls.
 */
package com.androidkun.xtablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the selected index in selected, -1 until setupWithViewPager picks the pager's current
 * page. selectTab is the one path that changes it: it recolours the titles, moves the pager and
 * calls the listener. dispatchDraw reads selected to underline that tab. The page listener skips
 * the position already selected, so setCurrentItem does not come back as a reselect.
 */
public class XTabLayout extends LinearLayout {

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    public static final class Tab {
        private final int position;

        Tab(int position) {
            this.position = position;
        }

        public int getPosition() {
            return position;
        }
    }

    private static final int SELECTED_COLOR = 0xFF2196F3;

    private final List<Tab> tabs = new ArrayList<>();
    private final Paint indicator = new Paint();
    private ViewPager viewPager;
    private OnTabSelectedListener listener;
    private int selected = -1;

    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        indicator.setColor(SELECTED_COLOR);
    }

    public void setupWithViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        removeAllViews();
        tabs.clear();
        selected = -1;
        PagerAdapter adapter = viewPager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            final Tab tab = new Tab(i);
            tabs.add(tab);
            TextView view = new TextView(getContext());
            view.setText(adapter.getPageTitle(i));
            view.setGravity(Gravity.CENTER);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTab(tab);
                }
            });
            addView(view, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (position != selected && position < tabs.size()) {
                    selectTab(tabs.get(position));
                }
            }
        });
        if (count > 0) {
            selectTab(tabs.get(viewPager.getCurrentItem()));
        }
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    private void selectTab(Tab tab) {
        if (tab.getPosition() == selected) {
            if (listener != null) {
                listener.onTabReselected(tab);
            }
            return;
        }
        if (selected >= 0 && listener != null) {
            listener.onTabUnselected(tabs.get(selected));
        }
        selected = tab.getPosition();
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i == selected ? SELECTED_COLOR : 0xFF666666);
        }
        invalidate();
        viewPager.setCurrentItem(selected);
        if (listener != null) {
            listener.onTabSelected(tab);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (selected >= 0 && selected < getChildCount()) {
            View tab = getChildAt(selected);
            float height = 2 * getResources().getDisplayMetrics().density;
            canvas.drawRect(tab.getLeft(), getHeight() - height, tab.getRight(), getHeight(), indicator);
        }
    }
}
