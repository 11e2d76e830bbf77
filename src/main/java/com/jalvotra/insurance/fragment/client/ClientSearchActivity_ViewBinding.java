/*
 * Connects ClientSearchActivity's annotated fields to views inside the given source view, failing
 * fast when a required id is missing or has the wrong type. Clicks on the back view are routed to
 * the activity's onClick through a listener that drops rapid repeat clicks. unbind may be called
 * only once: it clears the activity reference first, so a second call throws, then nulls every
 * bound field and detaches the click listener.
 */
package com.jalvotra.insurance.fragment.client;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvotra.insurance.R;
import com.jalvotra.insurance.widget.index.IndexLayout;

public class ClientSearchActivity_ViewBinding implements Unbinder {
  private ClientSearchActivity target;

  private View backView;

  public ClientSearchActivity_ViewBinding(ClientSearchActivity target, View source) {
    this.target = target;

    target.mAllCustomerRv = Utils.findRequiredViewAsType(source, R.id.index_layout, "field 'mAllCustomerRv'", IndexLayout.class);
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'mSearchView'", EditText.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgressBar'", FrameLayout.class);
    target.hint = Utils.findRequiredViewAsType(source, R.id.hint, "field 'hint'", FrameLayout.class);
    target.mHintTv = Utils.findRequiredViewAsType(source, R.id.hint_tv, "field 'mHintTv'", TextView.class);

    // Kept in a field only so unbind can remove its listener.
    backView = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0){
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ClientSearchActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    this.target = null;

    target.mAllCustomerRv = null;
    target.mSearchView = null;
    target.mProgressBar = null;
    target.hint = null;
    target.mHintTv = null;

    backView.setOnClickListener(null);
    backView = null;
  }

}
