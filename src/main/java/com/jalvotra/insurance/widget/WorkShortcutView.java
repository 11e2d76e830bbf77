/*
 * Builds, in code, a vertical centered stack of a 40 dp square icon above a 13 sp title, with 6 dp
 * of space between them. Both views are exposed through getters so callers fill in the image and
 * text.
 */
package com.jalvotra.insurance.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvotra.insurance.R;
import com.jalvotra.insurance.util.DensityUtil;

/**
 * Shortcut tile of the work tab: an icon above a title. Both are set from code.
 */
public class WorkShortcutView extends LinearLayout {
    private ImageView logoIv;
    private TextView titleTv;

    public WorkShortcutView(Context context) {
        this(context, null);
    }

    public WorkShortcutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        logoIv = new ImageView(context);
        // The icon gets a fixed size regardless of the image that is set later.
        addView(logoIv, new LayoutParams(DensityUtil.dp2px(40), DensityUtil.dp2px(40)));
        titleTv = new TextView(context);
        titleTv.setTextSize(13);
        titleTv.setTextColor(getResources().getColor(R.color.work_text));
        titleTv.setPadding(0, DensityUtil.dp2px(6), 0, 0);
        titleTv.setGravity(Gravity.CENTER_HORIZONTAL);
        addView(titleTv);
    }

    public ImageView getLogoIv() {
        return logoIv;
    }

    public TextView getTitleTv() {
        return titleTv;
    }
}
