/*
 * Connects a TargetViewHolder to its row layout. Two text views and two CircleProgressBar widgets
 * are looked up by id and assigned to the holder, and unbind releases all four.
 */
package com.jalvotra.insurance.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvotra.insurance.R;
import com.jalvotra.insurance.widget.CircleProgressBar;

public class StatisticalNewAdapter$TargetViewHolder_ViewBinding implements Unbinder {
  private StatisticalNewAdapter.TargetViewHolder target;

  public StatisticalNewAdapter$TargetViewHolder_ViewBinding(StatisticalNewAdapter.TargetViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or resolves to a view of another
    // type, so construction cannot leave a field silently null.
    target.mPremiumTarget = Utils.findRequiredViewAsType(source, R.id.premium_target, "field 'mPremiumTarget'", TextView.class);
    target.mAmountTarget = Utils.findRequiredViewAsType(source, R.id.amount_target, "field 'mAmountTarget'", TextView.class);
    target.mPremium = Utils.findRequiredViewAsType(source, R.id.premium, "field 'mPremium'", CircleProgressBar.class);
    target.mAmount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'mAmount'", CircleProgressBar.class);
  }

  @Override
  public void unbind() {
    StatisticalNewAdapter.TargetViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPremiumTarget = null;
    target.mAmountTarget = null;
    target.mPremium = null;
    target.mAmount = null;
  }
}
