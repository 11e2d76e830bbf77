/*
 * Connects CreateScheduleFragment1 to its inflated layout: the constructor looks up each required
 * view under the source root, stores it in the matching target field, and wires clickable views to
 * the fragment's onClick or onBackClick through debounced listeners. The clickable views are also
 * kept in this object's own fields so unbind can detach their listeners later. The binder must be
 * built once the layout exists and unbound at most once; unbind clears every target field and
 * listener, and a second call fails.
 */
package com.jalvotra.insurance.fragment.schedule;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.donkingliang.labels.LabelsView;
import com.jalvotra.insurance.R;
import com.jalvotra.insurance.widget.PickTimeView;

public class CreateScheduleFragment1_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind and used as the marker that bindings are gone; the anonymous listeners
   * capture the constructor parameter, not this field.
   */
  private CreateScheduleFragment1 target;

  /**
   * Each view* field holds a clicked view only so unbind can remove its listener; the fragment
   * receives just the cast widget, and back and select_contacts get no fragment field at all.
   */
  private View viewComplete;

  private View viewClearIv;

  private View viewSupplement;

  private View viewBack;

  private View viewSelectContacts;

  private View viewVisitDate;

  /**
   * Any missing id makes Utils.findRequiredView throw, with the quoted description naming the
   * field or method that needed it, so the layout must contain every id used here.
   */
  public CreateScheduleFragment1_ViewBinding(final CreateScheduleFragment1 target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mVisitNameView = Utils.findRequiredViewAsType(source, R.id.visit_people, "field 'mVisitNameView'", AutoCompleteTextView.class);
    // One lookup serves both the typed field and the click listener; castView checks the view
    // against Button before it is assigned.
    view = Utils.findRequiredView(source, R.id.complete, "field 'mComplete' and method 'onClick'");
    target.mComplete = Utils.castView(view, R.id.complete, "field 'mComplete'", Button.class);
    viewComplete = view;
    // Butter Knife's debouncing listener ignores further clicks until the main thread resets it,
    // which keeps a double tap from calling onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.supplement, "field 'mSupplementView' and method 'onClick'");
    target.mSupplementView = Utils.castView(view, R.id.supplement, "field 'mSupplementView'", CheckBox.class);
    viewSupplement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.visitDateArrow = Utils.findRequiredViewAsType(source, R.id.visit_date_arrow, "field 'visitDateArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.visit_date, "field 'mVisitDateView' and method 'onClick'");
    target.mVisitDateView = Utils.castView(view, R.id.visit_date, "field 'mVisitDateView'", TextView.class);
    viewVisitDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mPickTimeView = Utils.findRequiredViewAsType(source, R.id.pick_time, "field 'mPickTimeView'", PickTimeView.class);
    target.mRollingTimeSelect = Utils.findRequiredViewAsType(source, R.id.rolling_time_select, "field 'mRollingTimeSelect'", FrameLayout.class);
    target.mLabelsView = Utils.findRequiredViewAsType(source, R.id.labels, "field 'mLabelsView'", LabelsView.class);
    target.maintenance_editor = Utils.findRequiredViewAsType(source, R.id.maintenance_editor, "field 'maintenance_editor'", EditText.class);
    target.client_maintenance_matter_title = Utils.findRequiredViewAsType(source, R.id.client_maintenance_matter_title, "field 'client_maintenance_matter_title'", TextView.class);
    target.client_maintenance_matter_layout = Utils.findRequiredViewAsType(source, R.id.client_maintenance_matter_layout, "field 'client_maintenance_matter_layout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.clear_iv, "field 'mClearIv' and method 'onClick'");
    target.mClearIv = Utils.castView(view, R.id.clear_iv, "field 'mClearIv'", ImageView.class);
    viewClearIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Back is bound only to a method, so it goes to onBackClick rather than the shared onClick
    // handler.
    view = Utils.findRequiredView(source, R.id.back, "method 'onBackClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_contacts, "method 'onClick'");
    viewSelectContacts = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CreateScheduleFragment1 target = this.target;
    // Guard against a second unbind: the target is read into a local and checked, and the field is
    // cleared before any other work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mVisitNameView = null;
    target.mComplete = null;
    target.mSupplementView = null;
    target.visitDateArrow = null;
    target.mVisitDateView = null;
    target.mPickTimeView = null;
    target.mRollingTimeSelect = null;
    target.mLabelsView = null;
    target.maintenance_editor = null;
    target.client_maintenance_matter_title = null;
    target.client_maintenance_matter_layout = null;
    target.mClearIv = null;

    // Detaching the listeners drops the views' references to the fragment held by the anonymous
    // listeners; the saved view fields are then cleared too.
    viewComplete.setOnClickListener(null);
    viewComplete = null;
    viewSupplement.setOnClickListener(null);
    viewSupplement = null;
    viewVisitDate.setOnClickListener(null);
    viewVisitDate = null;
    viewClearIv.setOnClickListener(null);
    viewClearIv = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSelectContacts.setOnClickListener(null);
    viewSelectContacts = null;
  }
}
