package com.jalvotra.insurance.fragment.client.contact;

import android.annotation.SuppressLint;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.ContactsContract;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.jalvotra.insurance.R;
import com.jalvotra.insurance.base.BaseFragment;
import com.jalvotra.insurance.entity.Contacts;
import com.jalvotra.insurance.util.FileUtil;
import com.jalvotra.insurance.util.JsonListParser;
import com.jalvotra.insurance.util.StringUtils;
import com.jalvotra.insurance.util.ToastUtils;
import com.jalvotra.insurance.widget.index.BaseIndexAdapter;
import com.jalvotra.insurance.widget.index.IndexLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ImportContactFragment extends BaseFragment {

    @BindView(R.id.no_contact)
    TextView mNoContacts;
    @BindView(R.id.progress)
    ProgressBar mProgressBar;
    @BindView(R.id.all_contact)
    IndexLayout mAllContactsRv;

    /**
     * Filled on the background thread by loadContacts and handed to the adapter by messageHandler.
     */
    List<Contacts> contacts = new ArrayList<>();
    boolean contactsLoaded = false;
    boolean asyncFinished = false;

    private ContactAdapter contactAdapter;

    /**
     * Shared by reference with the adapter and filled in the background after the adapter is
     * created.
     */
    private Set<String> existingNames = new HashSet<>();

    @SuppressLint("HandlerLeak")
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {
                if (msg.what == 0) {
                    if (asyncFinished && contactsLoaded) {
                        // A null cursor or a provider with no phone rows leaves the list empty,
                        // and the no-contact text replaces the list.
                        if (contacts.size() == 0) {
                            mNoContacts.setVisibility(View.VISIBLE);
                            mProgressBar.setVisibility(View.GONE);
                            mAllContactsRv.setVisibility(View.GONE);
                        } else {
                            mProgressBar.setVisibility(View.GONE);
                            mNoContacts.setVisibility(View.GONE);
                            // The data reaches the adapter only after the client names are in the
                            // set, so each row's first bind, which fixes its status, can see them.
                            contactAdapter.setData(contacts);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @SuppressLint("Recycle")
    private void loadContacts() {
        // The projection order fixes the column indexes read below: 0 is the display name, 1 the
        // number, 2 the contact id. Each phone row is a separate result, so a contact with two
        // numbers gives two entries.
        Cursor cursor = activity.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.CONTACT_ID}, null, null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                //得到手机号码
                String phoneNumber = cursor.getString(1);
                //得到联系人名称
                String contactName = cursor.getString(0);
                if (!StringUtils.isBlank(phoneNumber)) {
                    // For example "+86 138-0000-0000" becomes "13800000000"; "+86" is removed
                    // wherever it appears, not only at the start.
                    phoneNumber = phoneNumber.replace(" ", "").replace("-", "").replace("+86", "");
                }
                if (!StringUtils.isBlank(contactName)) {
                    contactName = contactName.trim();
                }
                // Every contact starts with status 0; the adapter may change it to 1 on first
                // bind.
                contacts.add(new Contacts(contactName, phoneNumber, 0));
            }
            cursor.close();
        }
        // A null cursor also reaches this point, so an empty result is still reported.
        messageHandler.sendEmptyMessage(0);
        contactsLoaded = true;
    }

    @Override
    protected void initData() {
        try {
            mAllContactsRv.setLayoutManager(new LinearLayoutManager(activity));
            //设置Adapter
            contactAdapter = new ContactAdapter(existingNames);
            mAllContactsRv.setAdapter(contactAdapter);
            mAllContactsRv.setCompareMode(0);
            //设置item点击
            contactAdapter.setOnItemClickListener(new BaseIndexAdapter.ItemClickListener<Contacts>() {
                @Override
                public void onItemClick(View view, int position, int id, Contacts contacts) {
                    Bundle bundle = new Bundle();
                    String name = "";
                    String phone = "";
                    if (contacts.getStatus() != 1) {
                        String contactName = contacts.getName() == null ? "" : contacts.getName();
                        // The name is sent blank when the phone number contains it (for instance a
                        // name that is the number itself), when it contains the text "联系人", or
                        // when it is empty, since every string contains "".
                        name = (contacts.getPhoneNumber() != null && contacts.getPhoneNumber().contains(contactName)) || contactName.contains("联系人") ? "" : contactName;
                        phone = StringUtils.isBlank(contacts.getPhoneNumber()) ? "" : contacts.getPhoneNumber();
                        bundle.putString("contact_name", name);
                        bundle.putString("contact_phone", phone);
                        // Result code -1 carries the keys contact_name and contact_phone; a
                        // missing name or phone is sent as "".
                        setResult(-1, bundle);
                        finishFragment();
                    } else {
                        // Status 1 means the name matched a cached client name, so nothing is
                        // returned.
                        ToastUtils.makeText("该联系人已存在客户列表").show();
                    }
                }
            });
            //开始异步加载联系人比对是否有客户注册
            new AsyncTask() {

                @Override
                protected Object doInBackground(Object[] objects) {
                    loadContacts();
                    // Runs after loadContacts on the same background thread: the cached client
                    // names are read from the file client_name in the cache directory as a JSON
                    // list of strings and added to the shared set.
                    String contactNames = FileUtil.readFile(activity.getCacheDir().getAbsoluteFile() + File.separator + "client_name");
                    List<String> names = JsonListParser.parseList(contactNames, String.class);
                    existingNames.addAll(names);
                    return null;
                }

                @Override
                protected void onPostExecute(Object o) {
                    // When messageHandler runs on the main thread, as this callback does, the
                    // message is processed only after this method returns, so asyncFinished is
                    // already true when handleMessage checks it.
                    messageHandler.sendEmptyMessage(0);
                    asyncFinished = true;
                }
            }.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_import_contact;
    }

    @Override
    protected void readArguments(Bundle arguments) {

    }

    @Override
    protected void initViews() {
        rootView.findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishFragment();
            }
        });
    }

}
