/*
 * Callback for an IosCenterDialog button, given the dialog wrapper so the handler can close it.
 */
package com.jalvotra.insurance.widget.iosdialog;

public interface IosCenterDialogListener {
  void onClick(IosCenterDialog iosCenterDialog);
}
