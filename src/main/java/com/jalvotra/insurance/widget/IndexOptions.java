package com.jalvotra.insurance.widget;

import android.graphics.Color;

import com.jalvotra.insurance.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

class IndexOptions {
    /**
     * The text sizes of the bottom dialog's title and of its options and cancel button. Both are
     * converted from 6 dp once, when the class loads.
     */
    public static final int titleTextSize = DensityUtil.dpToPx(6);
    public static final int itemTextSize = DensityUtil.dpToPx(6);

    /**
     * Defaults are an empty title, blue and no items.
     */
    public String title = "";
    public int color = Color.BLUE;
    public List<SelectItem> items = new ArrayList<>();
    public IosBottomDialog.DismissCallback listener;

}
