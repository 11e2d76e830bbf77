/*
 * Connects EditTeamNameActivity's annotated fields and click handler to the views under a given
 * root. The constructor looks up each required id, assigns it to the activity and routes clicks on
 * back and save_tv to onClick. unbind reverses all of this and may run only once.
 */
package com.jalvotra.insurance.fragment.me;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvotra.insurance.R;

public class EditTeamNameActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; its being null is how a second unbind is detected.
   */
  private EditTeamNameActivity target;

  /**
   * Kept so unbind can detach the listener from the same view it was set on.
   */
  private View backView;

  private View saveView;

  public EditTeamNameActivity_ViewBinding(final EditTeamNameActivity target, View source) {
    this.target = target;

    View view;
    // Throws with this description when the layout lacks the id, so a renamed view fails at bind
    // time rather than later.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before forwarding to onClick.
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
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.contentEt = Utils.findRequiredViewAsType(source, R.id.content_et, "field 'contentEt'", EditText.class);
    target.countTv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'countTv'", TextView.class);
    target.maxCountTv = Utils.findRequiredViewAsType(source, R.id.max_count_tv, "field 'maxCountTv'", TextView.class);
    target.countLl = Utils.findRequiredViewAsType(source, R.id.count_ll, "field 'countLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    EditTeamNameActivity target = this.target;
    // A second call fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.titleTv = null;
    target.saveTv = null;
    target.contentEt = null;
    target.countTv = null;
    target.maxCountTv = null;
    target.countLl = null;

    // Removing the listeners drops the views' references to the activity through the anonymous
    // listeners.
    backView.setOnClickListener(null);
    backView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
