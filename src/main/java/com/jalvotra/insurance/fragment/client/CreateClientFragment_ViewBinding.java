/*
 * Connects CreateClientFragment's view fields to its inflated layout and routes its clickable
 * views to onClick. The constructor looks up each view in source by id and casts it to the field's
 * type. For the eleven ids in the fragment's @OnClick list, it also installs a debouncing listener
 * that calls target.onClick and keeps that view in a field here. unbind reverses all of this: it
 * nulls the fragment's view fields, detaches and drops each stored listener view, and may run only
 * once.
 */
package com.jalvotra.insurance.fragment.client;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.jalvotra.insurance.R;

public class CreateClientFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target marks the bindings as already released.
   */
  private CreateClientFragment target;

  /**
   * Each View field here keeps a click source only so that unbind can remove its listener. Views
   * bound only to a fragment field are not kept.
   */
  private View viewCreateMore;

  private View viewClientSex;

  private View viewClientBirthday;

  private View viewClientMarriageStatus;

  private View viewClientIncome;

  private View viewClientEducation;

  private View viewImportContact;

  private View viewBack;

  private View viewClientResidentialAddress;

  private View viewClientWorkingAddress;

  private View viewAdd;

  /**
   * source is the inflated root. Every lookup is required, so a layout missing any of these ids
   * throws here, with the description string naming the field or method affected.
   */
  public CreateClientFragment_ViewBinding(final CreateClientFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType combines the lookup with a checked cast to the field's type.
    target.mClientName = Utils.findRequiredViewAsType(source, R.id.client_name, "field 'mClientName'", EditText.class);
    target.mClientPhone = Utils.findRequiredViewAsType(source, R.id.client_phone, "field 'mClientPhone'", EditText.class);
    // Views that are both a field and a click source are looked up once, cast for the field, then
    // given the listener.
    view = Utils.findRequiredView(source, R.id.create_more, "field 'mMore' and method 'onClick'");
    target.mMore = Utils.castView(view, R.id.create_more, "field 'mMore'", TextView.class);
    viewCreateMore = view;
    // DebouncingOnClickListener ignores clicks that arrive before the main thread's next frame, so
    // a double tap calls target.onClick once; onClick then switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // more_info is only shown and animated by the fragment, so it gets a field but no listener.
    target.mMoreInfo = Utils.findRequiredViewAsType(source, R.id.more_info, "field 'mMoreInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.client_sex, "field 'client_sex' and method 'onClick'");
    target.client_sex = Utils.castView(view, R.id.client_sex, "field 'client_sex'", SuperTextView.class);
    viewClientSex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.client_birthday, "field 'client_birthday' and method 'onClick'");
    target.client_birthday = Utils.castView(view, R.id.client_birthday, "field 'client_birthday'", SuperTextView.class);
    viewClientBirthday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.client_marriageStatus, "field 'client_marriageStatus' and method 'onClick'");
    target.client_marriageStatus = Utils.castView(view, R.id.client_marriageStatus, "field 'client_marriageStatus'", SuperTextView.class);
    viewClientMarriageStatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.client_income, "field 'client_income' and method 'onClick'");
    target.client_income = Utils.castView(view, R.id.client_income, "field 'client_income'", SuperTextView.class);
    viewClientIncome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.client_education, "field 'client_education' and method 'onClick'");
    target.client_education = Utils.castView(view, R.id.client_education, "field 'client_education'", SuperTextView.class);
    viewClientEducation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // These address text views use ids residentialAddress and workingAddress. They differ from the
    // clickable rows client_residentialAddress and client_workingAddress bound further down.
    target.residentialAddressView = Utils.findRequiredViewAsType(source, R.id.residentialAddress, "field 'residentialAddressView'", TextView.class);
    target.client_residentialAddress_remark = Utils.findRequiredViewAsType(source, R.id.client_residentialAddress_remark, "field 'client_residentialAddress_remark'", EditText.class);
    target.workingAddressView = Utils.findRequiredViewAsType(source, R.id.workingAddress, "field 'workingAddressView'", TextView.class);
    target.client_workingAddress_remark = Utils.findRequiredViewAsType(source, R.id.client_workingAddress_remark, "field 'client_workingAddress_remark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.import_contact, "field 'mImportContact' and method 'onClick'");
    target.mImportContact = Utils.castView(view, R.id.import_contact, "field 'mImportContact'", TextView.class);
    viewImportContact = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // back, the two address rows and add have no fragment field, so only the listener view is
    // kept, with a description that names just the method.
    viewBack = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    viewBack.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // A tap here reaches the fragment's permission request and then AddressSelectActivity with
    // code 101.
    viewClientResidentialAddress = Utils.findRequiredView(source, R.id.client_residentialAddress, "method 'onClick'");
    viewClientResidentialAddress.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Same as the residential row, but onClick starts the pick with code 102.
    viewClientWorkingAddress = Utils.findRequiredView(source, R.id.client_workingAddress, "method 'onClick'");
    viewClientWorkingAddress.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // add reaches createClient through the fragment's onClick.
    viewAdd = Utils.findRequiredView(source, R.id.add, "method 'onClick'");
    viewAdd.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CreateClientFragment target = this.target;
    // A second call finds target null and throws, so unbind may run at most once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After release, these fields are null, so the fragment can no longer reach the old views
    // through them.
    target.mClientName = null;
    target.mClientPhone = null;
    target.mMore = null;
    target.mMoreInfo = null;
    target.client_sex = null;
    target.client_birthday = null;
    target.client_marriageStatus = null;
    target.client_income = null;
    target.client_education = null;
    target.residentialAddressView = null;
    target.client_residentialAddress_remark = null;
    target.workingAddressView = null;
    target.client_workingAddress_remark = null;
    target.mImportContact = null;

    // Listeners are detached before the references are dropped, so the views no longer hold
    // callbacks into the fragment.
    viewCreateMore.setOnClickListener(null);
    viewCreateMore = null;
    viewClientSex.setOnClickListener(null);
    viewClientSex = null;
    viewClientBirthday.setOnClickListener(null);
    viewClientBirthday = null;
    viewClientMarriageStatus.setOnClickListener(null);
    viewClientMarriageStatus = null;
    viewClientIncome.setOnClickListener(null);
    viewClientIncome = null;
    viewClientEducation.setOnClickListener(null);
    viewClientEducation = null;
    viewImportContact.setOnClickListener(null);
    viewImportContact = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewClientResidentialAddress.setOnClickListener(null);
    viewClientResidentialAddress = null;
    viewClientWorkingAddress.setOnClickListener(null);
    viewClientWorkingAddress = null;
    // add is released last, in the same order in which the constructor bound the views.
    viewAdd.setOnClickListener(null);
    viewAdd = null;
  }
}
