/*
 * Binds the header holder's group-name TextView by id and nulls it on unbind; a second unbind
 * throws because the target reference is already cleared.
 */
package com.jalvotra.insurance.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.jalvotra.insurance.R;

public class TeamManageAdapter$HeadViewHolder_ViewBinding implements Unbinder {
  private TeamManageAdapter.HeadViewHolder target;

  public TeamManageAdapter$HeadViewHolder_ViewBinding(TeamManageAdapter.HeadViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the row has no such view or it is not a TextView.
    target.mGroupName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.group_name, "field 'mGroupName'", TextView.class);
  }

  @Override
  public void unbind() {
    TeamManageAdapter.HeadViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGroupName = null;
  }
}
