// Stand-in for the OS call-log provider (content://call_log/calls, calls/#, calls/filter/<number>)
// that Robolectric lacks; one SQLite table with the CallLog.Calls columns.
package standin.provider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.text.TextUtils;

import java.util.List;

public class CallLogStandIn extends ContentProvider {
    public static final String AUTHORITY = "call_log";
    private SQLiteOpenHelper helper;

    @Override
    public boolean onCreate() {
        helper = new SQLiteOpenHelper(getContext(), "calllog_standin.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE calls (_id INTEGER PRIMARY KEY, number TEXT, presentation INTEGER DEFAULT 1,"
                        + " date INTEGER, duration INTEGER DEFAULT 0, data_usage INTEGER, type INTEGER, features INTEGER DEFAULT 0,"
                        + " new INTEGER DEFAULT 1, name TEXT, numbertype INTEGER, numberlabel TEXT, countryiso TEXT,"
                        + " voicemail_uri TEXT, is_read INTEGER DEFAULT 0, geocoded_location TEXT, lookup_uri TEXT,"
                        + " matched_number TEXT, normalized_number TEXT, photo_id INTEGER DEFAULT 0, formatted_number TEXT,"
                        + " subscription_id TEXT, subscription_component_name TEXT, last_modified INTEGER DEFAULT 0)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int o, int n) {
            }
        };
        return true;
    }

    private static String where(Uri uri, String selection) {
        List<String> seg = uri.getPathSegments();
        String w = null;
        if (seg.size() == 2) w = "_id=" + Long.parseLong(seg.get(1));
        // This stub matches calls/filter/<number> against the exact stored string, while the real
        // call-log provider compares phone numbers loosely.
        if (seg.size() > 2 && "filter".equals(seg.get(1))) w = "number=" + android.database.DatabaseUtils.sqlEscapeString(seg.get(2));
        // Other paths add no condition here, so this stub serves any uri from the whole calls
        // table, where the real provider throws IllegalArgumentException for an unknown uri.
        if (TextUtils.isEmpty(w)) return selection;
        if (TextUtils.isEmpty(selection)) return w;
        return "(" + w + ") AND (" + selection + ")";
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        Cursor c = helper.getReadableDatabase().query("calls", projection, where(uri, selection), args, null, null,
                sortOrder == null ? "date DESC" : sortOrder);
        c.setNotificationUri(getContext().getContentResolver(), uri);
        return c;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        ContentValues v = new ContentValues(values);
        if (!v.containsKey("date")) v.put("date", System.currentTimeMillis());
        long id = helper.getWritableDatabase().insert("calls", "_id", v);
        if (id < 0) return null;
        getContext().getContentResolver().notifyChange(uri, null);
        return ContentUris.withAppendedId(android.provider.CallLog.Calls.CONTENT_URI, id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        int n = helper.getWritableDatabase().update("calls", values, where(uri, selection), args);
        getContext().getContentResolver().notifyChange(uri, null);
        return n;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        int n = helper.getWritableDatabase().delete("calls", where(uri, selection), args);
        getContext().getContentResolver().notifyChange(uri, null);
        return n;
    }

    @Override
    public String getType(Uri uri) {
        // This stub gives null for every uri, while the real provider returns the MIME types of
        // the calls directory and of a single call.
        return null;
    }
}
