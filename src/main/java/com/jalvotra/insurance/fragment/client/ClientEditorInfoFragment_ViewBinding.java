/*
 * Connects ClientEditorInfoFragment to its layout. The constructor fills the title and editor
 * fields from required views and sends clicks on back and save to the fragment's onClick through
 * debouncing listeners. unbind nulls those fields and detaches both listeners, and throws if
 * called a second time.
 */
package com.jalvotra.insurance.fragment.client;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvotra.insurance.R;

public class ClientEditorInfoFragment_ViewBinding implements Unbinder {
  private ClientEditorInfoFragment target;

  /**
   * Kept only so unbind can remove its listener.
   */
  private View backView;

  private View saveView;

  public ClientEditorInfoFragment_ViewBinding(final ClientEditorInfoFragment target,
      View source) {
    this.target = target;

    View view;
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitleView'", TextView.class);
    target.mEditor = Utils.findRequiredViewAsType(source, R.id.editor, "field 'mEditor'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.save, "method 'onClick'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  public void unbind() {
    ClientEditorInfoFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.mEditor = null;

    backView.setOnClickListener(null);
    backView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
