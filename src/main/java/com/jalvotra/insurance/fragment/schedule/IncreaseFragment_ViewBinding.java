/*
 * Connects IncreaseFragment to its layout. The five check boxes are looked up, typed and written
 * into the fragment's fields. Those five, plus the back and complete views, get click listeners
 * that all forward to the fragment's onClick, which tells them apart by id. Each view with a
 * listener is also held here so unbind can detach it. unbind clears the fragment's fields first
 * and works once per binding.
 */
package com.jalvotra.insurance.fragment.schedule;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvotra.insurance.R;

public class IncreaseFragment_ViewBinding implements Unbinder {
  /**
   * Fragment receiving the views; null after unbind, which marks the binding as cleared.
   */
  private IncreaseFragment target;

  private View viewIncrease;

  private View viewCareer;

  private View viewInterview;

  private View viewTraining;

  private View viewSubsequent;

  private View viewBack;

  private View viewComplete;

  public IncreaseFragment_ViewBinding(final IncreaseFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing or the view is not a CheckBox, and the description
    // string is part of that error message.
    view = Utils.findRequiredView(source, R.id.increase, "field 'increaseView' and method 'onClick'");
    target.increaseView = Utils.castView(view, R.id.increase, "field 'increaseView'", CheckBox.class);
    viewIncrease = view;
    // By the time this listener runs the CheckBox has already toggled itself, so the fragment
    // reads the new checked state.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.career, "field 'careerView' and method 'onClick'");
    target.careerView = Utils.castView(view, R.id.career, "field 'careerView'", CheckBox.class);
    viewCareer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.interview, "field 'interviewView' and method 'onClick'");
    target.interviewView = Utils.castView(view, R.id.interview, "field 'interviewView'", CheckBox.class);
    viewInterview = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.training, "field 'trainingView' and method 'onClick'");
    target.trainingView = Utils.castView(view, R.id.training, "field 'trainingView'", CheckBox.class);
    viewTraining = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.subsequent, "field 'mSubsequentView' and method 'onClick'");
    target.mSubsequentView = Utils.castView(view, R.id.subsequent, "field 'mSubsequentView'", CheckBox.class);
    viewSubsequent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back and complete views have no fields in the fragment; they are held here only to
    // remove their listeners later.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.complete, "method 'onClick'");
    viewComplete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IncreaseFragment target = this.target;
    // Calling unbind twice throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.increaseView = null;
    target.careerView = null;
    target.interviewView = null;
    target.trainingView = null;
    target.mSubsequentView = null;

    // All seven listeners are removed and their view references dropped, so no view keeps the
    // fragment reachable.
    viewIncrease.setOnClickListener(null);
    viewIncrease = null;
    viewCareer.setOnClickListener(null);
    viewCareer = null;
    viewInterview.setOnClickListener(null);
    viewInterview = null;
    viewTraining.setOnClickListener(null);
    viewTraining = null;
    viewSubsequent.setOnClickListener(null);
    viewSubsequent = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewComplete.setOnClickListener(null);
    viewComplete = null;
  }
}
