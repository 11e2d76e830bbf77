/*
 * Callback for the cancel button of an EditorDialog, given the dialog so the handler can close it;
 * the dialog does not close itself on this click.
 */
package com.jalvotra.insurance.widget.iosdialog;

public interface EditorCancelListener {
  void onCancel(EditorDialog dialog);
}
