/*
 * Connects ClientDetailsFragment to its inflated layout. The constructor looks up each required
 * view by id, casts it into the fragment's fields, and routes clicks on back, delete_tv and
 * client_details to the fragment's onClick through debouncing listeners. unbind reverses this by
 * nulling the fields and detaching the listeners; it may run only once, since it throws once the
 * target is cleared.
 */
package com.jalvotra.insurance.fragment.client;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.jalvotra.insurance.R;
import com.jalvotra.insurance.widget.FlowLayout;

public class ClientDetailsFragment_ViewBinding implements Unbinder {
  private ClientDetailsFragment target;

  /**
   * Views that carry click listeners are kept so unbind can detach them.
   */
  private View backView;

  private View clientDetailsView;

  private View deleteView;

  public ClientDetailsFragment_ViewBinding(final ClientDetailsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType reports the quoted field description if the id is missing or the view
    // has another type.
    target.client_heard_text = Utils.findRequiredViewAsType(source, R.id.client_heard_text, "field 'client_heard_text'", TextView.class);
    target.client_name = Utils.findRequiredViewAsType(source, R.id.client_name, "field 'client_name'", TextView.class);
    target.client_policy = Utils.findRequiredViewAsType(source, R.id.client_policy, "field 'client_policy'", TextView.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", LinearLayout.class);
    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", XTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mClientLabel = Utils.findRequiredViewAsType(source, R.id.client_label, "field 'mClientLabel'", FlowLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_tv, "method 'onClick'");
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.client_details, "method 'onClick'");
    clientDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  public void unbind() {
    ClientDetailsFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.client_heard_text = null;
    target.client_name = null;
    target.client_policy = null;
    target.mContainer = null;
    target.tab_layout = null;
    target.mViewPager = null;
    target.mClientLabel = null;

    backView.setOnClickListener(null);
    backView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    clientDetailsView.setOnClickListener(null);
    clientDetailsView = null;
  }
}
