/*
 * Binds the statistics screen's views and clicks. The constructor looks up the segment control,
 * month label and pager by id, each of which must be present in the source view, and routes clicks
 * on the month label and the back button to the fragment's onClick, which tells them apart by id.
 * The click listeners are debouncing ones, so a rapid repeat click is dropped. unbind may run
 * once: it clears the fields and listeners, and a second call throws IllegalStateException.
 */
package com.jalvotra.insurance.fragment.me;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvotra.insurance.R;
import com.jalvotra.insurance.widget.SegmentControl;
import com.jalvotra.insurance.widget.ViewPagerSlide;

public class StatisticalFragment_ViewBinding implements Unbinder {
  private StatisticalFragment target;

  private View selectMonthView;

  private View backView;

  public StatisticalFragment_ViewBinding(final StatisticalFragment target, View source) {
    this.target = target;

    View view;
    target.mSegmentTab = Utils.findRequiredViewAsType(source, R.id.segment, "field 'mSegmentTab'", SegmentControl.class);
    // One lookup serves both the mSelectMonth field and its click listener.
    view = Utils.findRequiredView(source, R.id.select_month, "field 'mSelectMonth' and method 'onClick'");
    target.mSelectMonth = Utils.castView(view, R.id.select_month, "field 'mSelectMonth'", TextView.class);
    selectMonthView = view;
    selectMonthView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mViewPagerSlide = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPagerSlide'", ViewPagerSlide.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    StatisticalFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSegmentTab = null;
    target.mSelectMonth = null;
    target.mViewPagerSlide = null;

    selectMonthView.setOnClickListener(null);
    selectMonthView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
