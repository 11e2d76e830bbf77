/*
 * Stand-in for a phone's own content providers (its contacts, its gallery), which Robolectric
 * lacks: the rows inserted, answered with the columns asked for; a Uri that ends in a row's number
 * (as insert returns it) answers that row alone. The host harness and the tests register it under
 * the authorities that the app queries.
 */
package apphost;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PhoneBook extends ContentProvider {
    private final List<ContentValues> rows = new ArrayList<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(projection);
        List<ContentValues> asked = rows;
        try {
            asked = Collections.singletonList(rows.get(Integer.parseInt(uri.getLastPathSegment()) - 1));
        } catch (NumberFormatException e) {
            // not one row's Uri: every row
        }
        for (ContentValues row : asked) {
            Object[] values = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                values[i] = row.get(projection[i]);
            }
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        rows.add(values);
        return Uri.withAppendedPath(uri, String.valueOf(rows.size()));
    }

    @Override
    public String getType(Uri uri) {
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
