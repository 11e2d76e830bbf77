/*
 * Binds a member row's head, name and label texts, its SwipeLayout and its divider line to the
 * holder. It also sends debounced clicks on the delete view to the holder's onClick. unbind nulls
 * every holder field it set, detaches that listener and rejects a second call.
 */
package com.jalvotra.insurance.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.daimajia.swipe.SwipeLayout;
import com.jalvotra.insurance.R;

public class TeamManageAdapter$MemberViewHolder_ViewBinding implements Unbinder {
  private TeamManageAdapter.MemberViewHolder target;

  private View deleteTvView;

  public TeamManageAdapter$MemberViewHolder_ViewBinding(final TeamManageAdapter.MemberViewHolder target, View source) {
    this.target = target;

    View view;
    target.mHeadTv = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.head_tv, "field 'mHeadTv'", TextView.class);
    target.mNameTv = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
    target.mLabelTv = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.label_tv, "field 'mLabelTv'", TextView.class);
    target.mSwipeSl = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.swipe_sl, "field 'mSwipeSl'", SwipeLayout.class);
    target.mLineV = butterknife.internal.Utils.findRequiredView(source, R.id.line_v, "field 'mLineV'");
    // The delete view is looked up only for its click handler, so no holder field receives it; it
    // is kept here just so unbind can detach the listener.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.delete_tv, "method 'onClick'");
    deleteTvView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TeamManageAdapter.MemberViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadTv = null;
    target.mNameTv = null;
    target.mLabelTv = null;
    target.mSwipeSl = null;
    target.mLineV = null;

    // Removing the listener drops the anonymous class that still refers to the holder.
    deleteTvView.setOnClickListener(null);
    deleteTvView = null;
  }
}
