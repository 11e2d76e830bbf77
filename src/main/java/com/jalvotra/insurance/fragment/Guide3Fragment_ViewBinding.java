/*
 * Binds Guide3Fragment's jump button, pager and indicator row, and routes jump button clicks
 * through a debouncing listener to the fragment's onClick. unbind may run once: it clears the
 * three fields and detaches the click listener, and a second call throws IllegalStateException.
 */
package com.jalvotra.insurance.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvotra.insurance.R;

public class Guide3Fragment_ViewBinding implements Unbinder {
    private Guide3Fragment target;

    private View jumpButtonView;

    public Guide3Fragment_ViewBinding(final Guide3Fragment target, View source) {
        this.target = target;

        View view;
        // jump_btn is both stored in jumpBtn and given the click listener, so the swipe handler's
        // callOnClick reaches the same onClick path as a tap.
        view = Utils.findRequiredView(source, R.id.jump_btn, "field 'jumpBtn' and method 'onClick'");
        target.jumpBtn = Utils.castView(view, R.id.jump_btn, "field 'jumpBtn'", Button.class);
        jumpButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        target.mIndicateLl = Utils.findRequiredViewAsType(source, R.id.indicate_ll, "field 'mIndicateLl'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        Guide3Fragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.jumpBtn = null;
        target.mViewPager = null;
        target.mIndicateLl = null;

        jumpButtonView.setOnClickListener(null);
        jumpButtonView = null;
    }
}
