/*
 * Fills SpeechFragment's image and tip fields from the inflated layout and sends clicks on the
 * hidden icon to onClick. unbind reverses each step and may run only once.
 */
package com.jalvotra.insurance.fragment.schedule;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvotra.insurance.R;

public class SpeechFragment_ViewBinding implements Unbinder {
  private SpeechFragment target;

  private View hiddenView;

  public SpeechFragment_ViewBinding(final SpeechFragment target, View source) {
    this.target = target;

    View view;
    target.mSpeechIv = Utils.findRequiredViewAsType(source, R.id.speech_iv, "field 'mSpeechIv'", ImageView.class);
    target.mSpeechTipTv = Utils.findRequiredViewAsType(source, R.id.speech_tip_tv, "field 'mSpeechTipTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.hidden_iv, "method 'onClick'");
    hiddenView = view;
    // The debouncing listener ignores further clicks until the current one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SpeechFragment target = this.target;
    // target is cleared first, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSpeechIv = null;
    target.mSpeechTipTv = null;

    hiddenView.setOnClickListener(null);
    hiddenView = null;
  }
}
