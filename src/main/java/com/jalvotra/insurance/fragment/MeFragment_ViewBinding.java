/*
 * Binds MeFragment's views by id and sends clicks from eight views to the fragment's single
 * onClick(View), which receives the clicked view to tell them apart. Each clickable view is kept
 * in a private field so that unbind can detach its listener. The constructor runs first and unbind
 * runs once after it.
 */
package com.jalvotra.insurance.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvotra.insurance.R;

public class MeFragment_ViewBinding implements Unbinder {
  private MeFragment target;

  /**
   * This field is held only so that unbind can remove the listener. The same holds for every view
   * field below.
   */
  private View viewScanIv;

  private View viewSettings;

  private View viewGoRegister;

  private View viewUserStatisticsRl;

  private View viewUserFeedbackRl;

  private View viewActiveLl;

  private View viewAimsLl;

  private View viewTeamAimsLl;

  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    // view is reused for each clickable lookup. findRequiredView fetches the view, castView checks
    // its type for the fragment field, and the description string names the field and method in
    // the error message if the id is missing.
    View view;
    view = Utils.findRequiredView(source, R.id.scan_iv, "field 'mScanIv' and method 'onClick'");
    target.mScanIv = Utils.castView(view, R.id.scan_iv, "field 'mScanIv'", ImageView.class);
    viewScanIv = view;
    // DebouncingOnClickListener drops further clicks until the re-enable it posts to the main
    // thread has run. The anonymous class captures target, so the view holds a reference to the
    // fragment until unbind clears the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.settings, "field 'mSettings' and method 'onClick'");
    target.mSettings = Utils.castView(view, R.id.settings, "field 'mSettings'", ImageView.class);
    viewSettings = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Fields with no click handling use findRequiredViewAsType, which does the lookup and the cast
    // in one step.
    target.mUserHead = Utils.findRequiredViewAsType(source, R.id.user_head, "field 'mUserHead'", TextView.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'mUserName'", TextView.class);
    target.mQianming = Utils.findRequiredViewAsType(source, R.id.qianming, "field 'mQianming'", TextView.class);
    view = Utils.findRequiredView(source, R.id.go_register, "field 'mGoRegister' and method 'onClick'");
    target.mGoRegister = Utils.castView(view, R.id.go_register, "field 'mGoRegister'", RelativeLayout.class);
    viewGoRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mActiveCountTv = Utils.findRequiredViewAsType(source, R.id.active_count_tv, "field 'mActiveCountTv'", TextView.class);
    target.mAmountTv = Utils.findRequiredViewAsType(source, R.id.amount_tv, "field 'mAmountTv'", TextView.class);
    target.mTeamAmountTv = Utils.findRequiredViewAsType(source, R.id.team_amount_tv, "field 'mTeamAmountTv'", TextView.class);
    target.mTeamJoinLl = Utils.findRequiredViewAsType(source, R.id.team_join_ll, "field 'mTeamJoinLl'", LinearLayout.class);
    target.mTeamCreateLl = Utils.findRequiredViewAsType(source, R.id.team_create_ll, "field 'mTeamCreateLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.user_statistics_rl, "field 'userStatisticsRl' and method 'onClick'");
    target.userStatisticsRl = Utils.castView(view, R.id.user_statistics_rl, "field 'userStatisticsRl'", RelativeLayout.class);
    viewUserStatisticsRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_feedback_rl, "field 'userFeedbackRl' and method 'onClick'");
    target.userFeedbackRl = Utils.castView(view, R.id.user_feedback_rl, "field 'userFeedbackRl'", RelativeLayout.class);
    viewUserFeedbackRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The three layouts from here on only take clicks. No fragment field points at them, so only
    // this class keeps a reference to them.
    view = Utils.findRequiredView(source, R.id.active_ll, "method 'onClick'");
    viewActiveLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.aims_ll, "method 'onClick'");
    viewAimsLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.team_aims_ll, "method 'onClick'");
    viewTeamAimsLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MeFragment target = this.target;
    // Guards against a second unbind. target is nulled right after this check, so a repeat call
    // throws instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields lets the old view hierarchy be collected while the
    // fragment instance lives on.
    target.mScanIv = null;
    target.mSettings = null;
    target.mUserHead = null;
    target.mUserName = null;
    target.mQianming = null;
    target.mGoRegister = null;
    target.mActiveCountTv = null;
    target.mAmountTv = null;
    target.mTeamAmountTv = null;
    target.mTeamJoinLl = null;
    target.mTeamCreateLl = null;
    target.userStatisticsRl = null;
    target.userFeedbackRl = null;

    // Removing each listener drops the captured fragment reference from the view. The private
    // fields are then cleared as well.
    viewScanIv.setOnClickListener(null);
    viewScanIv = null;
    viewSettings.setOnClickListener(null);
    viewSettings = null;
    viewGoRegister.setOnClickListener(null);
    viewGoRegister = null;
    viewUserStatisticsRl.setOnClickListener(null);
    viewUserStatisticsRl = null;
    viewUserFeedbackRl.setOnClickListener(null);
    viewUserFeedbackRl = null;
    viewActiveLl.setOnClickListener(null);
    viewActiveLl = null;
    viewAimsLl.setOnClickListener(null);
    viewAimsLl = null;
    viewTeamAimsLl.setOnClickListener(null);
    viewTeamAimsLl = null;
  }
}
