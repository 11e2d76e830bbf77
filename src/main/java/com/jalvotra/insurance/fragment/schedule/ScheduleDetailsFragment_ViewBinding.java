/*
 * Binds the views of a ScheduleDetailsFragment layout to that fragment's fields and sends clicks
 * on nine views to its single onClick(View) method. The constructor looks up each id inside the
 * given root view, casts it where the field has a specific widget type, and keeps its own
 * reference to every clickable view. unbind() undoes this: it clears the fragment's view fields,
 * then removes and forgets each click listener. Construct it once per inflated view and call
 * unbind at most once, since a second call throws.
 */
package com.jalvotra.insurance.fragment.schedule;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvotra.insurance.R;

public class ScheduleDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views; unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private ScheduleDetailsFragment target;

  /**
   * Each clickable view is kept here only so unbind can remove its listener; back and the three
   * ll_ rows are kept even though the fragment gets no field for them.
   */
  private View editTvView;

  private View iconAddressView;

  private View backView;

  private View llVisitDateView;

  private View saveView;

  private View saveTvView;

  private View speechIvView;

  private View llAddressView;

  private View llRemindDateView;

  /**
   * Utils.findRequiredView throws IllegalStateException with the quoted description when an id is
   * not found under source, and the cast helpers throw when the view is not of the requested
   * class, so the layout must contain every id used below with matching widget types.
   */
  public ScheduleDetailsFragment_ViewBinding(final ScheduleDetailsFragment target, View source) {
    this.target = target;

    View view;
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", LinearLayout.class);
    // A view that is both a field and a click target is looked up once, cast into the field,
    // remembered for unbind, and then given its listener.
    view = Utils.findRequiredView(source, R.id.edit_tv, "field 'mMore' and method 'onClick'");
    target.mMore = Utils.castView(view, R.id.edit_tv, "field 'mMore'", TextView.class);
    editTvView = view;
    // Butter Knife's DebouncingOnClickListener drops repeat clicks that arrive before it
    // re-enables itself on the main thread, so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener passes the clicked view through unchanged, so the fragment's onClick must
        // tell the sources apart by view id.
        target.onClick(v);
      }
    });
    target.mMatterTv = Utils.findRequiredViewAsType(source, R.id.matter, "field 'mMatterTv'", TextView.class);
    target.visit_type = Utils.findRequiredViewAsType(source, R.id.visit_type, "field 'visit_type'", TextView.class);
    target.visit_name = Utils.findRequiredViewAsType(source, R.id.visit_name, "field 'visit_name'", TextView.class);
    target.visit_date = Utils.findRequiredViewAsType(source, R.id.visit_date, "field 'visit_date'", TextView.class);
    target.mVisitDateIcon = Utils.findRequiredViewAsType(source, R.id.visit_date_icon, "field 'mVisitDateIcon'", ImageView.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.address, "field 'mAddress'", TextView.class);
    target.edit_address_remark = Utils.findRequiredViewAsType(source, R.id.edit_address_remark, "field 'edit_address_remark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.icon_address, "field 'icon_address' and method 'onClick'");
    target.icon_address = Utils.castView(view, R.id.icon_address, "field 'icon_address'", ImageView.class);
    iconAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.remind_date = Utils.findRequiredViewAsType(source, R.id.remind_date, "field 'remind_date'", TextView.class);
    target.ll_remind_date_icon = Utils.findRequiredViewAsType(source, R.id.ll_remind_date_icon, "field 'll_remind_date_icon'", ImageView.class);
    target.mRemark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'mRemark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.save, "field 'mSave' and method 'onClick'");
    target.mSave = Utils.castView(view, R.id.save, "field 'mSave'", Button.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.save_tv, "field 'mSaveTv' and method 'onClick'");
    target.mSaveTv = Utils.castView(view, R.id.save_tv, "field 'mSaveTv'", TextView.class);
    saveTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.speech_iv, "field 'mSpeechIv' and method 'onClick'");
    target.mSpeechIv = Utils.castView(view, R.id.speech_iv, "field 'mSpeechIv'", ImageView.class);
    speechIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mContentLl = Utils.findRequiredViewAsType(source, R.id.content_ll, "field 'mContentLl'", LinearLayout.class);
    target.mSpeechFl = Utils.findRequiredViewAsType(source, R.id.speech_fl, "field 'mSpeechFl'", FrameLayout.class);
    // back, ll_visit_date, ll_address and ll_remind_date are click targets only: no fragment field
    // is assigned, just the listener.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_visit_date, "method 'onClick'");
    llVisitDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_address, "method 'onClick'");
    llAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_remind_date, "method 'onClick'");
    llRemindDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied to a local and nulled before any other work, so a second call throws
    // IllegalStateException instead of touching views that were already released.
    ScheduleDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's view fields drops its references to the old view hierarchy.
    target.mContainer = null;
    target.mMore = null;
    target.mMatterTv = null;
    target.visit_type = null;
    target.visit_name = null;
    target.visit_date = null;
    target.mVisitDateIcon = null;
    target.mAddress = null;
    target.edit_address_remark = null;
    target.icon_address = null;
    target.remind_date = null;
    target.ll_remind_date_icon = null;
    target.mRemark = null;
    target.mSave = null;
    target.mSaveTv = null;
    target.mSpeechIv = null;
    target.mContentLl = null;
    target.mSpeechFl = null;

    // Listeners are detached before the references are dropped; every stored view was assigned in
    // the constructor, so these calls rely on the constructor having run to completion.
    editTvView.setOnClickListener(null);
    editTvView = null;
    iconAddressView.setOnClickListener(null);
    iconAddressView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    saveTvView.setOnClickListener(null);
    saveTvView = null;
    speechIvView.setOnClickListener(null);
    speechIvView = null;
    backView.setOnClickListener(null);
    backView = null;
    llVisitDateView.setOnClickListener(null);
    llVisitDateView = null;
    llAddressView.setOnClickListener(null);
    llAddressView = null;
    llRemindDateView.setOnClickListener(null);
    llRemindDateView = null;
  }
}
