/*
 * Connects thirteen view fields of WorkScheduleFragment to views found under a layout root. Clicks
 * on extend_schedule_tv, create_schedule_tv and extend_remind_tv all go to the fragment's single
 * onClick, which must tell them apart by view id. The binding keeps its own references to those
 * three views, so unbind can remove their listeners after it clears the fragment fields.
 */
package com.jalvotra.insurance.fragment.work;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvotra.insurance.R;

public class WorkScheduleFragment_ViewBinding implements Unbinder {
  private WorkScheduleFragment target;

  private View extendScheduleView;

  private View createScheduleView;

  private View extendRemindView;

  public WorkScheduleFragment_ViewBinding(final WorkScheduleFragment target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is missing or the view is not of the given
    // class, so a layout change breaks binding at construction.
    target.mScheduleRl = Utils.findRequiredViewAsType(source, R.id.schedule_rl, "field 'mScheduleRl'", RelativeLayout.class);
    target.mScheduleFl = Utils.findRequiredViewAsType(source, R.id.schedule_fl, "field 'mScheduleFl'", FrameLayout.class);
    target.mScheduleTitleTv = Utils.findRequiredViewAsType(source, R.id.schedule_title_tv, "field 'mScheduleTitleTv'", TextView.class);
    target.mScheduleCountTv = Utils.findRequiredViewAsType(source, R.id.schedule_count_tv, "field 'mScheduleCountTv'", TextView.class);
    // Clickable views use findRequiredView plus castView, so the same View object is kept for
    // removing the listener later and is also stored as the typed field.
    view = Utils.findRequiredView(source, R.id.extend_schedule_tv, "field 'mExtendScheduleTv' and method 'onClick'");
    target.mExtendScheduleTv = Utils.castView(view, R.id.extend_schedule_tv, "field 'mExtendScheduleTv'", TextView.class);
    extendScheduleView = view;
    // Each listener forwards to target.onClick; the DebouncingOnClickListener base suppresses
    // rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mScheduleLl = Utils.findRequiredViewAsType(source, R.id.schedule_ll, "field 'mScheduleLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.create_schedule_tv, "field 'mCreateScheduleTv' and method 'onClick'");
    target.mCreateScheduleTv = Utils.castView(view, R.id.create_schedule_tv, "field 'mCreateScheduleTv'", TextView.class);
    createScheduleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mScheduleEmptyLl = Utils.findRequiredViewAsType(source, R.id.schedule_empty_ll, "field 'mScheduleEmptyLl'", LinearLayout.class);
    target.mRemindTitleTv = Utils.findRequiredViewAsType(source, R.id.remind_title_tv, "field 'mRemindTitleTv'", TextView.class);
    target.mRemindCountTv = Utils.findRequiredViewAsType(source, R.id.remind_count_tv, "field 'mRemindCountTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.extend_remind_tv, "field 'mExtendRemindTv' and method 'onClick'");
    target.mExtendRemindTv = Utils.castView(view, R.id.extend_remind_tv, "field 'mExtendRemindTv'", TextView.class);
    extendRemindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRemindLl = Utils.findRequiredViewAsType(source, R.id.remind_ll, "field 'mRemindLl'", LinearLayout.class);
    target.mRemindEmptyLl = Utils.findRequiredViewAsType(source, R.id.remind_empty_ll, "field 'mRemindEmptyLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WorkScheduleFragment target = this.target;
    // A second unbind call throws here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScheduleRl = null;
    target.mScheduleFl = null;
    target.mScheduleTitleTv = null;
    target.mScheduleCountTv = null;
    target.mExtendScheduleTv = null;
    target.mScheduleLl = null;
    target.mCreateScheduleTv = null;
    target.mScheduleEmptyLl = null;
    target.mRemindTitleTv = null;
    target.mRemindCountTv = null;
    target.mExtendRemindTv = null;
    target.mRemindLl = null;
    target.mRemindEmptyLl = null;

    // The anonymous listeners capture target, so leaving them set would keep the fragment
    // reachable from its views.
    extendScheduleView.setOnClickListener(null);
    extendScheduleView = null;
    createScheduleView.setOnClickListener(null);
    createScheduleView = null;
    extendRemindView.setOnClickListener(null);
    extendRemindView = null;
  }
}
