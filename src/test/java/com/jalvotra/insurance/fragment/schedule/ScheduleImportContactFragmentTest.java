/*
 * Checks that the create screen of a 接洽 visit can pick its client from the phone's contacts. Three
 * contacts are written through a content provider registered under the contacts authority, and the
 * read permission is granted. The picker opened from the create screen must list them, and a tap
 * on one fills the visit-people field.
 */
package com.jalvotra.insurance.fragment.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.Manifest;
import android.content.ContentValues;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.TextView;

import apphost.PhoneBook;

import com.jalvotra.insurance.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class ScheduleImportContactFragmentTest extends ScheduleTestCase {

    /** Taps the row that shows this text (the nearest ancestor that takes clicks). */
    private static void tapRow(View root, String text) throws InterruptedException {
        View v = withText(root, text);
        assertNotNull(text, v);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        click(v);
    }

    @Test
    public void aContactPickedFromThePhoneBecomesTheClient() throws Exception {
        token = signIn("13800000061", "张三");
        Robolectric.setupContentProvider(PhoneBook.class, ContactsContract.AUTHORITY);
        String[] names = {"王五", "Amy", "李四"};
        for (int i = 0; i < names.length; i++) {
            ContentValues contact = new ContentValues();
            // Ids 1, 2 and 3 give each contact its own row.
            contact.put(ContactsContract.Contacts._ID, i + 1);
            contact.put(ContactsContract.Contacts.DISPLAY_NAME, names[i]);
            RuntimeEnvironment.getApplication().getContentResolver().insert(ContactsContract.Contacts.CONTENT_URI, contact);
        }
        grant(Manifest.permission.READ_CONTACTS);
        View tab = openScheduleTab(startMain()).getView();
        click(tab.findViewById(R.id.add_schedule));
        click(inDialog("接洽"));
        CreateScheduleActivity create = startNext(CreateScheduleActivity.class);
        View root = create.getWindow().getDecorView();

        click(create.findViewById(R.id.select_contacts));
        // The list fills in later, so the test waits for a name to appear before reading it.
        waitUntil(() -> withText(root, "Amy") != null);
        assertNotNull(withText(root, "李四"));
        tapRow(root, "王五");
        pass(300);
        assertEquals("王五", ((TextView) create.findViewById(R.id.visit_people)).getText().toString());
        assertNotNull(shown(root, R.id.visit_people));
    }
}
