/*
 * Connects CommunicationFragment to its layout by finding the six checkboxes and the back and
 * complete views in the source view. It stores each checkbox in the fragment's matching field and
 * sends clicks on all eight views to the fragment's onClick. The constructor must run before the
 * fragment uses those fields. unbind reverses every step, and it may be called only once.
 */
package com.jalvotra.insurance.fragment.schedule;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvotra.insurance.R;

public class CommunicationFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is cleared by unbind, and that cleared value is how a second
   * unbind call is detected.
   */
  private CommunicationFragment target;

  /**
   * Each view reference is kept only so that unbind can remove its click listener later.
   */
  private View interviewButtonView;

  private View referralButtonView;

  private View proposalButtonView;

  private View signBillButtonView;

  private View policyButtonView;

  private View subsequentButtonView;

  private View backButtonView;

  private View completeButtonView;

  public CommunicationFragment_ViewBinding(final CommunicationFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, so a missing view fails at bind time
    // instead of leaving a null field. The description string names the field and method in that
    // error.
    view = Utils.findRequiredView(source, R.id.interview, "field 'interviewView' and method 'onClick'");
    // castView throws if the view found for this id is not a CheckBox.
    target.interviewView = Utils.castView(view, R.id.interview, "field 'interviewView'", CheckBox.class);
    interviewButtonView = view;
    // The debouncing listener ignores a click that comes in while an earlier click is still being
    // handled, so a fast double tap runs onClick once.
    interviewButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.referral, "field 'referralView' and method 'onClick'");
    target.referralView = Utils.castView(view, R.id.referral, "field 'referralView'", CheckBox.class);
    referralButtonView = view;
    referralButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.proposal, "field 'proposalView' and method 'onClick'");
    target.proposalView = Utils.castView(view, R.id.proposal, "field 'proposalView'", CheckBox.class);
    proposalButtonView = view;
    proposalButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sign_bill, "field 'sign_billView' and method 'onClick'");
    target.sign_billView = Utils.castView(view, R.id.sign_bill, "field 'sign_billView'", CheckBox.class);
    signBillButtonView = view;
    signBillButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.policy, "field 'policyView' and method 'onClick'");
    target.policyView = Utils.castView(view, R.id.policy, "field 'policyView'", CheckBox.class);
    policyButtonView = view;
    policyButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.subsequent, "field 'subsequentView' and method 'onClick'");
    target.subsequentView = Utils.castView(view, R.id.subsequent, "field 'subsequentView'", CheckBox.class);
    subsequentButtonView = view;
    subsequentButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Back and complete are not stored in fragment fields. They are looked up only to attach the
    // click handler.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backButtonView = view;
    backButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.complete, "method 'onClick'");
    completeButtonView = view;
    completeButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CommunicationFragment target = this.target;
    // A second unbind throws here, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's fields stops it from keeping views alive after they are released.
    target.interviewView = null;
    target.referralView = null;
    target.proposalView = null;
    target.sign_billView = null;
    target.policyView = null;
    target.subsequentView = null;
    // Each listener is removed before its reference is dropped, so the view no longer holds a path
    // back to the fragment.
    interviewButtonView.setOnClickListener(null);
    interviewButtonView = null;
    referralButtonView.setOnClickListener(null);
    referralButtonView = null;
    proposalButtonView.setOnClickListener(null);
    proposalButtonView = null;
    signBillButtonView.setOnClickListener(null);
    signBillButtonView = null;
    policyButtonView.setOnClickListener(null);
    policyButtonView = null;
    subsequentButtonView.setOnClickListener(null);
    subsequentButtonView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    completeButtonView.setOnClickListener(null);
    completeButtonView = null;
  }
}
