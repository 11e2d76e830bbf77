/*
 * Connects EditUserFragment's annotated fields and click handler to the views under a given root.
 * The constructor resolves each required id, assigns it to the fragment, and routes clicks on back
 * and save_tv to onClick. unbind clears those fields and listeners and can run only once.
 */
package com.jalvotra.insurance.fragment.me;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvotra.insurance.R;

public class EditUserFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; used to reject a second unbind.
   */
  private EditUserFragment target;

  private View backView;

  /**
   * Kept so unbind can remove the listener from this exact view.
   */
  private View saveView;

  public EditUserFragment_ViewBinding(EditUserFragment target, View source) {
    this.target = target;

    View view;
    // Throws with this description if the layout has no such id, so a missing view fails at bind
    // time.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.save_tv, "field 'saveTv' and method 'onClick'");
    target.saveTv = Utils.castView(view, R.id.save_tv, "field 'saveTv'", TextView.class);
    saveView = view;
    // Filters rapid repeat clicks, then hands the view to the fragment's onClick, which checks its
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.contentEt = Utils.findRequiredViewAsType(source, R.id.content_et, "field 'contentEt'", EditText.class);
    target.countTv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'countTv'", TextView.class);
    target.maxCountTv = Utils.findRequiredViewAsType(source, R.id.max_count_tv, "field 'maxCountTv'", TextView.class);
  }

  @Override
  public void unbind() {
    EditUserFragment target = this.target;
    // A second unbind throws here, before any field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.titleTv = null;
    target.saveTv = null;
    target.contentEt = null;
    target.countTv = null;
    target.maxCountTv = null;

    // Removing the listeners breaks the references from the views back to the fragment.
    backView.setOnClickListener(null);
    backView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
