/*
 * Connects a SignBillViewHolder to its row layout. Three text views and one plain divider view are
 * found by id and stored in the holder, and unbind clears all four and rejects repeated calls.
 */
package com.jalvotra.insurance.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvotra.insurance.R;

public class StatisticalNewAdapter$SignBillViewHolder_ViewBinding implements Unbinder {
  private StatisticalNewAdapter.SignBillViewHolder target;

  public StatisticalNewAdapter$SignBillViewHolder_ViewBinding(StatisticalNewAdapter.SignBillViewHolder target,
      View source) {
    this.target = target;

    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'mTimeTv'", TextView.class);
    target.mCountTv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'mCountTv'", TextView.class);
    // The divider is fetched without a type check because the holder only uses it as a View when
    // toggling its visibility.
    target.mLineV = Utils.findRequiredView(source, R.id.line_v, "field 'mLineV'");
  }

  @Override
  public void unbind() {
    StatisticalNewAdapter.SignBillViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mTimeTv = null;
    target.mCountTv = null;
    target.mLineV = null;
  }
}
