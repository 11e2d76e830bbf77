/*
 * Binds TeamShareActivity's views from a layout root and later releases them. The constructor
 * assigns the eight annotated fields. The three clickable views, back, download_iv and
 * shared_qc_code, get debouncing listeners that all forward to the single target.onClick, which
 * switches on the view id. unbind nulls the fields, detaches and drops the three listener views,
 * and throws IllegalStateException if called a second time.
 */
package com.jalvotra.insurance.fragment.me;

import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvotra.insurance.R;

public class TeamShareActivity_ViewBinding implements Unbinder {
  private TeamShareActivity target;

  /**
   * backView, downloadView and shareView are held only so unbind can remove their click listeners.
   */
  private View backView;

  private View downloadView;

  private View shareView;

  /**
   * Each lookup takes a description used in the error raised when a view is missing or has the
   * wrong type. Every id here must therefore exist in the source layout.
   */
  public TeamShareActivity_ViewBinding(final TeamShareActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", AppCompatImageButton.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.download_iv, "field 'mDownloadIv' and method 'onClick'");
    target.mDownloadIv = Utils.castView(view, R.id.download_iv, "field 'mDownloadIv'", ImageView.class);
    downloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.mActionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'mActionBar'", RelativeLayout.class);
    target.mQrCode = Utils.findRequiredViewAsType(source, R.id.qr_code, "field 'mQrCode'", AppCompatImageView.class);
    target.mTeamNameTv = Utils.findRequiredViewAsType(source, R.id.team_name_tv, "field 'mTeamNameTv'", TextView.class);
    target.mTeamCreaterTv = Utils.findRequiredViewAsType(source, R.id.team_creater_tv, "field 'mTeamCreaterTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shared_qc_code, "field 'mSharedQcCode' and method 'onClick'");
    target.mSharedQcCode = Utils.castView(view, R.id.shared_qc_code, "field 'mSharedQcCode'", AppCompatButton.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.qrRl = Utils.findRequiredViewAsType(source, R.id.qr_rl, "field 'qrRl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TeamShareActivity target = this.target;
    // target is nulled first, so any later unbind call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mDownloadIv = null;
    target.mActionBar = null;
    target.mQrCode = null;
    target.mTeamNameTv = null;
    target.mTeamCreaterTv = null;
    target.mSharedQcCode = null;
    target.qrRl = null;

    // Clearing the listeners stops these views from calling onClick on the activity after
    // unbinding.
    backView.setOnClickListener(null);
    backView = null;
    downloadView.setOnClickListener(null);
    downloadView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
