/*
 * Connects the reminder fragment's annotated fields and click handler to views in its inflated
 * layout, and undoes the wiring in unbind. The constructor finds each required view by id, casts
 * it to the field's type and stores it on the fragment. Six clickable views get debouncing
 * listeners that forward to the fragment's onClick, and each is also kept here so unbind can
 * detach it. unbind clears the target first, so a second call throws.
 */
package com.jalvotra.insurance.fragment.schedule;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvotra.insurance.R;

public class ScheduleRemindDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private ScheduleRemindDetailsFragment target;

  /**
   * The clickable views are kept only so unbind can remove their listeners.
   */
  private View viewSave;

  private View viewRemindLayout;

  private View viewTimeLayout;

  private View viewEditTv;

  private View viewBack;

  private View viewMatterLayout;

  public ScheduleRemindDetailsFragment_ViewBinding(final ScheduleRemindDetailsFragment target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type makes the lookup throw; the quoted text names the
    // field in that error.
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", LinearLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.client_name = Utils.findRequiredViewAsType(source, R.id.client_name, "field 'client_name'", TextView.class);
    target.mMatter = Utils.findRequiredViewAsType(source, R.id.matter, "field 'mMatter'", EditText.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
    target.mRemindTime = Utils.findRequiredViewAsType(source, R.id.remind_time, "field 'mRemindTime'", TextView.class);
    target.matter_icon = Utils.findRequiredViewAsType(source, R.id.matter_icon, "field 'matter_icon'", ImageView.class);
    target.remind_date_icon = Utils.findRequiredViewAsType(source, R.id.remind_date_icon, "field 'remind_date_icon'", ImageView.class);
    target.remind_time_icon = Utils.findRequiredViewAsType(source, R.id.remind_time_icon, "field 'remind_time_icon'", ImageView.class);
    // The save view serves both as a field and as a click source, so it is found once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.save, "field 'mSave' and method 'onClick'");
    target.mSave = Utils.castView(view, R.id.save, "field 'mSave'", Button.class);
    viewSave = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, which limits duplicate save requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_tv, "method 'onClick'");
    viewEditTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // matter_layout gets a listener too, although the fragment's onClick has no case for it.
    view = Utils.findRequiredView(source, R.id.matter_layout, "method 'onClick'");
    viewMatterLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.time_layout, "method 'onClick'");
    viewTimeLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.remind_layout, "method 'onClick'");
    viewRemindLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ScheduleRemindDetailsFragment target = this.target;
    // A second unbind call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainer = null;
    target.mTitle = null;
    target.client_name = null;
    target.mMatter = null;
    target.mTime = null;
    target.mRemindTime = null;
    target.matter_icon = null;
    target.remind_date_icon = null;
    target.remind_time_icon = null;
    target.mSave = null;

    // Removing the listeners stops the views from keeping a reference to the fragment.
    viewSave.setOnClickListener(null);
    viewSave = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewEditTv.setOnClickListener(null);
    viewEditTv = null;
    viewMatterLayout.setOnClickListener(null);
    viewMatterLayout = null;
    viewTimeLayout.setOnClickListener(null);
    viewTimeLayout = null;
    viewRemindLayout.setOnClickListener(null);
    viewRemindLayout = null;
  }
}
