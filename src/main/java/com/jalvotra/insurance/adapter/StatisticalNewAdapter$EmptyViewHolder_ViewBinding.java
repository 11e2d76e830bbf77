/*
 * Connects an EmptyViewHolder to its row layout by finding the message text view by id and storing
 * it in the holder. Unbind clears that field and throws if the bindings were already cleared.
 */
package com.jalvotra.insurance.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvotra.insurance.R;

public class StatisticalNewAdapter$EmptyViewHolder_ViewBinding implements Unbinder {
  private StatisticalNewAdapter.EmptyViewHolder target;

  public StatisticalNewAdapter$EmptyViewHolder_ViewBinding(StatisticalNewAdapter.EmptyViewHolder target,
      View source) {
    this.target = target;

    target.mMsgTv = Utils.findRequiredViewAsType(source, R.id.msg_tv, "field 'mMsgTv'", TextView.class);
  }

  @Override
  public void unbind() {
    StatisticalNewAdapter.EmptyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMsgTv = null;
  }
}
