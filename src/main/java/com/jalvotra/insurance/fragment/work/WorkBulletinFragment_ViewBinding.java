/*
 * Assigns WorkBulletinFragment's nine view fields from the inflated layout and sends clicks on the
 * switch row to onClick, where the network-check advice runs. findRequiredViewAsType throws
 * IllegalStateException when an id is missing or the view has the wrong type, so the layout must
 * contain each of these views.
 */
package com.jalvotra.insurance.fragment.work;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvotra.insurance.R;
import com.jalvotra.insurance.widget.WorkBulletinView;

public class WorkBulletinFragment_ViewBinding implements Unbinder {
  private WorkBulletinFragment target;

  /**
   * Kept so that unbind can detach the click listener.
   */
  private View witchView;

  public WorkBulletinFragment_ViewBinding(final WorkBulletinFragment target, View source) {
    this.target = target;

    View view;
    target.mScheduleTitleTv = Utils.findRequiredViewAsType(source, R.id.schedule_title_tv, "field 'mScheduleTitleTv'", TextView.class);
    target.mDayTv = Utils.findRequiredViewAsType(source, R.id.day_tv, "field 'mDayTv'", TextView.class);
    target.mMouthTv = Utils.findRequiredViewAsType(source, R.id.mouth_tv, "field 'mMouthTv'", TextView.class);
    target.mNewClientWbv = Utils.findRequiredViewAsType(source, R.id.new_client_wbv, "field 'mNewClientWbv'", WorkBulletinView.class);
    target.mAddMemberSbv = Utils.findRequiredViewAsType(source, R.id.add_member_sbv, "field 'mAddMemberSbv'", WorkBulletinView.class);
    target.mAimsActiveWbv = Utils.findRequiredViewAsType(source, R.id.aims_active_wbv, "field 'mAimsActiveWbv'", WorkBulletinView.class);
    target.mAimsCountWbv = Utils.findRequiredViewAsType(source, R.id.aims_count_wbv, "field 'mAimsCountWbv'", WorkBulletinView.class);
    target.mBulletinLl = Utils.findRequiredViewAsType(source, R.id.bulletin_ll, "field 'mBulletinLl'", LinearLayout.class);
    target.mBulletinEmptyLl = Utils.findRequiredViewAsType(source, R.id.bulletin_empty_ll, "field 'mBulletinEmptyLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.witch_ll, "method 'onClick'");
    witchView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // double tap does not toggle the tab twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    WorkBulletinFragment target = this.target;
    // target is cleared before the fields, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScheduleTitleTv = null;
    target.mDayTv = null;
    target.mMouthTv = null;
    target.mNewClientWbv = null;
    target.mAddMemberSbv = null;
    target.mAimsActiveWbv = null;
    target.mAimsCountWbv = null;
    target.mBulletinLl = null;
    target.mBulletinEmptyLl = null;

    // Clearing the listener stops the view from holding the fragment through the anonymous class.
    witchView.setOnClickListener(null);
    witchView = null;
  }
}
