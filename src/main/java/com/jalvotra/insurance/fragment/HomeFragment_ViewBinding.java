/*
 * Connects HomeFragment's pager and bottom bar fields to views in the inflated layout, and clears
 * them again in unbind.
 */
package com.jalvotra.insurance.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvotra.insurance.R;
import com.jalvotra.insurance.widget.BottomBar;
import com.jalvotra.insurance.widget.ViewPagerSlide;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if either id is absent from the layout or if the view found
    // has another type.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.home_view_pager, "field 'mViewPager'", ViewPagerSlide.class);
    target.bottomBar = Utils.findRequiredViewAsType(source, R.id.bottom_bar, "field 'bottomBar'", BottomBar.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.bottomBar = null;
  }
}
