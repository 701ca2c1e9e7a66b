/*
 * Resolves names and file paths for Android Uris through the ContentResolver. getDisplayName asks
 * a content Uri for its _display_name column and, failing that, falls back to the last path
 * segment. getDataPath reads the _data column of the first row matching an optional selection.
 * Both close their cursor in finally, and one shared instance is created when the class loads.
 */
package app.store;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FileNameResolver {

    /**
     * Holds no state, so one shared instance serves all callers.
     */
    public static final FileNameResolver instance;

    static {
        FileNameResolver resolver = new FileNameResolver();
        instance = resolver;
    }

    @Nullable
    public final String getDisplayName(@NotNull Context context, @NotNull Uri uri) {
        if (context == null) throw new NullPointerException();
        if (uri == null) throw new NullPointerException();
        String result = null;
        // Only content Uris are queried; file and other schemes go straight to the path fallback.
        if (Intrinsics.areEqual(uri.getScheme(), "content")) {
            Cursor cursor = context.getContentResolver().query(uri, (String[])null, (String)null, (String[])null, (String)null);
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        // Only the first row is read; an empty cursor leaves result null.
                        result = cursor.getString(cursor.getColumnIndex("_display_name"));
                    }
                } finally {
                    cursor.close();
                }
            }
        }

        // Reached for non-content Uris, a null cursor, no rows or a null column value.
        if (result == null) {
            String path = uri.getPath();
            if (path == null) {
                // A Uri with no path throws here instead of returning null.
                throw new NullPointerException();
            }

            // Keep only the part after the last '/'
            int lastIndex = StringsKt.getLastIndex(path);
            // For the path "/storage/music/clip.mp3" the last '/' is at index 14, giving
            // "clip.mp3". A path with no '/' is returned whole, and one ending in '/' yields an
            // empty string.
            int index = path.lastIndexOf('/', lastIndex);
            if (index != -1) {
                result = path.substring(index + 1);
            } else {
                result = path;
            }
        }

        return result;
    }

    @Nullable
    public final String getDataPath(@NotNull Context context, @Nullable Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        String[] projection = new String[]{"_data"};
        Cursor cursor = null;

        try {
            ContentResolver contentResolver = context.getContentResolver();
            // A null uri throws NullPointerException; the finally block still runs, with cursor
            // null.
            if (uri == null) {
                throw new NullPointerException();
            }

            cursor = contentResolver.query(uri, projection, selection, selectionArgs, (String)null);
            if (cursor != null && cursor.moveToFirst()) {
                // The string is read before finally closes the cursor; a cursor lacking _data
                // makes getColumnIndexOrThrow throw.
                return cursor.getString(cursor.getColumnIndexOrThrow("_data"));
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        // Null when the query gives no cursor or no rows.
        return null;
    }
}
