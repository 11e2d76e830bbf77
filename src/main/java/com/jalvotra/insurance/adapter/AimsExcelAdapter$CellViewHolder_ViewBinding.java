/*
 * Butter Knife binding for the Excel cell holder: the constructor fills its title view from the
 * row layout, and unbind clears it. unbind works once; a second call throws IllegalStateException
 * because the target has been nulled.
 */
package com.jalvotra.insurance.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvotra.insurance.R;

public class AimsExcelAdapter$CellViewHolder_ViewBinding implements Unbinder {
  private AimsExcelAdapter.CellViewHolder target;

  public AimsExcelAdapter$CellViewHolder_ViewBinding(AimsExcelAdapter.CellViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if title_tv is missing or is not a TextView; the quoted field
    // name appears in that error.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
  }

  @Override
  public void unbind() {
    AimsExcelAdapter.CellViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
  }
}
