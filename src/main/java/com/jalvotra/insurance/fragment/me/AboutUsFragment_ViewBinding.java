/*
 * Binds AboutUsFragment's version, service and privacy text views and routes clicks on the
 * service, privacy and back views to the fragment's single onClick method. The listeners live on
 * the views, so the three views are kept in fields until unbind. unbind detaches the listeners and
 * clears the fragment's fields, and it may run once.
 */
package com.jalvotra.insurance.fragment.me;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvotra.insurance.R;

public class AboutUsFragment_ViewBinding implements Unbinder {
  private AboutUsFragment target;

  /**
   * These are kept only so unbind can remove their click listeners; the back view has no fragment
   * field at all.
   */
  private View serviceView;
  private View privacyView;
  private View backView;

  public AboutUsFragment_ViewBinding(final AboutUsFragment target, View source) {
    this.target = target;

    View view;
    target.mVersionTv = Utils.findRequiredViewAsType(source, R.id.version_tv, "field 'mVersionTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.service_tv, "field 'mServiceTv' and method 'onClick'");
    target.mServiceTv = Utils.castView(view, R.id.service_tv, "field 'mServiceTv'", TextView.class);
    serviceView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, then passes the view to onClick, which must tell the three views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_tv, "field 'mPrivacyTv' and method 'onClick'");
    target.mPrivacyTv = Utils.castView(view, R.id.privacy_tv, "field 'mPrivacyTv'", TextView.class);
    privacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AboutUsFragment target = this.target;
    // A second unbind throws here, before any listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVersionTv = null;
    target.mServiceTv = null;
    target.mPrivacyTv = null;

    serviceView.setOnClickListener(null);
    serviceView = null;
    privacyView.setOnClickListener(null);
    privacyView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
