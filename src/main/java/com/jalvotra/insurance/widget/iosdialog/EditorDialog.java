/*
 * Wraps an Android Dialog that asks for one line of input, with a title, hint, unit label, OK
 * button and optional cancel button. The constructor inflates the layout and finds its views, then
 * applies the texts and input settings, so every setter relies on those views already being bound.
 * The buttons only forward clicks to the confirm and cancel listeners, which must close the dialog
 * themselves. The cancel button is hidden at show() unless a non-null cancel listener was set.
 */
package com.jalvotra.insurance.widget.iosdialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.text.InputType;
import android.view.View;
import android.widget.TextView;

import com.jalvotra.insurance.R;
import com.jalvotra.insurance.util.LengthLimitWatcher;
import com.jalvotra.insurance.util.StringUtils;
import com.jalvotra.insurance.util.ToastUtils;
import com.jalvotra.insurance.widget.XEditText;

public class EditorDialog {

  private Dialog dialog;

  private TextView titleView, unitView, okButton, cancelButton;

  private XEditText input;

  private EditorCancelListener cancelListener;

  private EditorConfirmListener okListener;

  /**
   * Set only by setCancel with a non-null listener and never cleared; show() reads it to decide
   * whether the cancel button is visible.
   */
  private boolean hasCancel = false;

  public EditorDialog(Context context, String title, String hint, String unit, int inputType, int maxLength, Typeface typeface) {
    dialog = new Dialog(context);
    dialog.setContentView(R.layout.editor_dialog);
    if (dialog.getWindow() != null) {
      // Replaces the window's default background with a fully transparent color, leaving only what
      // the layout itself draws.
      dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
    }

    // Must run before the setters below, which write straight into the views found here.
    bindViews();

    dialog.setCancelable(true);

    setTitle(title);
    setHint(hint);
    setUnit(unit);
    setInputType(inputType);
    setMaxLength(maxLength);
    applyTypeface(typeface);
    bindListeners();
  }

  private void bindViews() {
    titleView = (TextView) dialog.findViewById(R.id.title);
    unitView = (TextView) dialog.findViewById(R.id.unit);
    okButton = (TextView) dialog.findViewById(R.id.ok);
    cancelButton = (TextView) dialog.findViewById(R.id.cancel);
    input = (XEditText) dialog.findViewById(R.id.editor_content);
  }

  private void applyTypeface(Typeface typeface) {
    if (typeface != null) {
      titleView.setTypeface(typeface);
      unitView.setTypeface(typeface);
      okButton.setTypeface(typeface);
      cancelButton.setTypeface(typeface);
    }
  }

  private void setCancelText(String cancelText) {
    cancelButton.setText(cancelText);
  }

  private void bindListeners() {
    okButton.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // With no confirm listener the button does nothing, even for empty input.
        if (null != okListener) {
          String inputContent = input.getText().toString();
          // Empty input is rejected with a toast, the listener is not called, and the dialog stays
          // open.
          if (StringUtils.isEmpty(inputContent)) {
            ToastUtils.makeText("您还没有输入").show();
            return;
          }
          okListener.onConfirm(EditorDialog.this, inputContent);
        }
      }
    });
    cancelButton.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        if (null != cancelListener) {
          cancelListener.onCancel(EditorDialog.this);
        }
      }
    });
  }

  private void setOkText(String okText) {
    okButton.setText(okText);
  }

  public void setUnit(String unit) {
    // An empty unit keeps whatever the layout already shows rather than clearing it; title and
    // hint behave the same way.
    if (StringUtils.isEmpty(unit)) {
      return;
    }
    unitView.setText(unit);
  }

  public void show() {
    // Decided at show time, so setCancel must come before show() for the cancel button to appear.
    if (!hasCancel) {
      cancelButton.setVisibility(View.GONE);
    }
    dialog.show();
  }


  public void setInputType(int inputType) {
    // 0 为数字输入，其余为文本输入
    if (inputType == 0) {
      input.setInputType(InputType.TYPE_CLASS_NUMBER);
    } else {
      input.setInputType(InputType.TYPE_CLASS_TEXT);
    }
  }

  public void setTitle(String title) {
    if (StringUtils.isEmpty(title)) {
      return;
    }
    titleView.setText(title);
  }

  public void setCancel(String cancelText, EditorCancelListener cancelListener) {
    if (cancelListener != null) {
      this.cancelListener = cancelListener;
      // A dialog already showing is closed by this call and has to be shown again; setOk does the
      // same.
      dismiss();
      hasCancel = true;
      setCancelText(cancelText);
    }
  }

  public void setOk(String okText, EditorConfirmListener okListener) {
    this.okListener = okListener;
    dismiss();
    setOkText(okText);
  }

  public void dismiss() {
    dialog.dismiss();
  }

  public void setMaxLength(int maxLength) {
    // Each call attaches one more LengthLimitWatcher built with maxLength, and none is ever
    // removed.
    input.addTextChangedListener(new LengthLimitWatcher(maxLength));
  }

  public void setHint(String hint) {
    if (StringUtils.isEmpty(hint)) {
      return;
    }
    input.setHint(hint);
  }
}
