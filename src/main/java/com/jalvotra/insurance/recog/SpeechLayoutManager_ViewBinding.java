/*
 * Fills SpeechLayoutManager's mic icon, tip text and hide icon fields from views under the source
 * root, which ButterKnife.bind(this, panelView) supplies as the panel; unbind clears them. No
 * listeners are set here, because the manager attaches its own.
 */
package com.jalvotra.insurance.recog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvotra.insurance.R;

public class SpeechLayoutManager_ViewBinding implements Unbinder {
  private SpeechLayoutManager target;

  public SpeechLayoutManager_ViewBinding(SpeechLayoutManager target, View source) {
    this.target = target;

    target.mSpeechIv = Utils.findRequiredViewAsType(source, R.id.speech_iv, "field 'mSpeechIv'", ImageView.class);
    target.mSpeechTipTv = Utils.findRequiredViewAsType(source, R.id.speech_tip_tv, "field 'mSpeechTipTv'", TextView.class);
    target.mHiddenIv = Utils.findRequiredViewAsType(source, R.id.hidden_iv, "field 'mHiddenIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    SpeechLayoutManager target = this.target;
    // Clearing target first turns a repeated unbind into this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSpeechIv = null;
    target.mSpeechTipTv = null;
    target.mHiddenIv = null;
  }
}
