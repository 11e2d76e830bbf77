/*
 * Lists the device's contacts by display name so the user can pick one as a customer name.
 * initData creates the adapter, runs loadContacts to fill it from the contacts provider, and
 * registers an item click. That click returns the picked name to the caller and closes the
 * fragment.
 */
package com.jalvotra.insurance.fragment.schedule;

import android.annotation.SuppressLint;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.jalvotra.insurance.R;
import com.jalvotra.insurance.adapter.ScheduleImportContactAdapter;
import com.jalvotra.insurance.base.BaseFragment;
import com.jalvotra.insurance.entity.Contacts;
import com.jalvotra.insurance.widget.index.BaseIndexAdapter;
import com.jalvotra.insurance.widget.index.IndexLayout;

import java.util.ArrayList;
import java.util.List;

public class ScheduleImportContactFragment extends BaseFragment {

  @BindView(R.id.all_contact)  IndexLayout mAllContactsRv;
  @BindView(R.id.no_contact)  AppCompatTextView mNoContacts;
  @BindView(R.id.progress)  ProgressBar mProgressBar;

  /**
   * Filled by loadContacts and then handed to the adapter as its data.
   */
  List<Contacts> contacts = new ArrayList<>();
  private ScheduleImportContactAdapter adapter;

  @Override protected int getLayoutId() {
    return R.layout.fragment_schedule_import_contact;
  }

  /**
   * The projection asks for _ID then DISPLAY_NAME, so column index 1 below is the display name.
   */
  @SuppressLint("Recycle") private void loadContacts() {
    Cursor cursor = activity.getContentResolver()
        .query(ContactsContract.Contacts.CONTENT_URI, new String[] {
            ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME
        }, null, null, null);
    assert cursor != null;
    // On an empty result moveToFirst returns false, which skips the loop and leaves the list
    // empty.
    if (cursor.moveToFirst()) {
      do {
        String name = cursor.getString(1);
        String phoneNumber = "";
        contacts.add(new Contacts(name, phoneNumber, 0));
      } while (cursor.moveToNext());
    }
    cursor.close();
    // The progress bar is hidden in both outcomes. With no rows, the no_contact text is shown and
    // the adapter is never given data.
    if (contacts.size() == 0) {
      mNoContacts.setVisibility(View.VISIBLE);
      mProgressBar.setVisibility(View.GONE);
    } else {
      mProgressBar.setVisibility(View.GONE);
      adapter.setData(contacts);
    }
  }

  @Override protected void readArguments(Bundle arguments) {

  }

  @Override protected void initViews() {
    rootView.findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        finishFragment();
      }
    });
  }

  @Override protected void initData() {
    mAllContactsRv.setLayoutManager(new LinearLayoutManager(activity));
    // The adapter must exist before loadContacts runs, because loadContacts calls adapter.setData
    // on it.
    adapter = new ScheduleImportContactAdapter(activity);
    mAllContactsRv.setAdapter(adapter);
    mAllContactsRv.setCompareMode(0);
    loadContacts();

    adapter.setItemClickListener(new BaseIndexAdapter.ItemClickListener<Contacts>() {
      @Override public void onItemClick(View v, int edge, int position, Contacts entity) {
        Bundle bundle = new Bundle();
        bundle.putString("customer_name", entity.getName());
        // Returns the chosen name under customer_name with result code 200 before closing.
        setResult(200, bundle);
        finishFragment();
      }
    });
  }

}
