/*
 * Butter Knife binding for the drop-down row holder: the constructor fills its text view from the
 * row layout, and unbind clears it. unbind works once; a second call throws IllegalStateException
 * because the target has been nulled.
 */
package com.jalvotra.insurance.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvotra.insurance.R;

public class GirdDropDownAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GirdDropDownAdapter.ViewHolder target;

  public GirdDropDownAdapter$ViewHolder_ViewBinding(GirdDropDownAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the text view is missing or is not a TextView; the quoted
    // field name appears in that error.
    target.mText = Utils.findRequiredViewAsType(source, R.id.text, "field 'mText'", TextView.class);
  }

  @Override
  public void unbind() {
    GirdDropDownAdapter.ViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mText = null;
  }
}
