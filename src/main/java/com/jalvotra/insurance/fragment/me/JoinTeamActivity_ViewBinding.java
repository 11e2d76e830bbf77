/*
 * Binds the join-team screen's eleven views into a JoinTeamActivity and sends clicks on the back
 * image and the join button to its onClick. The constructor fails at once if any id is missing or
 * its view has the wrong type. It keeps the two clickable views so unbind can clear their
 * listeners. unbind nulls every bound field on the activity, detaches both listeners and may be
 * called only once.
 */
package com.jalvotra.insurance.fragment.me;

import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvotra.insurance.R;

public class JoinTeamActivity_ViewBinding implements Unbinder {
  private JoinTeamActivity target;

  private View backView;

  private View joinTeamView;

  public JoinTeamActivity_ViewBinding(final JoinTeamActivity target, View source) {
    this.target = target;

    View view;
    target.mTeamNameTv = Utils.findRequiredViewAsType(source, R.id.team_name_tv, "field 'mTeamNameTv'", TextView.class);
    target.mTeamLaderLabelTv = Utils.findRequiredViewAsType(source, R.id.team_lader_label_tv, "field 'mTeamLaderLabelTv'", TextView.class);
    target.mTeamLaderTv = Utils.findRequiredViewAsType(source, R.id.team_lader_tv, "field 'mTeamLaderTv'", TextView.class);
    target.mTeamPeopleCountTv = Utils.findRequiredViewAsType(source, R.id.team_people_count_tv, "field 'mTeamPeopleCountTv'", TextView.class);
    target.mTopRl = Utils.findRequiredViewAsType(source, R.id.top_rl, "field 'mTopRl'", RelativeLayout.class);
    // The back view is looked up once and used for both the mBack field and the listener, so the
    // field and the clicked view are the same object.
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.join_team, "field 'mJoinTeam' and method 'onClick'");
    // castView checks that the view is an AppCompatButton, the type the activity enables and
    // disables around a join request.
    target.mJoinTeam = Utils.castView(view, R.id.join_team, "field 'mJoinTeam'", AppCompatButton.class);
    joinTeamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mControlRl = Utils.findRequiredViewAsType(source, R.id.control_rl, "field 'mControlRl'", RelativeLayout.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", RelativeLayout.class);
    target.mAbstractTv = Utils.findRequiredViewAsType(source, R.id.abstract_tv, "field 'mAbstractTv'", TextView.class);
  }

  @Override
  public void unbind() {
    JoinTeamActivity target = this.target;
    // A second unbind throws, because the first call cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTeamNameTv = null;
    target.mTeamLaderLabelTv = null;
    target.mTeamLaderTv = null;
    target.mTeamPeopleCountTv = null;
    target.mTopRl = null;
    target.mBack = null;
    target.mTitleBar = null;
    target.mJoinTeam = null;
    target.mControlRl = null;
    target.mContainer = null;
    target.mAbstractTv = null;

    // Listeners are removed through the stored views, not through the target's fields, which were
    // just nulled.
    backView.setOnClickListener(null);
    backView = null;
    joinTeamView.setOnClickListener(null);
    joinTeamView = null;
  }
}
