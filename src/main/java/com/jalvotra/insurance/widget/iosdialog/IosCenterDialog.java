/*
 * Wraps an Android Dialog that shows a title, a message and an OK button, plus a cancel button and
 * its separator when a cancel listener is given. The constructor inflates the layout and binds the
 * views, and only then applies title, subtitle and typeface. Button clicks are just passed on to
 * the matching listener along with this wrapper, and the dialog does not close on its own.
 */
package com.jalvotra.insurance.widget.iosdialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvotra.insurance.R;
import com.jalvotra.insurance.util.StringUtils;

public class IosCenterDialog {

  private Dialog dialog;

  private TextView titleView, subtitleView, okButtonView, cancelButton;

  private LinearLayout titleLayout;

  private View separator;

  private IosCenterDialogListener cancelListener;
  private IosCenterDialogListener okListener;

  /**
   * Becomes true only through setCancel with a non-null listener; while it is false, show() hides
   * the cancel button and the separator.
   */
  private boolean hasCancel = false;

  public IosCenterDialog(Context context, String title, String subtitle,
      Typeface typeface) {
    dialog = new Dialog(context);
    dialog.setContentView(R.layout.ios_center_dialog_layout);
    if (dialog.getWindow() != null) {
      dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
    }

    // Must come before setTitle and setSubtitle, which write into these views.
    bindViews();

    dialog.setCancelable(true);

    setTitle(title);
    setSubtitle(subtitle);
    applyTypeface(typeface);

    bindListeners();
  }

  private void bindViews() {
    titleLayout = (LinearLayout) dialog.findViewById(R.id.title_layout);
    titleView = (TextView) dialog.findViewById(R.id.title);
    subtitleView = (TextView) dialog.findViewById(R.id.subtitle);
    okButtonView = (TextView) dialog.findViewById(R.id.dialogButtonOK);
    cancelButton = (TextView) dialog.findViewById(R.id.dialogButtonNO);
    separator = dialog.findViewById(R.id.separator);
  }

  private void setOkText(String okText) {
    okButtonView.setText(okText);
  }

  /**
   * A null typeface keeps the layout's own fonts.
   */
  private void applyTypeface(Typeface typeface) {
    if (typeface != null) {
      titleView.setTypeface(typeface);
      subtitleView.setTypeface(typeface);
      okButtonView.setTypeface(typeface);
      cancelButton.setTypeface(typeface);
    }
  }

  private void bindListeners() {
    okButtonView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(final View view) {
        // Does not dismiss; the listener decides whether the dialog closes.
        if (null != okListener) {
          okListener.onClick(IosCenterDialog.this);
        }
      }
    });

    cancelButton.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(final View view) {
        if (null != cancelListener) {
          cancelListener.onClick(IosCenterDialog.this);
        }
      }
    });
  }

  private void setCancelText(String cancelText) {
    cancelButton.setText(cancelText);
  }

  public void show() {
    // The separator is hidden along with the cancel button, so no divider is left once the button
    // is gone.
    if (!hasCancel){
      cancelButton.setVisibility(View.GONE);
      separator.setVisibility(View.GONE);
    }
    dialog.show();
  }

  public void setTitle(String title) {
    // The text is written first, but an empty title then hides the whole title layout rather than
    // leaving a blank row.
    titleView.setText(title);
    titleLayout.setVisibility(StringUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
  }

  public void setSubtitle(String subtitle) {
    // Unlike the title, an empty subtitle leaves its view visible.
    subtitleView.setText(subtitle);
  }

  public void setOk(String okText, IosCenterDialogListener okListener) {
    this.okListener = okListener;
    // Dismisses a dialog that is showing, so calling this after show() closes it.
    dismiss();
    setOkText(okText);
  }

  public void setCancel(String cancelText, IosCenterDialogListener cancelListener) {
    // A null listener changes nothing, not even the cancel text.
    if (cancelListener != null) {
      this.cancelListener = cancelListener;
      dismiss();
      hasCancel = true;
      setCancelText(cancelText);
    }
  }

  public void dismiss() {
    dialog.dismiss();
  }
}
