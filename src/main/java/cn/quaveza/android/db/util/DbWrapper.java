package cn.quaveza.android.db.util;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.util.Log;

import com.google.android.mms.util.SqliteWrapper;

/**
 * Provider calls that survive a full disk (platform SqliteWrapper): a low-storage failure gives
 * null / -1 instead of an exception.
 */
public final class DbWrapper {
    public static Cursor query(Context context, ContentResolver resolver, Uri uri, String[] projection,
            String selection, String[] selectionArgs) {
        return SqliteWrapper.query(context, resolver, uri, projection, selection, selectionArgs, null);
    }

    public static Cursor query(ContentResolver resolver, Uri uri, String[] projection, String selection,
            String[] selectionArgs, String sortOrder) {
        try {
            return resolver.query(uri, projection, selection, selectionArgs, sortOrder);
        } catch (SQLiteException e) {
            handleSQLiteException(e);
            return null;
        }
    }

    public static Uri insert(Context context, ContentResolver resolver, Uri uri, ContentValues values) {
        return SqliteWrapper.insert(context, resolver, uri, values);
    }

    public static int update(Context context, ContentResolver resolver, Uri uri, ContentValues values) {
        return SqliteWrapper.update(context, resolver, uri, values, null, null);
    }

    public static int delete(Context context, ContentResolver resolver, Uri uri, String where) {
        return SqliteWrapper.delete(context, resolver, uri, where, null);
    }

    /** A low-storage failure is logged; any other is thrown on. */
    public static void handleSQLiteException(SQLiteException e) {
        if ("unable to open database file".equals(e.getMessage())) {
            Log.e("DbWrapper", "low storage", e);
        } else {
            throw e;
        }
    }
}
