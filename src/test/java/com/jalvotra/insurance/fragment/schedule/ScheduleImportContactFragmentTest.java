package com.jalvotra.insurance.fragment.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.TextView;

import com.jalvotra.insurance.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ScheduleImportContactFragmentTest extends ScheduleTestCase {

    /** The phone's address book: three contacts. */
    public static class Contacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[] {1, "王五"});
            cursor.addRow(new Object[] {2, "Amy"});
            cursor.addRow(new Object[] {3, "李四"});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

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
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        grant(Manifest.permission.READ_CONTACTS);
        View tab = openScheduleTab(startMain()).getView();
        click(tab.findViewById(R.id.add_schedule));
        click(inDialog("接洽"));
        CreateScheduleActivity create = startNext(CreateScheduleActivity.class);
        View root = create.getWindow().getDecorView();

        click(create.findViewById(R.id.select_contacts));
        pass(300);
        assertNotNull(withText(root, "Amy"));
        assertNotNull(withText(root, "李四"));
        tapRow(root, "王五");
        pass(300);
        assertEquals("王五", ((TextView) create.findViewById(R.id.visit_people)).getText().toString());
        assertNotNull(shown(root, R.id.visit_people));
    }
}
