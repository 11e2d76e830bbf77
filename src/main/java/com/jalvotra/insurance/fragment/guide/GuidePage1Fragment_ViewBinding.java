/*
 * Binds GuidePage1Fragment's four image fields by id and sends clicks on the bottom cloud image to
 * the fragment's onClick. Unbind undoes both.
 */
package com.jalvotra.insurance.fragment.guide;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvotra.insurance.R;

public class GuidePage1Fragment_ViewBinding implements Unbinder {
  private GuidePage1Fragment target;

  /**
   * Kept so unbind can remove the listener from the same view it was set on.
   */
  private View bottomClickView;

  public GuidePage1Fragment_ViewBinding(final GuidePage1Fragment target, View source) {
    this.target = target;

    target.mTopCloudIv = Utils.findRequiredViewAsType(source, R.id.top_cloud_iv, "field 'mTopCloudIv'", ImageView.class);
    target.mContentIv = Utils.findRequiredViewAsType(source, R.id.content_iv, "field 'mContentIv'", ImageView.class);
    target.mContentAnimalIv = Utils.findRequiredViewAsType(source, R.id.content_animal_iv, "field 'mContentAnimalIv'", ImageView.class);
    // Looked up as a plain View first so the same view can be cast into the field and also receive
    // the listener; the error text names both uses.
    bottomClickView = Utils.findRequiredView(source, R.id.bottom_colud_iv, "field 'mBottomColudIv' and method 'onClick'");
    target.mBottomColudIv = Utils.castView(bottomClickView, R.id.bottom_colud_iv, "field 'mBottomColudIv'", ImageView.class);
    // Butter Knife's debouncing listener forwards a click to onClick and drops further clicks that
    // arrive before the next frame is posted.
    bottomClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  public void unbind() {
    GuidePage1Fragment target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopCloudIv = null;
    target.mContentIv = null;
    target.mContentAnimalIv = null;
    target.mBottomColudIv = null;

    bottomClickView.setOnClickListener(null);
    bottomClickView = null;
  }
}
