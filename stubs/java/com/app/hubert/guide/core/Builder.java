/*
 * Stand-in for com.app.hubert.guide.core.Builder (huburt-Hu NewbieGuide), which no registry here
 * serves. show() lays the pages, one at a time, over the activity's content on a dark veil; a tap
 * goes to the next page and the last one removes the guide. SharedPreferences count per label how
 * often it was shown, and it is not shown once the count reaches setShowCounts. Only the members the
 * app calls.
 */
package com.app.hubert.guide.core;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;

import java.util.ArrayList;
import java.util.List;

public class Builder {

    private final Activity activity;
    private final Fragment fragment;
    private String label;
    private int showCounts = 1;
    private final List<GuidePage> pages = new ArrayList<>();

    public Builder(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    /** The guide's name, which its show count is kept under. */
    public Builder setLabel(String label) {
        this.label = label;
        return this;
    }

    public Builder setShowCounts(int showCounts) {
        this.showCounts = showCounts;
        return this;
    }

    public Builder addGuidePage(GuidePage page) {
        pages.add(page);
        return this;
    }

    public void show() {
        Activity host = fragment != null ? fragment.getActivity() : activity;
        if (host == null || pages.isEmpty()) {
            return;
        }
        ViewGroup content = (ViewGroup) host.findViewById(android.R.id.content);
        String tag = "NewbieGuide:" + label;
        if (content.findViewWithTag(tag) != null) {
            return;
        }
        SharedPreferences preferences = host.getSharedPreferences("NewbieGuide", Context.MODE_PRIVATE);
        int shown = preferences.getInt(label, 0);
        if (shown >= showCounts) {
            return;
        }
        preferences.edit().putInt(label, shown + 1).apply();
        FrameLayout overlay = new FrameLayout(host);
        overlay.setTag(tag);
        overlay.setBackgroundColor(0xB3000000);
        // clickable, so the screen under the guide takes no touch
        overlay.setClickable(true);
        content.addView(overlay, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        showPage(content, overlay, 0);
    }

    private void showPage(final ViewGroup content, final FrameLayout overlay, final int index) {
        if (index >= pages.size()) {
            content.removeView(overlay);
            return;
        }
        GuidePage page = pages.get(index);
        overlay.removeAllViews();
        LayoutInflater.from(overlay.getContext()).inflate(page.getLayoutRes(), overlay, true);
        View.OnClickListener next = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPage(content, overlay, index + 1);
            }
        };
        overlay.setOnClickListener(page.isEverywhereCancelable() ? next : null);
        for (int id : page.getClickToDismissIds()) {
            View view = overlay.findViewById(id);
            if (view != null) {
                view.setOnClickListener(next);
            }
        }
    }
}
