/*
 * Wires AddressSelectActivity's four view fields to their layout ids and routes clicks on back,
 * iv_location, go_search and ok to its onClick. Each click goes through a
 * DebouncingOnClickListener, which ignores clicks that arrive too close together. unbind reverses
 * every assignment and may run only once.
 */
package com.jalvotra.insurance.activities;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;
import com.jalvotra.insurance.R;

public class AddressSelectActivity_ViewBinding implements Unbinder {
  private AddressSelectActivity target;

  private View backView;
  private View locationView;
  private View goSearchView;
  private View okView;

  /**
   * findRequiredView and findRequiredViewAsType throw when an id is missing from the layout or has
   * the wrong type. The quoted text names the field or method in that error.
   */
  public AddressSelectActivity_ViewBinding(final AddressSelectActivity target, View source) {
    this.target = target;

    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgressBar'", ProgressBar.class);
    target.mCenterMaker = Utils.findRequiredViewAsType(source, R.id.center_marker, "field 'mCenterMaker'", ImageView.class);
    // Only the view is kept, since this id serves a method rather than a field; the reference is
    // needed so unbind can detach the listener.
    backView = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    locationView = Utils.findRequiredView(source, R.id.iv_location, "method 'onClick'");
    locationView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    goSearchView = Utils.findRequiredView(source, R.id.go_search, "method 'onClick'");
    goSearchView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    okView = Utils.findRequiredView(source, R.id.ok, "method 'onClick'");
    okView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddressSelectActivity target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.mRecyclerView = null;
    target.mProgressBar = null;
    target.mCenterMaker = null;

    // Listeners are detached before the references are dropped, so the views no longer call into
    // the activity.
    backView.setOnClickListener(null);
    backView = null;
    locationView.setOnClickListener(null);
    locationView = null;
    goSearchView.setOnClickListener(null);
    goSearchView = null;
    okView.setOnClickListener(null);
    okView = null;
  }
}
