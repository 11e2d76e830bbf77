/*
 * Binds the refresh layout, recycler view and empty text of ClientTypeSelectFragment to its fields
 * by view id. It fails at once if a required view is missing or has another type, and unbind sets
 * those fields back to null.
 */
package com.jalvotra.insurance.fragment.client;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jalvotra.insurance.R;
import com.jalvotra.insurance.widget.EmptyRecyclerView;

/**
* "客户分类查询页面" Fragment
*/
public class ClientTypeSelectFragment_ViewBinding implements Unbinder {
  private ClientTypeSelectFragment target;

  public ClientTypeSelectFragment_ViewBinding(ClientTypeSelectFragment target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", EmptyRecyclerView.class);
    target.mEmpty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'mEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClientTypeSelectFragment target = this.target;
    // Unbinding works only once: after the first call target is null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.mEmpty = null;
  }
}
