/*
 * Binds a join-request row to its holder: head and name texts, cancel and accept buttons, and the
 * divider line. Both buttons send debounced clicks to the same holder onClick, which tells them
 * apart by view id. The button views are also kept here so unbind can detach their listeners after
 * nulling the holder fields.
 */
package com.jalvotra.insurance.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import com.jalvotra.insurance.R;

public class TeamManageAdapter$ReqViewHolder_ViewBinding implements Unbinder {
  private TeamManageAdapter.ReqViewHolder target;

  private View cancelBtnView;

  private View acceptBtnView;

  public TeamManageAdapter$ReqViewHolder_ViewBinding(final TeamManageAdapter.ReqViewHolder target, View source) {
    this.target = target;

    View view;
    target.mHeadTv = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.head_tv, "field 'mHeadTv'", TextView.class);
    target.mNameTv = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
    // The found view is cast into the holder's Button field and also gets the click listener; the
    // cast fails if the id belongs to a view that is not a Button.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.cancel_btn, "field 'mCancelBtn' and method 'onClick'");
    target.mCancelBtn = butterknife.internal.Utils.castView(view, R.id.cancel_btn, "field 'mCancelBtn'", Button.class);
    cancelBtnView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The local view variable is reused for the accept button once the cancel listener is
    // attached.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.accept_btn, "field 'mAcceptBtn' and method 'onClick'");
    target.mAcceptBtn = butterknife.internal.Utils.castView(view, R.id.accept_btn, "field 'mAcceptBtn'", Button.class);
    acceptBtnView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The divider is bound as a plain View, so any view type with this id is accepted.
    target.mLineV = butterknife.internal.Utils.findRequiredView(source, R.id.line_v, "field 'mLineV'");
  }

  @Override
  public void unbind() {
    TeamManageAdapter.ReqViewHolder target = this.target;
    // Clearing target first makes any later unbind call throw instead of touching nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadTv = null;
    target.mNameTv = null;
    target.mCancelBtn = null;
    target.mAcceptBtn = null;
    target.mLineV = null;

    cancelBtnView.setOnClickListener(null);
    cancelBtnView = null;
    acceptBtnView.setOnClickListener(null);
    acceptBtnView = null;
  }
}
