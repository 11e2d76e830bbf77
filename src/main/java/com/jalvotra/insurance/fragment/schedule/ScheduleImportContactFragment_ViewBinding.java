/*
 * Binds the no_contact text, the progress bar and the all_contact index list of
 * ScheduleImportContactFragment's layout into its fields. Binding fails with IllegalStateException
 * if an id is missing or has another widget type. No listeners are set here, because the fragment
 * attaches the back button's click itself.
 */
package com.jalvotra.insurance.fragment.schedule;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvotra.insurance.R;
import com.jalvotra.insurance.widget.index.IndexLayout;

public class ScheduleImportContactFragment_ViewBinding implements Unbinder {
  private ScheduleImportContactFragment target;

  public ScheduleImportContactFragment_ViewBinding(ScheduleImportContactFragment target, View source) {
    this.target = target;

    target.mNoContacts = Utils.findRequiredViewAsType(source, R.id.no_contact, "field 'mNoContacts'", AppCompatTextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgressBar'", ProgressBar.class);
    target.mAllContactsRv = Utils.findRequiredViewAsType(source, R.id.all_contact, "field 'mAllContactsRv'", IndexLayout.class);
  }

  @Override
  public void unbind() {
    ScheduleImportContactFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNoContacts = null;
    target.mProgressBar = null;
    target.mAllContactsRv = null;
  }
}
