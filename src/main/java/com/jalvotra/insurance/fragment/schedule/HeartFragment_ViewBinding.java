/*
 * Binds HeartFragment's note field, counter, content container and speech frame from the inflated
 * layout. Clicks on the back, save and speech views go to its onClick. unbind clears those fields,
 * detaches the three listeners, and may run once.
 */
package com.jalvotra.insurance.fragment.schedule;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvotra.insurance.R;

public class HeartFragment_ViewBinding implements Unbinder {
  private HeartFragment target;

  private View viewBack;

  private View viewSave;

  private View viewSpeech;

  public HeartFragment_ViewBinding(final HeartFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when its id is missing from the layout; the typed lookups also throw when
    // the view has another type. The description string goes into that error.
    target.mHeartEdit = Utils.findRequiredViewAsType(source, R.id.heart_edit, "field 'mHeartEdit'", EditText.class);
    target.edit_num = Utils.findRequiredViewAsType(source, R.id.edit_num, "field 'edit_num'", TextView.class);
    target.mContentLl = Utils.findRequiredViewAsType(source, R.id.content_ll, "field 'mContentLl'", LinearLayout.class);
    target.mSpeechFl = Utils.findRequiredViewAsType(source, R.id.speech_fl, "field 'mSpeechFl'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save, "method 'onClick'");
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This listener only forwards the click; the audio permission request happens in
    // HeartFragment.onClick.
    view = Utils.findRequiredView(source, R.id.speech_iv, "method 'onClick'");
    viewSpeech = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HeartFragment target = this.target;
    // A second unbind throws here instead of touching listeners that were already removed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeartEdit = null;
    target.edit_num = null;
    target.mContentLl = null;
    target.mSpeechFl = null;

    // The listeners are detached so the views stop referencing this binding and the fragment.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
    viewSpeech.setOnClickListener(null);
    viewSpeech = null;
  }
}
