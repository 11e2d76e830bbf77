/*
 * Connects WorkGuideFragment's fields and click handler to views found under a layout root. The
 * constructor looks up the back icon, title, web view and go button, and routes both clickable
 * views to target.onClick. unbind reverses this, so the fragment and the views stop referencing
 * each other.
 */
package com.jalvotra.insurance.fragment.work;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvotra.insurance.R;

public class WorkGuideFragment_ViewBinding implements Unbinder {
  private WorkGuideFragment target;

  private View backView;

  private View goView;

  public WorkGuideFragment_ViewBinding(final WorkGuideFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the layout lacks the id; the quoted text names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mContentWv = Utils.findRequiredViewAsType(source, R.id.content_wv, "field 'mContentWv'", WebView.class);
    view = Utils.findRequiredView(source, R.id.go_tv, "method 'onClick'");
    goView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WorkGuideFragment target = this.target;
    // Nulling target first makes a second unbind fail with this exception instead of touching
    // views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.mContentWv = null;

    backView.setOnClickListener(null);
    backView = null;
    goView.setOnClickListener(null);
    goView = null;
  }
}
