/*
 * Connects SignBillFragment's two input fields and its back and complete views to the layout.
 * Clicks go through debouncing listeners to the fragment's onClick, and unbind clears the fields
 * and listeners.
 */
package com.jalvotra.insurance.fragment.schedule;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvotra.insurance.R;

public class SignBillFragment_ViewBinding implements Unbinder {
  private SignBillFragment target;

  private View viewBack;

  private View viewSignBillComplete;

  public SignBillFragment_ViewBinding(final SignBillFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not an EditText.
    target.sign_bill_number = Utils.findRequiredViewAsType(source, R.id.sign_bill_number, "field 'sign_bill_number'", EditText.class);
    target.sign_bill_money = Utils.findRequiredViewAsType(source, R.id.sign_bill_money, "field 'sign_bill_money'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both clickable views are kept so unbind can detach their listeners.
    view = Utils.findRequiredView(source, R.id.sign_bill_complete, "method 'onClick'");
    viewSignBillComplete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SignBillFragment target = this.target;
    // A null target means unbind already ran; calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sign_bill_number = null;
    target.sign_bill_money = null;

    // Removing the listeners stops the views from keeping a reference to the fragment.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSignBillComplete.setOnClickListener(null);
    viewSignBillComplete = null;
  }
}
