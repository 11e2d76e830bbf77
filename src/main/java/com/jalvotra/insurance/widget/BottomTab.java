/*
 * Lays out a 24dp icon above a 12sp title, centred, built entirely in code.
 */
package com.jalvotra.insurance.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvotra.insurance.R;
import com.jalvotra.insurance.util.DensityUtil;

/**
 * One tab of the BottomBar: icon over title. The selected state reaches both children, so a
 * state-list icon and the title colour follow it.
 */
public class BottomTab extends LinearLayout {

    public BottomTab(Context context, @DrawableRes int icon, String title) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        ImageView iconIv = new ImageView(context);
        iconIv.setImageResource(icon);
        // 24dp is converted with the system density, e.g. 72px at density 3.
        int size = DensityUtil.dp2px(24);
        addView(iconIv, new LayoutParams(size, size));
        TextView titleTv = new TextView(context);
        titleTv.setText(title);
        // setTextSize without a unit is in sp.
        titleTv.setTextSize(12);
        // A ColorStateList uses the first entry that matches, so the selected state gets the app's
        // blue and the empty set catches every other state with gray #999999.
        titleTv.setTextColor(new ColorStateList(
                new int[][]{{android.R.attr.state_selected}, {}},
                new int[]{ContextCompat.getColor(context, R.color.blue), Color.parseColor("#999999")}));
        addView(titleTv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }
}
