/*
 * Connects a TitleViewHolder to its row layout by finding the title text view by id and assigning
 * it to the holder. Unbind clears it and throws if called after the bindings are already cleared.
 */
package com.jalvotra.insurance.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvotra.insurance.R;

public class StatisticalNewAdapter$TitleViewHolder_ViewBinding implements Unbinder {
  private StatisticalNewAdapter.TitleViewHolder target;

  public StatisticalNewAdapter$TitleViewHolder_ViewBinding(StatisticalNewAdapter.TitleViewHolder target,
      View source) {
    this.target = target;

    target.mTitleStv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleStv'", TextView.class);
  }

  @Override
  public void unbind() {
    StatisticalNewAdapter.TitleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleStv = null;
  }
}
