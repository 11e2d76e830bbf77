/*
 * Binds TeamManagerActivity's views from a layout root and later releases them. The constructor
 * looks up back, member_rv, title_tv and main_ll, assigns each to the activity's field, and routes
 * back clicks through a debouncing listener to target.onClick. unbind nulls those fields and the
 * listener, and a second call throws IllegalStateException because target has already been
 * cleared.
 */
package com.jalvotra.insurance.fragment.me;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvotra.insurance.R;

public class TeamManagerActivity_ViewBinding implements Unbinder {
  private TeamManagerActivity target;

  /**
   * Kept only so unbind can detach the back view's click listener.
   */
  private View backView;

  public TeamManagerActivity_ViewBinding(final TeamManagerActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.mMemberRv = Utils.findRequiredViewAsType(source, R.id.member_rv, "field 'mMemberRv'", RecyclerView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mMainLl = Utils.findRequiredViewAsType(source, R.id.main_ll, "field 'mMainLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TeamManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mMemberRv = null;
    target.mTitleTv = null;
    target.mMainLl = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
