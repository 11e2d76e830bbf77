/*
 * Binds TeamInfoActivity's view fields and click handler to the inflated layout, and later
 * releases them. The constructor looks up each id in source with ButterKnife's required-view
 * helpers, which throw when an id is missing or has the wrong type. It assigns the results to the
 * activity's fields. It routes clicks on seven views through debouncing listeners to the
 * activity's single onClick, where the view id picks the branch. It keeps its own references to
 * those clickable views so unbind can detach the listeners. unbind works once: it clears target
 * first and throws IllegalStateException on a second call.
 */
package com.jalvotra.insurance.fragment.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvotra.insurance.R;

public class TeamInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, which marks the bindings as
   * cleared.
   */
  private TeamInfoActivity target;

  /**
   * Each of these seven fields holds one click-bound view so unbind can remove its listener. The
   * team_code_rl, team_name_rl and team_abstract_rl views are kept only here, since the activity
   * has no field for them.
   */
  private View backView;

  private View teamLogoRlView;

  private View teamActiveCountRlView;

  private View teamManageRlView;

  private View teamCodeRlView;

  private View teamNameRlView;

  private View teamAbstractRlView;

  public TeamInfoActivity_ViewBinding(final TeamInfoActivity target, View source) {
    this.target = target;

    View view;
    target.mTeamNameTv = Utils.findRequiredViewAsType(source, R.id.team_name_tv, "field 'mTeamNameTv'", TextView.class);
    target.mTeamLaderLabelTv = Utils.findRequiredViewAsType(source, R.id.team_lader_label_tv, "field 'mTeamLaderLabelTv'", TextView.class);
    target.mTeamLaderTv = Utils.findRequiredViewAsType(source, R.id.team_lader_tv, "field 'mTeamLaderTv'", TextView.class);
    target.mTeamPeopleCountTv = Utils.findRequiredViewAsType(source, R.id.team_people_count_tv, "field 'mTeamPeopleCountTv'", TextView.class);
    target.mTopRl = Utils.findRequiredViewAsType(source, R.id.top_rl, "field 'mTopRl'", RelativeLayout.class);
    target.mTeamNameTv2 = Utils.findRequiredViewAsType(source, R.id.team_name_tv2, "field 'mTeamNameTv2'", TextView.class);
    target.mTeamLogoTv = Utils.findRequiredViewAsType(source, R.id.team_logo_tv, "field 'mTeamLogoTv'", TextView.class);
    target.mTeamAbstractTv = Utils.findRequiredViewAsType(source, R.id.team_abstract_tv, "field 'mTeamAbstractTv'", TextView.class);
    target.mTeamManageTv = Utils.findRequiredViewAsType(source, R.id.team_manage_tv, "field 'mTeamManageTv'", TextView.class);
    target.mTeamActiveCountTv = Utils.findRequiredViewAsType(source, R.id.team_active_count_tv, "field 'mTeamActiveCountTv'", TextView.class);
    // back is both a field and a click target, so it is found untyped, cast for the field and kept
    // for its listener. The description string is what the required-view error reports.
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
    backView = view;
    // ButterKnife's debouncing listener suppresses rapid repeated clicks, then passes the clicked
    // view to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          target.onClick(p0);
      }
    });
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", RelativeLayout.class);
    target.rootFl = Utils.findRequiredViewAsType(source, R.id.root_fl, "field 'rootFl'", RelativeLayout.class);
    target.mShareCodeArrow = Utils.findRequiredViewAsType(source, R.id.share_code_arrow, "field 'mShareCodeArrow'", ImageView.class);
    target.mTeamNameArrow = Utils.findRequiredViewAsType(source, R.id.team_name_arrow, "field 'mTeamNameArrow'", ImageView.class);
    target.mTeamLogoArrow = Utils.findRequiredViewAsType(source, R.id.team_logo_arrow, "field 'mTeamLogoArrow'", ImageView.class);
    target.mAbstractArrow = Utils.findRequiredViewAsType(source, R.id.abstract_arrow, "field 'mAbstractArrow'", ImageView.class);
    target.mTeamManangerArrow = Utils.findRequiredViewAsType(source, R.id.team_mananger_arrow, "field 'mTeamManangerArrow'", ImageView.class);
    target.mTeamActiveCountArrow = Utils.findRequiredViewAsType(source, R.id.team_active_count_arrow, "field 'mTeamActiveCountArrow'", ImageView.class);
    target.mTeamManageLableTv = Utils.findRequiredViewAsType(source, R.id.team_manage_lable_tv, "field 'mTeamManageLableTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.team_logo_rl, "field 'mTeamLogoRl' and method 'onClick'");
    target.mTeamLogoRl = Utils.castView(view, R.id.team_logo_rl, "field 'mTeamLogoRl'", RelativeLayout.class);
    teamLogoRlView = view;
    // The activity's onClick further ignores this row unless the viewer is a manager.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.team_active_count_rl, "field 'mTeamActiveCountRl' and method 'onClick'");
    target.mTeamActiveCountRl = Utils.castView(view, R.id.team_active_count_rl, "field 'mTeamActiveCountRl'", RelativeLayout.class);
    teamActiveCountRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.team_manage_rl, "field 'mTeamManageRl' and method 'onClick'");
    target.mTeamManageRl = Utils.castView(view, R.id.team_manage_rl, "field 'mTeamManageRl'", RelativeLayout.class);
    teamManageRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          target.onClick(p0);
      }
    });
    // The divider lines are bound as plain View, because the activity only changes their
    // visibility.
    target.mLogoLineV = Utils.findRequiredView(source, R.id.logo_line_v, "field 'mLogoLineV'");
    target.mActiveCountLineV = Utils.findRequiredView(source, R.id.active_count_line_v, "field 'mActiveCountLineV'");
    // This row has no field, only the method, so nothing is cast or assigned to the activity.
    view = Utils.findRequiredView(source, R.id.team_code_rl, "method 'onClick'");
    teamCodeRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.team_name_rl, "method 'onClick'");
    teamNameRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.team_abstract_rl, "method 'onClick'");
    teamAbstractRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TeamInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity stops referencing views of the layout.
    target.mTeamNameTv = null;
    target.mTeamLaderLabelTv = null;
    target.mTeamLaderTv = null;
    target.mTeamPeopleCountTv = null;
    target.mTopRl = null;
    target.mTeamNameTv2 = null;
    target.mTeamLogoTv = null;
    target.mTeamAbstractTv = null;
    target.mTeamManageTv = null;
    target.mTeamActiveCountTv = null;
    target.mBack = null;
    target.mTitleBar = null;
    target.rootFl = null;
    target.mShareCodeArrow = null;
    target.mTeamNameArrow = null;
    target.mTeamLogoArrow = null;
    target.mAbstractArrow = null;
    target.mTeamManangerArrow = null;
    target.mTeamActiveCountArrow = null;
    target.mTeamManageLableTv = null;
    target.mTeamLogoRl = null;
    target.mTeamActiveCountRl = null;
    target.mTeamManageRl = null;
    target.mLogoLineV = null;
    target.mActiveCountLineV = null;

    // Removes each listener so these views no longer hold the listener objects, and through them
    // the activity; the fields are nulled after.
    backView.setOnClickListener(null);
    backView = null;
    teamLogoRlView.setOnClickListener(null);
    teamLogoRlView = null;
    teamActiveCountRlView.setOnClickListener(null);
    teamActiveCountRlView = null;
    teamManageRlView.setOnClickListener(null);
    teamManageRlView = null;
    teamCodeRlView.setOnClickListener(null);
    teamCodeRlView = null;
    teamNameRlView.setOnClickListener(null);
    teamNameRlView = null;
    teamAbstractRlView.setOnClickListener(null);
    teamAbstractRlView = null;
  }
}
