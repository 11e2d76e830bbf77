/*
 * Connects ClientStatusSelectFragment's bound fields to the views found under source, and routes
 * add_client clicks to target.onClick. Butterknife's findRequired helpers throw if a view is
 * missing or has the wrong type. unbind clears every field and the click listener. It can succeed
 * only once, because it also nulls target.
 */
package com.jalvotra.insurance.fragment.client;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jalvotra.insurance.R;
import com.jalvotra.insurance.widget.index.IndexLayout;

public class ClientStatusSelectFragment_ViewBinding implements Unbinder {
  private ClientStatusSelectFragment target;

  private View clickView;

  public ClientStatusSelectFragment_ViewBinding(final ClientStatusSelectFragment target, View source) {
    this.target = target;

    target.mIndexLayout = Utils.findRequiredViewAsType(source, R.id.all_client, "field 'mIndexLayout'", IndexLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'mEmptyLayout'", LinearLayout.class);
    target.mEmptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'mEmptyText'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.add_client, "field 'mAddClient' and method 'onClick'");
    target.mAddClient = Utils.castView(view, R.id.add_client, "field 'mAddClient'", Button.class);
    clickView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap triggers onClick once.
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.index_layout = Utils.findRequiredViewAsType(source, R.id.index_layout, "field 'index_layout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ClientStatusSelectFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIndexLayout = null;
    target.mRefreshLayout = null;
    target.mEmptyLayout = null;
    target.mEmptyText = null;
    target.mAddClient = null;
    target.index_layout = null;

    // Removing the listener stops the button from keeping a reference to the fragment after
    // unbinding.
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
