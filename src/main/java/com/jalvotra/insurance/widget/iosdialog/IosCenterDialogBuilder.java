/*
 * Stores IosCenterDialog texts and listeners and applies them in build(), which creates the dialog
 * and then calls setCancel and setOk. The AlertDialog-style names setMessage, setNegativeButton,
 * setPositiveButton and create forward to setSubtitle, setCancel, setOk and build. Mixing both
 * sets of names just overwrites the same fields, and the last call wins.
 */
package com.jalvotra.insurance.widget.iosdialog;

import android.content.Context;
import android.graphics.Typeface;

public class IosCenterDialogBuilder {

  private Context context;
  private String title, subtitle, cancelText, okText;
  private IosCenterDialogListener cancelListener;
  private IosCenterDialogListener okListener;
  private Typeface typeface;

  public IosCenterDialogBuilder(Context context) {
    this.context = context;
  }

  public IosCenterDialogBuilder setTitle(String title) {
    this.title = title;
    return this;
  }

  public IosCenterDialogBuilder setCancel(String cancelText, IosCenterDialogListener listener) {
    this.cancelListener = listener;
    this.cancelText = cancelText;
    return this;
  }

  public IosCenterDialog build() {
    IosCenterDialog iosCenterDialog = new IosCenterDialog(context, title, subtitle, typeface);

    // setCancel skips a null listener, which leaves the cancel button hidden; setOk always runs,
    // so the OK label becomes okText even if it was never set.
    iosCenterDialog.setCancel(cancelText, cancelListener);
    iosCenterDialog.setOk(okText, okListener);

    return iosCenterDialog;
  }

  public IosCenterDialogBuilder setSubtitle(String subtitle) {
    this.subtitle = subtitle;
    return this;
  }

  public IosCenterDialogBuilder setOk(String okText, IosCenterDialogListener listener) {
    this.okListener = listener;
    this.okText = okText;
    return this;
  }

  public IosCenterDialogBuilder setMessage(String message) {
    return setSubtitle(message);
  }

  public IosCenterDialogBuilder setNegativeButton(String cancelText, IosCenterDialogListener listener) {
    return setCancel(cancelText, listener);
  }

  public IosCenterDialogBuilder setPositiveButton(String okText, IosCenterDialogListener listener) {
    return setOk(okText, listener);
  }

  public IosCenterDialog create() {
    return build();
  }
}
