/*
 * Callback for the OK button of an EditorDialog, given the dialog and the non-empty text typed
 * into it.
 */
package com.jalvotra.insurance.widget.iosdialog;

public interface EditorConfirmListener {
  void onConfirm(EditorDialog dialog, String content);
}
