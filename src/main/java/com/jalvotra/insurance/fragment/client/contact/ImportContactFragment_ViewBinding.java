/*
 * Binds ImportContactFragment's three view fields by id from the inflated layout, and clears them
 * again on unbind. Each lookup fails with the quoted field name if the view is missing or has
 * another type.
 */
package com.jalvotra.insurance.fragment.client.contact;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvotra.insurance.R;
import com.jalvotra.insurance.widget.index.IndexLayout;

public class ImportContactFragment_ViewBinding implements Unbinder {
  private ImportContactFragment target;

  public ImportContactFragment_ViewBinding(ImportContactFragment target, View source) {
    this.target = target;

    target.mNoContacts = Utils.findRequiredViewAsType(source, R.id.no_contact, "field 'mNoContacts'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgressBar'", ProgressBar.class);
    target.mAllContactsRv = Utils.findRequiredViewAsType(source, R.id.all_contact, "field 'mAllContactsRv'", IndexLayout.class);
  }

  @Override
  public void unbind() {
    ImportContactFragment target = this.target;
    // Unbinding works once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNoContacts = null;
    target.mProgressBar = null;
    target.mAllContactsRv = null;
  }
}
