package com.jalvotra.insurance.res;

import com.jalvotra.insurance.R;

/**
 * The attribute ids DropDownMenu reads, in the order of the indices it passes to the TypedArray
 * (declared in res/values/work_attrs.xml).
 */
public final class DropDownMenuStyles {
    public static final int[] DropDownMenu = R.styleable.DropDownMenu;
}
