/*
 * Binds the settings screen's back button, about row and logout button into a SettingFragment and
 * sends a click on each to its single onClick, which branches on the view id. All three views are
 * kept in this binding so unbind can remove their listeners after nulling the fragment's fields.
 * unbind throws if called again.
 */
package com.jalvotra.insurance.fragment.me;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvotra.insurance.R;

public class SettingFragment_ViewBinding implements Unbinder {
  private SettingFragment target;

  private View backView;

  private View aboutRlView;

  private View logoutBtnView;

  public SettingFragment_ViewBinding(final SettingFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at bind time with its description if the id is absent or, through
    // castView, if the view is not of the field's type.
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageButton.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_rl, "field 'mAboutRl' and method 'onClick'");
    target.mAboutRl = Utils.castView(view, R.id.about_rl, "field 'mAboutRl'", RelativeLayout.class);
    aboutRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.logout_btn, "field 'mLogoutBtn' and method 'onClick'");
    target.mLogoutBtn = Utils.castView(view, R.id.logout_btn, "field 'mLogoutBtn'", Button.class);
    logoutBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SettingFragment target = this.target;
    // Clearing target first makes any later unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mAboutRl = null;
    target.mLogoutBtn = null;

    backView.setOnClickListener(null);
    backView = null;
    aboutRlView.setOnClickListener(null);
    aboutRlView = null;
    logoutBtnView.setOnClickListener(null);
    logoutBtnView = null;
  }
}
