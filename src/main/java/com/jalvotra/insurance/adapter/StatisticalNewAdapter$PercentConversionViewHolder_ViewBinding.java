/*
 * Connects a PercentConversionViewHolder to its row layout. The constructor finds five text views
 * by id and assigns them to the holder's fields, and unbind nulls the same five fields so the
 * holder no longer refers to the views.
 */
package com.jalvotra.insurance.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvotra.insurance.R;

public class StatisticalNewAdapter$PercentConversionViewHolder_ViewBinding implements Unbinder {
  private StatisticalNewAdapter.PercentConversionViewHolder target;

  public StatisticalNewAdapter$PercentConversionViewHolder_ViewBinding(StatisticalNewAdapter.PercentConversionViewHolder target,
      View source) {
    this.target = target;

    // A missing id, or a view of another type, stops construction with an exception that names the
    // field.
    target.mApproachedTv = Utils.findRequiredViewAsType(source, R.id.approached_tv, "field 'mApproachedTv'", TextView.class);
    target.mInterviewTv = Utils.findRequiredViewAsType(source, R.id.interview_tv, "field 'mInterviewTv'", TextView.class);
    target.mProposalTv = Utils.findRequiredViewAsType(source, R.id.proposal_tv, "field 'mProposalTv'", TextView.class);
    target.mBillTv = Utils.findRequiredViewAsType(source, R.id.bill_tv, "field 'mBillTv'", TextView.class);
    target.mEarnings = Utils.findRequiredViewAsType(source, R.id.earnings, "field 'mEarnings'", TextView.class);
  }

  @Override
  public void unbind() {
    StatisticalNewAdapter.PercentConversionViewHolder target = this.target;
    // The target is cleared before the fields, so any later unbind call fails here instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mApproachedTv = null;
    target.mInterviewTv = null;
    target.mProposalTv = null;
    target.mBillTv = null;
    target.mEarnings = null;
  }
}
