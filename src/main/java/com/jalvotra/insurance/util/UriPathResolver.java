/*
 * Maps a file or content Uri to a filesystem path.
 */
package com.jalvotra.insurance.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Job：把 content/file Uri 转成文件路径，无法转换时返回 null
 */
public class UriPathResolver {

    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            // For a file Uri the path part is already the file path.
            return uri.getPath();
        }
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            // Asks the provider for the MediaStore DATA column; getColumnIndexOrThrow throws
            // IllegalArgumentException when it is absent, which is caught below and gives null.
            String[] projection = {MediaStore.Images.Media.DATA};
            // try-with-resources closes the cursor and skips closing when query returns null;
            // other schemes fall through to null.
            try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                }
            } catch (RuntimeException e) {
                DebugLog.error("无法解析路径: " + uri);
            }
        }
        return null;
    }
}
