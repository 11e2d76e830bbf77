/*
 * Connects a BsViewHolder to its row layout. The constructor finds the radar chart by id in the
 * given view and stores it in the holder. Later, unbind clears that reference and rejects any
 * second call.
 */
package com.jalvotra.insurance.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.RadarChart;
import com.jalvotra.insurance.R;

public class StatisticalNewAdapter$BsViewHolder_ViewBinding implements Unbinder {
  private StatisticalNewAdapter.BsViewHolder target;

  public StatisticalNewAdapter$BsViewHolder_ViewBinding(StatisticalNewAdapter.BsViewHolder target,
      View source) {
    this.target = target;

    target.mChart = Utils.findRequiredViewAsType(source, R.id.chart1, "field 'mChart'", RadarChart.class);
  }

  @Override
  public void unbind() {
    StatisticalNewAdapter.BsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChart = null;
  }
}
