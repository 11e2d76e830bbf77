/*
 * Wires the four ImageView fields of GuidePage3Fragment to views found under a root view, and
 * clears them again on unbind. The constructor does every lookup at once, and unbind may run only
 * one time.
 */
package com.jalvotra.insurance.fragment.guide;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvotra.insurance.R;

public class GuidePage3Fragment_ViewBinding implements Unbinder {
  private GuidePage3Fragment target;

  public GuidePage3Fragment_ViewBinding(GuidePage3Fragment target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing from the layout or the view is not an
    // ImageView; the quoted text names the field in that error.
    target.mTopCloudIv = Utils.findRequiredViewAsType(source, R.id.top_cloud_iv, "field 'mTopCloudIv'", ImageView.class);
    target.mContentIv = Utils.findRequiredViewAsType(source, R.id.content_iv, "field 'mContentIv'", ImageView.class);
    target.mContentAnimalIv = Utils.findRequiredViewAsType(source, R.id.content_animal_iv, "field 'mContentAnimalIv'", ImageView.class);
    target.mBottomColudIv = Utils.findRequiredViewAsType(source, R.id.bottom_colud_iv, "field 'mBottomColudIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    GuidePage3Fragment target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopCloudIv = null;
    target.mContentIv = null;
    target.mContentAnimalIv = null;
    target.mBottomColudIv = null;
  }
}
