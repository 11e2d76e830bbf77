/*
 * Binds a footer holder's views from an inflated row and undoes that on unbind. The constructor
 * looks up the dissolve text and the content layout by id, keeps the content view, and sends its
 * debounced clicks to the holder's onClick. unbind clears both holder fields and removes that
 * listener.
 */
package com.jalvotra.insurance.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.jalvotra.insurance.R;

public class TeamManageAdapter$FooterViewHolder_ViewBinding implements Unbinder {
  private TeamManageAdapter.FooterViewHolder target;

  private View contentLlView;

  public TeamManageAdapter$FooterViewHolder_ViewBinding(final TeamManageAdapter.FooterViewHolder target, View source) {
    this.target = target;

    View view;
    target.mDissolveTv = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.dissolve_tv, "field 'mDissolveTv'", TextView.class);
    view = butterknife.internal.Utils.findRequiredView(source, R.id.content_ll, "field 'contentLl' and method 'onClick'");
    target.contentLl = butterknife.internal.Utils.castView(view, R.id.content_ll, "field 'contentLl'", LinearLayout.class);
    contentLlView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TeamManageAdapter.FooterViewHolder target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDissolveTv = null;
    target.contentLl = null;

    contentLlView.setOnClickListener(null);
    contentLlView = null;
  }
}
