/*
 * Keeps one selected position among tabs added in order and reports changes to one listener. Each
 * tab's click handler captures its index, and select updates the two affected tabs before calling
 * the listener.
 */
package com.jalvotra.insurance.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Row of BottomTabs of equal width. The first tab added starts selected; a tap (or callOnClick)
 * on a tab selects it and tells the listener.
 */
public class BottomBar extends LinearLayout {
    private final List<BottomTab> tabs = new ArrayList<>();
    /**
     * Starts at 0, so the first tab added is selected; tabs added after a change start unselected.
     */
    private int currentPosition;
    private OnTabSelectedListener listener;

    public BottomBar(Context context) {
        this(context, null);
    }

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public BottomBar addTab(BottomTab tab) {
        final int position = tabs.size();
        tabs.add(tab);
        // Width 0 with weight 1 splits the bar evenly, e.g. four tabs each get a quarter.
        addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        tab.setSelected(position == currentPosition);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is final and captured per tab, so each handler selects its own index.
                select(position);
            }
        });
        return this;
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    private void select(int position) {
        int prePosition = currentPosition;
        // Tapping the current tab only reports a reselect; no state changes.
        if (position == prePosition) {
            if (listener != null) {
                listener.onTabReselected(position);
            }
            return;
        }
        currentPosition = position;
        // The old tab is cleared before the new one is set, so one tab is selected at a time.
        tabs.get(prePosition).setSelected(false);
        tabs.get(position).setSelected(true);
        if (listener != null) {
            // The listener gets onTabSelected before onTabUnselected for the previous tab.
            listener.onTabSelected(position, prePosition);
            listener.onTabUnselected(prePosition);
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(int position, int prePosition);

        void onTabUnselected(int position);

        void onTabReselected(int position);
    }
}
