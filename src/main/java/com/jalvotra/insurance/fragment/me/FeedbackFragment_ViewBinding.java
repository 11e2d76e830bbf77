/*
 * Wires the feedback screen's views into a FeedbackFragment and sends clicks on the back image and
 * the save button to the fragment's onClick. The constructor looks up each view by id in the
 * source view and casts it to the field's type. It also keeps the two clickable views in its own
 * fields, so unbind can detach their listeners after the target's fields are nulled. unbind may
 * run only once per binding.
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

public class FeedbackFragment_ViewBinding implements Unbinder {
  private FeedbackFragment target;

  private View backView;

  private View saveBtnView;

  public FeedbackFragment_ViewBinding(final FeedbackFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, using this description, when the layout lacks the id, so a missing
    // view fails at bind time rather than on first use.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.contentEt = Utils.findRequiredViewAsType(source, R.id.content_et, "field 'contentEt'", EditText.class);
    // phoneEt is bound to the view with id phone_et, so the layout must give that id to an
    // EditText.
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phoneEt'", EditText.class);
    target.countTv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'countTv'", TextView.class);
    target.maxCountTv = Utils.findRequiredViewAsType(source, R.id.max_count_tv, "field 'maxCountTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.save_btn, "field 'saveTv' and method 'onClick'");
    target.saveTv = Utils.castView(view, R.id.save_btn, "field 'saveTv'", Button.class);
    saveBtnView = view;
    // The save button's listener calls the same onClick as the back image; the fragment tells the
    // two apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    FeedbackFragment target = this.target;
    // Clearing target on the first call makes any second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.contentEt = null;
    target.phoneEt = null;
    target.countTv = null;
    target.maxCountTv = null;
    target.saveTv = null;

    backView.setOnClickListener(null);
    backView = null;
    saveBtnView.setOnClickListener(null);
    saveBtnView = null;
  }
}
