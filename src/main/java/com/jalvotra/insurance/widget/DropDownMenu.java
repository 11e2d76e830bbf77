/*
 * Builds a vertical layout of a tab bar, a thin underline and a content area, where tapping a tab
 * drops its popup panel over the content behind a dimming mask. setup must run before any tab is
 * used: it adds the tabs, stacks the content view, the mask and a popup container in the content
 * area, and adds one popup per tab. Tabs sit at even child indexes of the tab bar and dividers at
 * odd ones, so tab position p is tab-bar child 2p and popup p. currentTab marks the open tab, and
 * checkedTab marks a tab whose checked look closeMenu restores.
 */
package com.jalvotra.insurance.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvotra.insurance.R;
import com.jalvotra.insurance.res.DropDownMenuStyles;
import com.jalvotra.insurance.util.DisplayUtil;

import java.util.List;

public class DropDownMenu extends LinearLayout {

    /**
     * Tab-bar child index of the open tab, or -1 while no popup is shown; when set it is always
     * even.
     */
    private int currentTab = -1;
    private int dividerColor = 0xFFCCCCCC;
    private int selectedTextColor = 0xFF890C85;
    private int unselectedTextColor = 0xFF111111;
    private int maskColor = 0x88888888;
    private int tabTextSize = 14;
    /**
     * Fraction of the screen height given to the popup container in setup.
     */
    private float popupHeightRatio = 0.5f;
    private LinearLayout tabBar;
    /**
     * Tab-bar child index, not tab position, of the tab marked by setChecked, or -1 when none is
     * marked.
     */
    private int checkedTab = -1;
    private int checkedIconRes;
    private int activeIconRes;
    private int normalIconRes;
    private FrameLayout popupContainer;
    private View maskView;
    private FrameLayout contentContainer;


    public DropDownMenu(Context context) {
        this(context, null);
    }

    public DropDownMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DropDownMenu(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        setOrientation(VERTICAL);

        // Attributes are read by fixed index into the style array, and each field keeps its
        // default when its attribute is absent.
        TypedArray a = context.obtainStyledAttributes(attrs, DropDownMenuStyles.DropDownMenu);
        int underlineColor = a.getColor(10, 0xFFCCCCCC);
        dividerColor = a.getColor(0, dividerColor);
        selectedTextColor = a.getColor(8, selectedTextColor);
        unselectedTextColor = a.getColor(9, unselectedTextColor);
        int tabBackgroundColor = a.getColor(2, 0xffffffff);
        maskColor = a.getColor(1, maskColor);
        // After this the size is in pixels, and the default of 14 is taken as raw pixels too;
        // addTab applies it with COMPLEX_UNIT_PX.
        tabTextSize = a.getDimensionPixelSize(6, tabTextSize);
        checkedIconRes = a.getResourceId(4, checkedIconRes);
        activeIconRes = a.getResourceId(5, activeIconRes);
        normalIconRes = a.getResourceId(7, normalIconRes);
        popupHeightRatio = a.getFloat(3, popupHeightRatio);
        a.recycle();

        // tab
        tabBar = new LinearLayout(context);
        LayoutParams tabBarParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        tabBar.setOrientation(HORIZONTAL);
        tabBar.setBackgroundColor(tabBackgroundColor);
        tabBar.setLayoutParams(tabBarParams);
        // Child order is fixed: tab bar at 0, underline at 1 and content area at 2.
        addView(tabBar, 0);

        // divider
        View view = new View(getContext());
        view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, dp2px(0.5f)));
        view.setBackgroundColor(underlineColor);
        addView(view, 1);

        // content
        contentContainer = new FrameLayout(context);
        contentContainer.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        addView(contentContainer, 2);
    }

    /**
     * Only even children are visited, so dividers are skipped. The tapped tab toggles: if it is
     * already open the menu closes, otherwise it is shown selected and its popup appears. Every
     * other tab is reset and its popup hidden, so with three tabs, tapping child 2 shows popup 1
     * and hides popups 0 and 2.
     */
    private void switchMenu(View target) {
        for (int i = 0; i < tabBar.getChildCount(); i += 2) {
            if (target == tabBar.getChildAt(i)) {
                if (currentTab == i) {
                    closeMenu();
                } else {
                    // The container and mask animate in only when opening from the closed state,
                    // so moving from one tab to another swaps panels without replaying the
                    // entrance.
                    if (currentTab == -1) {
                        popupContainer.setVisibility(VISIBLE);
                        popupContainer.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_menu_in));
                        maskView.setVisibility(VISIBLE);
                        maskView.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_mask_in));
                    }

                    // Child index i maps to popup i / 2, so child 4 opens popup 2.
                    popupContainer.getChildAt(i / 2).setVisibility(VISIBLE);
                    currentTab = i;

                    ((TextView) tabBar.getChildAt(i)).setTextColor(selectedTextColor);
                    ((TextView) tabBar.getChildAt(i)).setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(activeIconRes), null);
                }
            } else {
                ((TextView) tabBar.getChildAt(i)).setTextColor(unselectedTextColor);
                ((TextView) tabBar.getChildAt(i)).setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(normalIconRes), null);
                // Other tabs lose the selected look here, a checked one included; closeMenu brings
                // back the checked look once the menu closes.
                popupContainer.getChildAt(i / 2).setVisibility(GONE);
            }
        }
    }

    /**
     * Adds tab i as an equal-weight cell (width 0, weight 1) and, unless it is the last, a divider
     * after it. Calling this for each index in order gives the tab/divider alternation that the
     * even-index math relies on.
     */
    private void addTab(List<String> tabTexts, int i) {
        CenterTextView tab = new CenterTextView(getContext());

        tab.setSingleLine();
        tab.setEllipsize(TextUtils.TruncateAt.END);
        tab.setGravity(Gravity.CENTER);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, tabTextSize);
        tab.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0f));
        tab.setTextColor(unselectedTextColor);
        tab.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(normalIconRes), null);
        tab.setText(tabTexts.get(i));
        tab.setPadding(dp2px(5), dp2px(12), dp2px(5), dp2px(12));
        // Raw pixels, not dp.
        tab.setCompoundDrawablePadding(20);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                switchMenu(tab);
            }
        });
        tabBar.addView(tab);
        //如果不是最后一个，添加间隔线
        if (i < tabTexts.size() - 1) {
            View view = new View(getContext());
            // Each divider is 0.5 dp wide and 60 raw pixels high, centred in the bar.
            LayoutParams lp = new LayoutParams(dp2px(0.5f), 60);
            lp.gravity = Gravity.CENTER;
            view.setLayoutParams(lp);
            view.setBackgroundColor(dividerColor);
            tabBar.addView(view);
        }
    }

    /**
     * 选中
     */
    public void setChecked(int pos) {
        // pos is a tab position, and a negative pos does nothing. Position 1 becomes child 2, and
        // that child index is what checkedTab stores.
        if (pos >= 0) {
            int position = pos * 2;
            checkedTab = position;
            ((TextView) tabBar.getChildAt(position)).setTextColor(selectedTextColor);
            ((TextView) tabBar.getChildAt(position)).setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(checkedIconRes), null);
        }
    }

    /**
     * 设置所有tab是否可以点击
     */
    public void setTabClickable(boolean canClick) {
        for (int i = 0; i < tabBar.getChildCount(); i += 2) {
            tabBar.getChildAt(i).setClickable(canClick);
        }
    }

    /**
     * 设置当前的字符
     *
     * @param tab 文字
     */
    public void setTabText(String tab) {
        // Renames the open tab, and does nothing while the menu is closed.
        if (currentTab != -1) {
            ((TextView) tabBar.getChildAt(currentTab)).setText(tab);
        }
    }

    /**
     * 设置非选中
     */
    public void setUnChecked(int pos) {
        int position = pos * 2;
        // checkedTab is cleared only when it names this tab, so unchecking a different tab keeps
        // the current check.
        if (checkedTab == position) {
            checkedTab = -1;
        }
        ((TextView) tabBar.getChildAt(position)).setTextColor(unselectedTextColor);
        ((TextView) tabBar.getChildAt(position)).setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(normalIconRes), null);
    }

    public int dp2px(float dpValue) {
        // Adding 0.5 before truncation rounds to the nearest pixel: 0.5 dp at density 3 gives 1.5
        // + 0.5 = 2 px, and at density 2 gives 1.0 + 0.5 = 1.5, which truncates to 1 px.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, getResources().getDisplayMetrics()) + 0.5);
    }

    /**
     * Does nothing while closed. Otherwise it resets the open tab, hides the container and mask
     * with exit animations, restores the checked tab's look and marks the menu closed. Popup
     * children keep their visibility until the next switchMenu.
     */
    public void closeMenu() {
        if (currentTab != -1) {
            ((TextView) tabBar.getChildAt(currentTab)).setTextColor(unselectedTextColor);
            ((TextView) tabBar.getChildAt(currentTab)).setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(normalIconRes), null);
            popupContainer.setVisibility(GONE);
            popupContainer.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_menu_out));
            maskView.setVisibility(GONE);
            maskView.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_mask_out));
            if (checkedTab != -1) {
                // checkedTab holds a child index, so halving it gives back the position that
                // setChecked expects.
                setChecked(checkedTab / 2);
            }

            currentTab = -1;
        }
    }

    public void setTabTextAt(int position, String text) {
        // A position of -1 is ignored; position p renames child 2p.
        if (position != -1) {
            ((TextView) tabBar.getChildAt(position * 2)).setText(text);
        }
    }

    public void setup(List<String> tabTexts, List<View> popupViews, View contentView) {
        // Each tab needs exactly one popup, because popup i is shown for tab i.
        if (tabTexts.size() != popupViews.size()) {
            throw new IllegalArgumentException("params not match, tabTexts.size() should be equal popupViews.size()");
        }

        for (int i = 0; i < tabTexts.size(); i++) {
            addTab(tabTexts, i);
        }

        // The content sits at index 0, so the mask at index 1 and the popup container at index 2
        // draw above it in the FrameLayout.
        contentContainer.addView(contentView, 0);

        //init maskView
        maskView = new View(getContext());
        maskView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        maskView.setBackgroundColor(maskColor);
        maskView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the dimmed area closes the open popup.
                closeMenu();
            }
        });
        contentContainer.addView(maskView, 1);
        maskView.setVisibility(GONE);

        // Any view already at index 2 is removed, so the new popup container takes that slot.
        if (contentContainer.getChildAt(2) != null) {
            contentContainer.removeViewAt(2);
        }
        //init popupMenuViews
        popupContainer = new FrameLayout(getContext());
        // Height is the y value from DisplayUtil.getScreenSize times popupHeightRatio; for example
        // 1920 × 0.5 gives 960 px.
        popupContainer.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                (int) (DisplayUtil.getScreenSize(getContext()).y * popupHeightRatio)));
        popupContainer.setVisibility(GONE);

        contentContainer.addView(popupContainer, 2);

        for (int i = 0; i < popupViews.size(); i++) {
            // Popups are added in tab order, so index i belongs to tab i. They start visible
            // inside the hidden container, and switchMenu hides the ones not chosen.
            popupViews.get(i).setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            popupContainer.addView(popupViews.get(i), i);
        }
    }

    //是否显示menu
    public boolean isMenuShowing() {
        // True while some tab's popup is open.
        return currentTab != -1;
    }
}
