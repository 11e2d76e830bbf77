/*
 * Binds the person page's list. The constructor requires a RecyclerView with id content_sv in the
 * source view and stores it in mContentSv. unbind clears it once and throws IllegalStateException
 * if called again.
 */
package com.jalvotra.insurance.fragment.me;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvotra.insurance.R;

public class StatisticalPersonFragment_ViewBinding implements Unbinder {
  private StatisticalPersonFragment target;

  public StatisticalPersonFragment_ViewBinding(StatisticalPersonFragment target, View source) {
    this.target = target;

    target.mContentSv = Utils.findRequiredViewAsType(source, R.id.content_sv, "field 'mContentSv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StatisticalPersonFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentSv = null;
  }
}
