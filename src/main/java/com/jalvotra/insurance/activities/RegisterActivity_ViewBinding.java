/*
 * Connects RegisterActivity's views and click handling to a layout root. The constructor looks up
 * each required view by id, casts it into the activity's fields, and gives the get-code, back,
 * login, agreement and privacy views a debouncing listener that forwards to the activity's
 * onClick. References to those five views are kept so that unbind can detach their listeners.
 * unbind clears the activity fields and listeners and may run only once; a second call throws
 * IllegalStateException.
 */
package com.jalvotra.insurance.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvotra.insurance.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View getCodeView;

  private View privacyView;

  private View agreementView;

  private View backView;

  private View loginView;

  /**
   * The findRequired lookups fail when an id is missing or has the wrong type, and the quoted
   * description names the field or method involved.
   */
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.mPhoneEt = Utils.findRequiredViewAsType(source, R.id.phone, "field 'mPhoneEt'", EditText.class);
    target.mCodeEt = Utils.findRequiredViewAsType(source, R.id.code, "field 'mCodeEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.get_code, "field 'mGetCode' and method 'onClick'");
    target.mGetCode = Utils.castView(view, R.id.get_code, "field 'mGetCode'", TextView.class);
    getCodeView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before forwarding them to the
    // activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mUserNameLayout = Utils.findRequiredViewAsType(source, R.id.user_name_layout, "field 'mUserNameLayout'", LinearLayout.class);
    target.mRegisterLayout = Utils.findRequiredViewAsType(source, R.id.register_layout, "field 'mRegisterLayout'", LinearLayout.class);
    target.mUserNameEt = Utils.findRequiredViewAsType(source, R.id.user_name_et, "field 'mUserNameEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The login, agreement and privacy views have no field in the activity; they are only wired to
    // onClick.
    view = Utils.findRequiredView(source, R.id.login, "method 'onClick'");
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.agreement, "method 'onClick'");
    agreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy, "method 'onClick'");
    privacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // Nulling target first makes any later call fail here instead of touching views that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhoneEt = null;
    target.mCodeEt = null;
    target.mGetCode = null;
    target.mUserNameLayout = null;
    target.mRegisterLayout = null;
    target.mUserNameEt = null;
    target.mBack = null;

    // Removing the listeners drops the anonymous classes that hold a reference to the activity.
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    backView.setOnClickListener(null);
    backView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    agreementView.setOnClickListener(null);
    agreementView = null;
    privacyView.setOnClickListener(null);
    privacyView = null;
  }
}
