/*
 * Binds WorkFragment's date label and four shortcut tiles, and sends each tile's click to the
 * fragment's onClick(View), which switches on the view id. Unbind nulls the fields and detaches
 * the listeners that the constructor set.
 */
package com.jalvotra.insurance.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvotra.insurance.R;
import com.jalvotra.insurance.widget.WorkShortcutView;

public class WorkFragment_ViewBinding implements Unbinder {
  private WorkFragment target;

  private View viewScheduleWsv;

  private View viewClientWsv;

  private View viewTeamWsv;

  private View viewRemindWsv;

  public WorkFragment_ViewBinding(final WorkFragment target, View source) {
    this.target = target;

    View view;
    // The date label has no click handler, so one lookup with a type check is enough. A missing id
    // throws here.
    target.mDateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'mDateTv'", TextView.class);
    // Each tile is looked up once and used for both the field and the listener. The stored copy is
    // what unbind later clears.
    view = Utils.findRequiredView(source, R.id.schedule_wsv, "field 'mScheduleWsv' and method 'onClick'");
    target.mScheduleWsv = Utils.castView(view, R.id.schedule_wsv, "field 'mScheduleWsv'", WorkShortcutView.class);
    viewScheduleWsv = view;
    // The listener captures target, so until unbind the tile keeps the fragment reachable.
    // Debouncing drops repeated clicks until the re-enable posted for the first click has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.client_wsv, "field 'mClientWsv' and method 'onClick'");
    target.mClientWsv = Utils.castView(view, R.id.client_wsv, "field 'mClientWsv'", WorkShortcutView.class);
    viewClientWsv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.team_wsv, "field 'mTeamWsv' and method 'onClick'");
    target.mTeamWsv = Utils.castView(view, R.id.team_wsv, "field 'mTeamWsv'", WorkShortcutView.class);
    viewTeamWsv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.remind_wsv, "field 'mRemindWsv' and method 'onClick'");
    target.mRemindWsv = Utils.castView(view, R.id.remind_wsv, "field 'mRemindWsv'", WorkShortcutView.class);
    viewRemindWsv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    WorkFragment target = this.target;
    // A second unbind throws, because target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDateTv = null;
    target.mScheduleWsv = null;
    target.mClientWsv = null;
    target.mTeamWsv = null;
    target.mRemindWsv = null;

    // Detaching the listeners is what drops the views' hold on the fragment.
    viewScheduleWsv.setOnClickListener(null);
    viewScheduleWsv = null;
    viewClientWsv.setOnClickListener(null);
    viewClientWsv = null;
    viewTeamWsv.setOnClickListener(null);
    viewTeamWsv = null;
    viewRemindWsv.setOnClickListener(null);
    viewRemindWsv = null;
  }
}
