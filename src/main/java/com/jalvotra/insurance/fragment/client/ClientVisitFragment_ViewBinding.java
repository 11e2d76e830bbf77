/*
 * Binds the recycler view and empty text of ClientVisitFragment to its fields by view id, failing
 * at once if a required view is missing or has another type, and sets them back to null on unbind.
 */
package com.jalvotra.insurance.fragment.client;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvotra.insurance.R;
import com.jalvotra.insurance.widget.EmptyRecyclerView;

public class ClientVisitFragment_ViewBinding implements Unbinder {
  private ClientVisitFragment target;

  public ClientVisitFragment_ViewBinding(ClientVisitFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", EmptyRecyclerView.class);
    target.mEmpty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'mEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClientVisitFragment target = this.target;
    // A second unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mEmpty = null;
  }
}
