/*
 * Builds, in code, a vertical centered stack of a 32 dp square icon, a bold number and a smaller
 * title. It hands the three views out through getters so callers set the image and texts
 * themselves.
 */
package com.jalvotra.insurance.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvotra.insurance.R;
import com.jalvotra.insurance.util.DensityUtil;

/**
 * Counter tile of the work bulletin and the statistics page: an icon, the number, then its title.
 * All three are set from code.
 */
public class WorkBulletinView extends LinearLayout {
    private ImageView logoIv;
    private TextView numberTv;
    private TextView titleTv;

    public WorkBulletinView(Context context) {
        this(context, null);
    }

    public WorkBulletinView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        logoIv = new ImageView(context);
        addView(logoIv, new LayoutParams(DensityUtil.dp2px(32), DensityUtil.dp2px(32)));
        numberTv = new TextView(context);
        // setTextSize takes sp here, so the number is 18 sp and the title 12 sp. The 4 dp top
        // padding separates the number from the icon.
        numberTv.setTextSize(18);
        numberTv.setTypeface(Typeface.DEFAULT_BOLD);
        numberTv.setTextColor(getResources().getColor(R.color.work_text));
        numberTv.setPadding(0, DensityUtil.dp2px(4), 0, 0);
        numberTv.setGravity(Gravity.CENTER_HORIZONTAL);
        addView(numberTv);
        titleTv = new TextView(context);
        titleTv.setTextSize(12);
        titleTv.setTextColor(getResources().getColor(R.color.work_text_light));
        titleTv.setGravity(Gravity.CENTER_HORIZONTAL);
        addView(titleTv);
    }

    public ImageView getLogoIv() {
        return logoIv;
    }

    public TextView getTitleTv() {
        return titleTv;
    }

    public TextView getNumberTv() {
        return numberTv;
    }
}
