/*
 * Connects a WorkViewHolder to its row layout. Four WorkBulletinView tiles and one LinearLayout
 * are found by id and placed in the holder's fields, and unbind sets all five back to null.
 */
package com.jalvotra.insurance.adapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvotra.insurance.R;
import com.jalvotra.insurance.widget.WorkBulletinView;

public class StatisticalNewAdapter$WorkViewHolder_ViewBinding implements Unbinder {
  private StatisticalNewAdapter.WorkViewHolder target;

  public StatisticalNewAdapter$WorkViewHolder_ViewBinding(StatisticalNewAdapter.WorkViewHolder target,
      View source) {
    this.target = target;

    // Lookups run in field order, and the first id that is absent or of the wrong type throws and
    // aborts the rest.
    target.mNewClientWbv = Utils.findRequiredViewAsType(source, R.id.new_client_wbv, "field 'mNewClientWbv'", WorkBulletinView.class);
    target.mAddMemberSbv = Utils.findRequiredViewAsType(source, R.id.add_member_sbv, "field 'mAddMemberSbv'", WorkBulletinView.class);
    target.mAimsActiveWbv = Utils.findRequiredViewAsType(source, R.id.aims_active_wbv, "field 'mAimsActiveWbv'", WorkBulletinView.class);
    target.mAimsCountWbv = Utils.findRequiredViewAsType(source, R.id.aims_count_wbv, "field 'mAimsCountWbv'", WorkBulletinView.class);
    target.mBulletinLl = Utils.findRequiredViewAsType(source, R.id.bulletin_ll, "field 'mBulletinLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    StatisticalNewAdapter.WorkViewHolder target = this.target;
    // A null target means unbind already ran, so a second call throws rather than silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNewClientWbv = null;
    target.mAddMemberSbv = null;
    target.mAimsActiveWbv = null;
    target.mAimsCountWbv = null;
    target.mBulletinLl = null;
  }
}
