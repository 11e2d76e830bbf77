/*
 * Binds ScheduleFragment's calendar, list, empty-state, refresh and header views, and sends clicks
 * from four views to the fragment's onClick(View). Unbind reverses both steps: it nulls the
 * fragment's fields and detaches the listeners from the stored views.
 */
package com.jalvotra.insurance.fragment;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.jalvotra.insurance.R;
import com.jalvotra.insurance.widget.EmptyRecyclerView;

public class ScheduleFragment_ViewBinding implements Unbinder {
  private ScheduleFragment target;

  private View viewAddScheduleEmpty;

  private View viewAddSchedule;

  private View viewMessage;

  private View viewToDay;

  public ScheduleFragment_ViewBinding(final ScheduleFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing from the inflated layout. The layout must therefore
    // contain every bound id, including the ones that only take clicks.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendar_view, "field 'mCalendarView'", CalendarView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", EmptyRecyclerView.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'mEmptyLayout'", RelativeLayout.class);
    target.mEmptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'mEmptyText'", TextView.class);
    // The empty-state button is both a field and a click source. Its view is kept here so that
    // unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.add_schedule_empty, "field 'mEmptyBtn' and method 'onClick'");
    target.mEmptyBtn = Utils.castView(view, R.id.add_schedule_empty, "field 'mEmptyBtn'", Button.class);
    viewAddScheduleEmpty = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mToday = Utils.findRequiredViewAsType(source, R.id.today_cv, "field 'mToday'", CardView.class);
    // The cast checks the refresh view against RefreshLayout. A layout with another class at this id fails
    // here.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefreshLayout'", RefreshLayout.class);
    target.mCalendarLayout = Utils.findRequiredViewAsType(source, R.id.calendar_layout, "field 'mCalendarLayout'", CalendarLayout.class);
    target.mSealIv = Utils.findRequiredViewAsType(source, R.id.seal_iv, "field 'mSealIv'", ImageView.class);
    // add_schedule, message and to_day take clicks only, so the fragment has no fields for them.
    // The shared onClick receives the clicked view to tell them apart.
    view = Utils.findRequiredView(source, R.id.add_schedule, "method 'onClick'");
    viewAddSchedule = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.message, "method 'onClick'");
    viewMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_day, "method 'onClick'");
    viewToDay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ScheduleFragment target = this.target;
    // A repeat unbind throws, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields releases the views while the fragment itself may be kept.
    target.mTitle = null;
    target.mCalendarView = null;
    target.mRecyclerView = null;
    target.mEmptyLayout = null;
    target.mEmptyText = null;
    target.mEmptyBtn = null;
    target.mToday = null;
    target.mRefreshLayout = null;
    target.mCalendarLayout = null;
    target.mSealIv = null;

    // The listeners captured target, so clearing them stops the views from holding on to the
    // fragment.
    viewAddScheduleEmpty.setOnClickListener(null);
    viewAddScheduleEmpty = null;
    viewAddSchedule.setOnClickListener(null);
    viewAddSchedule = null;
    viewMessage.setOnClickListener(null);
    viewMessage = null;
    viewToDay.setOnClickListener(null);
    viewToDay = null;
  }
}
