/*
 * Binds ScheduleMessageFragment's list, refresh layout, empty-state text and more icon into its
 * fields. Clicks on more and back go to the fragment's onClick through debouncing listeners that
 * filter rapid repeat taps. Lookups fail with IllegalStateException when an id is missing or its
 * widget type differs. unbind reverses all of it, once.
 */
package com.jalvotra.insurance.fragment.schedule;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jalvotra.insurance.R;
import com.jalvotra.insurance.widget.EmptyRecyclerView;

public class ScheduleMessageFragment_ViewBinding implements Unbinder {
  private ScheduleMessageFragment target;

  /**
   * Kept only so unbind can remove their listeners.
   */
  private View moreView;
  private View backView;

  public ScheduleMessageFragment_ViewBinding(final ScheduleMessageFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", EmptyRecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mEmpty = Utils.findRequiredViewAsType(source, R.id.no_date, "field 'mEmpty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.more, "field 'mMore' and method 'onClick'");
    target.mMore = Utils.castView(view, R.id.more, "field 'mMore'", ImageView.class);
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // back gets a listener but no field in the fragment.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  public void unbind() {
    ScheduleMessageFragment target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mEmpty = null;
    target.mMore = null;

    // Detaching the listeners drops the views' hold on the fragment.
    moreView.setOnClickListener(null);
    moreView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
