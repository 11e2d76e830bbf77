/*
 * Collects EditorDialog settings and applies them in build(), which constructs the dialog and then
 * calls setCancel and setOk with whatever was stored.
 */
package com.jalvotra.insurance.widget.iosdialog;

import android.content.Context;
import android.graphics.Typeface;

public class EditorDialogBuilder {
  private Context context;
  private String title, hint, unit, cancelText, okText;
  private EditorCancelListener cancelListener;
  private EditorConfirmListener okListener;
  /**
   * Both default to 0 when not set, so a dialog built without setInputType takes number input and
   * its length watcher is built with 0.
   */
  private int maxLength, inputType;
  private Typeface typeface;

  public EditorDialogBuilder(Context context) {
    this.context = context;
  }

  public EditorDialogBuilder setUnit(String unit) {
    this.unit = unit;
    return this;
  }

  public EditorDialogBuilder setInputType(int inputType) {
    this.inputType = inputType;
    return this;
  }

  public EditorDialogBuilder setTitle(String title) {
    this.title = title;
    return this;
  }

  public EditorDialogBuilder setCancel(String cancelText, EditorCancelListener listener) {
    this.cancelListener = listener;
    this.cancelText = cancelText;
    return this;
  }

  public EditorDialogBuilder setOk(String okText, EditorConfirmListener listener) {
    this.okListener = listener;
    this.okText = okText;
    return this;
  }

  public EditorDialog build() {
    EditorDialog contentUpdateEditorDialog = new EditorDialog(context, title, hint, unit,
        inputType, maxLength, typeface);
    // setCancel ignores a null listener, so without a builder setCancel call the cancel button
    // stays hidden; setOk always runs and writes okText to the button even if it was never set.
    contentUpdateEditorDialog.setCancel(cancelText, cancelListener);
    contentUpdateEditorDialog.setOk(okText, okListener);
    return contentUpdateEditorDialog;
  }

  public EditorDialogBuilder setMaxLength(int maxLength) {
    this.maxLength = maxLength;
    return this;
  }

  public EditorDialogBuilder setHint(String hint) {
    this.hint = hint;
    return this;
  }
}
