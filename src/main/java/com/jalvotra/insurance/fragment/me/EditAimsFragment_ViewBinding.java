/*
 * Connects EditAimsFragment's seven view fields to views under the root and sends clicks on back,
 * save and edit to its onClick. The three clickable views are also stored here, so unbind can
 * detach their listeners after clearing the fragment's fields. unbind is valid once; after that it
 * throws.
 */
package com.jalvotra.insurance.fragment.me;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvotra.insurance.R;

public class EditAimsFragment_ViewBinding implements Unbinder {
  private EditAimsFragment target;

  /**
   * These views are held apart from the fragment's fields because unbind nulls those fields first
   * and still needs the views to remove listeners.
   */
  private View backView;
  private View saveView;
  private View editView;

  public EditAimsFragment_ViewBinding(final EditAimsFragment target, View source) {
    this.target = target;

    View view;
    // One view serves as both field and click source: findRequiredView checks it exists, castView
    // checks its type, and the message names both bindings in any error.
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
    backView = view;
    // A click arriving before the previous one is handled is dropped, so rapid taps reach onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mValueLabelTv = Utils.findRequiredViewAsType(source, R.id.value_label_tv, "field 'mValueLabelTv'", TextView.class);
    target.mValueEt = Utils.findRequiredViewAsType(source, R.id.value_et, "field 'mValueEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.save_btn, "field 'mSaveBtn' and method 'onClick'");
    target.mSaveBtn = Utils.castView(view, R.id.save_btn, "field 'mSaveBtn'", Button.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_btn, "field 'mEditBtn' and method 'onClick'");
    target.mEditBtn = Utils.castView(view, R.id.edit_btn, "field 'mEditBtn'", Button.class);
    editView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // This field has no listener, so unbind only nulls it.
    target.mDollerTv = Utils.findRequiredViewAsType(source, R.id.doller_tv, "field 'mDollerTv'", TextView.class);
  }

  @Override
  public void unbind() {
    EditAimsFragment target = this.target;
    // A null target means unbind already ran, so a second call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitleTv = null;
    target.mValueLabelTv = null;
    target.mValueEt = null;
    target.mSaveBtn = null;
    target.mEditBtn = null;
    target.mDollerTv = null;

    backView.setOnClickListener(null);
    backView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    editView.setOnClickListener(null);
    editView = null;
  }
}
