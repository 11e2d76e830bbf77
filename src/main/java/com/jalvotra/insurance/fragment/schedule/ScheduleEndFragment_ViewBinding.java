/*
 * Binds the views of ScheduleEndFragment's layout into the fragment's fields and wires up click
 * handling, then undoes both in unbind. The constructor looks up each id under the given source
 * view, casts it to the declared widget type and stores it on the target. Eight views also get a
 * debouncing click listener that forwards to target.onClick, so that one method receives every
 * click and must tell the views apart. The views that carry listeners are kept in fields here so
 * unbind can detach them later. The constructor needs an inflated layout, and unbind may run only
 * once.
 */
package com.jalvotra.insurance.fragment.schedule;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvotra.insurance.R;

public class ScheduleEndFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private ScheduleEndFragment target;

  /**
   * These are the views that received a click listener. They are held only so unbind can remove
   * those listeners, so views bound without a listener need no entry here.
   */
  private View editTvView;
  private View iconAddressView;
  private View saveView;
  private View saveTvView;
  private View speechIvView;
  private View speechHeartIvView;
  private View backView;
  private View llAddressView;

  public ScheduleEndFragment_ViewBinding(final ScheduleEndFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, quoting this description, if edit_tv is
    // absent from the layout. A missing id therefore fails at bind time instead of as a later
    // NullPointerException.
    view = Utils.findRequiredView(source, R.id.edit_tv, "field 'mMore' and method 'onClick'");
    // castView fails the same way if edit_tv is not a TextView.
    target.mMore = Utils.castView(view, R.id.edit_tv, "field 'mMore'", TextView.class);
    editTvView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before doClick runs, so a quick double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // These are plain field bindings. findRequiredViewAsType combines the lookup and type check of
    // the two calls above for views that need no listener.
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", RelativeLayout.class);
    target.visit_name = Utils.findRequiredViewAsType(source, R.id.visit_name, "field 'visit_name'", TextView.class);
    target.visit_type = Utils.findRequiredViewAsType(source, R.id.visit_type, "field 'visit_type'", TextView.class);
    target.matter = Utils.findRequiredViewAsType(source, R.id.matter, "field 'matter'", TextView.class);
    target.visit_date = Utils.findRequiredViewAsType(source, R.id.visit_date, "field 'visit_date'", TextView.class);
    target.remind_date = Utils.findRequiredViewAsType(source, R.id.remind_date, "field 'remind_date'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.edit_address_remark = Utils.findRequiredViewAsType(source, R.id.edit_address_remark, "field 'edit_address_remark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.icon_address, "field 'icon_address' and method 'onClick'");
    target.icon_address = Utils.castView(view, R.id.icon_address, "field 'icon_address'", ImageView.class);
    iconAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", EditText.class);
    target.heart = Utils.findRequiredViewAsType(source, R.id.heart, "field 'heart'", EditText.class);
    view = Utils.findRequiredView(source, R.id.save, "field 'mSave' and method 'onClick'");
    target.mSave = Utils.castView(view, R.id.save, "field 'mSave'", Button.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.save_tv, "field 'mSaveTv' and method 'onClick'");
    target.mSaveTv = Utils.castView(view, R.id.save_tv, "field 'mSaveTv'", TextView.class);
    saveTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.speech_iv, "field 'mSpeechIv' and method 'onClick'");
    target.mSpeechIv = Utils.castView(view, R.id.speech_iv, "field 'mSpeechIv'", ImageView.class);
    speechIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.speech_heart_iv, "field 'mSpeechHeartIv' and method 'onClick'");
    target.mSpeechHeartIv = Utils.castView(view, R.id.speech_heart_iv, "field 'mSpeechHeartIv'", ImageView.class);
    speechHeartIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // content_sv is bound as a ScrollView into mContentLl. If the layout changes it to another
    // widget type, this cast fails at bind time.
    target.mContentLl = Utils.findRequiredViewAsType(source, R.id.content_sv, "field 'mContentLl'", ScrollView.class);
    target.mSpeechFl = Utils.findRequiredViewAsType(source, R.id.speech_fl, "field 'mSpeechFl'", FrameLayout.class);
    // back and ll_address only route clicks to onClick. The fragment gets no field for them, so
    // the only references to these views are backView and llAddressView.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_address, "method 'onClick'");
    llAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is read into a local first so it can be cleared before the views are released. A
    // second call finds null and throws.
    ScheduleEndFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the fragment outlive its view hierarchy without holding on to
    // the views.
    target.mMore = null;
    target.mContainer = null;
    target.visit_name = null;
    target.visit_type = null;
    target.matter = null;
    target.visit_date = null;
    target.remind_date = null;
    target.address = null;
    target.edit_address_remark = null;
    target.icon_address = null;
    target.remark = null;
    target.heart = null;
    target.mSave = null;
    target.mSaveTv = null;
    target.mSpeechIv = null;
    target.mSpeechHeartIv = null;
    target.mContentLl = null;
    target.mSpeechFl = null;

    // Removing each listener drops the view's reference to the anonymous listener, and through it
    // to the fragment. The stored view is then released too.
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
    speechHeartIvView.setOnClickListener(null);
    speechHeartIvView = null;
    backView.setOnClickListener(null);
    backView = null;
    llAddressView.setOnClickListener(null);
    llAddressView = null;
  }
}
