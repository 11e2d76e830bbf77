/*
 * Connects a CreateScheduleFragment2 to its inflated layout. The constructor looks up each
 * required view under the given root, stores it in the fragment's field with the declared type,
 * and sends clicks on five views to the fragment's single onClick. Each view that gets a listener
 * is also kept in this binding's own fields, so that unbind can detach those listeners after
 * clearing the fragment's fields. Unbind may run only once per binding.
 */
package com.jalvotra.insurance.fragment.schedule;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvotra.insurance.R;

public class CreateScheduleFragment2_ViewBinding implements Unbinder {
  /**
   * Fragment the views are written into; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private CreateScheduleFragment2 target;

  private View viewVisitAddress;

  private View viewRemindTime;

  private View viewComplete;

  private View viewBack;

  private View viewVoice;

  public CreateScheduleFragment2_ViewBinding(final CreateScheduleFragment2 target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, and the description string
    // goes into that error. A layout that drops any of these ids therefore fails here instead of
    // leaving a null field.
    view = Utils.findRequiredView(source, R.id.visit_address, "field 'mVisitAddressView' and method 'onClick'");
    target.mVisitAddressView = Utils.castView(view, R.id.visit_address, "field 'mVisitAddressView'", TextView.class);
    viewVisitAddress = view;
    // Every listener forwards to the same onClick, which tells the sources apart by view id, and
    // the debouncing listener ignores rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mVisitAddressRemarkView = Utils.findRequiredViewAsType(source, R.id.et_address_remark, "field 'mVisitAddressRemarkView'", EditText.class);
    view = Utils.findRequiredView(source, R.id.remind_time, "field 'mRemindTime' and method 'onClick'");
    target.mRemindTime = Utils.castView(view, R.id.remind_time, "field 'mRemindTime'", TextView.class);
    viewRemindTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRemark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'mRemark'", EditText.class);
    target.mRemarkNum = Utils.findRequiredViewAsType(source, R.id.remark_num, "field 'mRemarkNum'", TextView.class);
    target.mSpeechFl = Utils.findRequiredViewAsType(source, R.id.speech_fl, "field 'mSpeechFl'", FrameLayout.class);
    target.mContentLl = Utils.findRequiredViewAsType(source, R.id.content_ll, "field 'mContentLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.complete, "field 'mComplete' and method 'onClick'");
    target.mComplete = Utils.castView(view, R.id.complete, "field 'mComplete'", Button.class);
    viewComplete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back and voice views have no field in the fragment; they are kept here only so their
    // listeners can be removed.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.voice, "method 'onClick'");
    viewVoice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CreateScheduleFragment2 target = this.target;
    // A second unbind on the same binding throws here instead of failing on the view fields that
    // were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVisitAddressView = null;
    target.mVisitAddressRemarkView = null;
    target.mRemindTime = null;
    target.mRemark = null;
    target.mRemarkNum = null;
    target.mSpeechFl = null;
    target.mContentLl = null;
    target.mComplete = null;

    // The listeners are removed from the views themselves, so the views no longer reference this
    // binding or its fragment.
    viewVisitAddress.setOnClickListener(null);
    viewVisitAddress = null;
    viewRemindTime.setOnClickListener(null);
    viewRemindTime = null;
    viewComplete.setOnClickListener(null);
    viewComplete = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewVoice.setOnClickListener(null);
    viewVoice = null;
  }
}
