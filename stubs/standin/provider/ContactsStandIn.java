// Stand-in for the OS contacts provider (content://com.android.contacts: raw_contacts, data (+ phones,
// emails), contacts (+ filter, photo), groups, phone_lookup, aggregation_exceptions) that Robolectric lacks;
// one SQLite db. A contact is a raw contact (contact_id = its own _id unless given).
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

public class ContactsStandIn extends ContentProvider {
    public static final String AUTHORITY = "com.android.contacts";
    private static final String NAME = "vnd.android.cursor.item/name";
    private static final String PHONE = "vnd.android.cursor.item/phone_v2";
    private static final String EMAIL = "vnd.android.cursor.item/email_v2";
    private static final String PHOTO = "vnd.android.cursor.item/photo";
    private SQLiteOpenHelper helper;

    @Override
    public boolean onCreate() {
        helper = new SQLiteOpenHelper(getContext(), "contacts_standin.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE raw_contacts (_id INTEGER PRIMARY KEY, contact_id INTEGER, display_name TEXT,"
                        + " display_name_alt TEXT, sort_key TEXT, phonebook_label TEXT, starred INTEGER DEFAULT 0,"
                        + " deleted INTEGER DEFAULT 0, account_name TEXT, account_type TEXT, sourceid TEXT,"
                        + " version INTEGER DEFAULT 1, dirty INTEGER DEFAULT 1, photo_id INTEGER, custom_ringtone TEXT,"
                        + " send_to_voicemail INTEGER DEFAULT 0, times_contacted INTEGER DEFAULT 0,"
                        + " last_time_contacted INTEGER DEFAULT 0, aggregation_mode INTEGER DEFAULT 0, lookup TEXT)");
                StringBuilder d = new StringBuilder("CREATE TABLE data (_id INTEGER PRIMARY KEY, raw_contact_id INTEGER,"
                        + " mimetype TEXT, is_primary INTEGER DEFAULT 0, is_super_primary INTEGER DEFAULT 0,"
                        + " data_version INTEGER DEFAULT 0");
                for (int i = 1; i <= 14; i++) d.append(", data").append(i).append(" TEXT");
                db.execSQL(d.append(", data15 BLOB)").toString());
                db.execSQL("CREATE TABLE groups (_id INTEGER PRIMARY KEY, title TEXT, notes TEXT, system_id TEXT,"
                        + " account_name TEXT, account_type TEXT, sourceid TEXT, deleted INTEGER DEFAULT 0,"
                        + " group_visible INTEGER DEFAULT 1, should_sync INTEGER DEFAULT 1, dirty INTEGER DEFAULT 1,"
                        + " version INTEGER DEFAULT 1, auto_add INTEGER DEFAULT 0, favorites INTEGER DEFAULT 0,"
                        + " group_is_read_only INTEGER DEFAULT 0)");
                db.execSQL("CREATE TABLE agg_exceptions (_id INTEGER PRIMARY KEY, type INTEGER,"
                        + " raw_contact_id1 INTEGER, raw_contact_id2 INTEGER)");
                db.execSQL("CREATE VIEW view_data AS SELECT data.*, r.contact_id AS contact_id, r.display_name AS display_name,"
                        + " r.display_name_alt AS display_name_alt, r.sort_key AS sort_key, r.starred AS starred,"
                        + " r.photo_id AS photo_id, r.version AS version, r.custom_ringtone AS custom_ringtone,"
                        + " r.account_name AS account_name, r.account_type AS account_type, r.lookup AS lookup,"
                        + " r.times_contacted AS times_contacted, 1 AS in_visible_group,"
                        + " data1 AS number, data2 AS type, data3 AS label"
                        + " FROM data JOIN raw_contacts r ON r._id = data.raw_contact_id WHERE r.deleted = 0");
                // This stub lists every contact with in_visible_group fixed at 1, whereas the real
                // provider works that value out from group visibility.
                db.execSQL("CREATE VIEW view_contacts AS SELECT contact_id AS _id, display_name, display_name_alt,"
                        + " sort_key, max(starred) AS starred, photo_id, custom_ringtone, send_to_voicemail,"
                        + " times_contacted, last_time_contacted, lookup, contact_id AS name_raw_contact_id,"
                        + " 1 AS in_visible_group, EXISTS (SELECT 1 FROM data WHERE data.raw_contact_id IN"
                        + " (SELECT _id FROM raw_contacts x WHERE x.contact_id = raw_contacts.contact_id)"
                        + " AND mimetype = '" + PHONE + "') AS has_phone_number"
                        + " FROM raw_contacts WHERE deleted = 0 GROUP BY contact_id");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int o, int n) {
            }
        };
        return true;
    }

    private static String and(String a, String b) {
        if (TextUtils.isEmpty(a)) return b;
        if (TextUtils.isEmpty(b)) return a;
        return "(" + a + ") AND (" + b + ")";
    }

    private static String digits(String number) {
        return number == null ? "" : number.replaceAll("[^0-9+]", "").replaceFirst("^\\+?86(?=1\\d{10}$)", "");
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        SQLiteDatabase db = helper.getReadableDatabase();
        List<String> seg = uri.getPathSegments();
        String s0 = seg.isEmpty() ? "" : seg.get(0);
        String s1 = seg.size() > 1 ? seg.get(1) : null;
        String table;
        String where = null;
        String[] pre = {};
        if ("raw_contacts".equals(s0)) {
            table = "raw_contacts";
            if (s1 != null) {
                where = "_id=" + Long.parseLong(s1);
                if (seg.size() > 2) {
                    table = "view_data";
                    where = "raw_contact_id=" + Long.parseLong(s1);
                }
            }
        } else if ("data".equals(s0)) {
            table = "view_data";
            if ("phones".equals(s1)) where = "mimetype='" + PHONE + "'";
            else if ("emails".equals(s1)) where = "mimetype='" + EMAIL + "'";
            else if (s1 != null) where = "_id=" + Long.parseLong(s1);
            if (seg.size() > 3 && "filter".equals(seg.get(2))) {
                where = and(where, "number LIKE '%' || ? || '%' OR display_name LIKE '%' || ? || '%'");
                pre = new String[] { seg.get(3), seg.get(3) };
            }
        } else if ("contacts".equals(s0)) {
            table = "view_contacts";
            if ("filter".equals(s1)) {
                where = "display_name LIKE '%' || ? || '%'";
                pre = new String[] { seg.size() > 2 ? seg.get(2) : "" };
            } else if (s1 != null && seg.size() > 2 && "photo".equals(seg.get(2))) {
                table = "view_data";
                where = "contact_id=" + Long.parseLong(s1) + " AND mimetype='" + PHOTO + "'";
            } else if (s1 != null && seg.size() > 2 && "data".equals(seg.get(2))) {
                table = "view_data";
                where = "contact_id=" + Long.parseLong(s1);
            } else if (s1 != null) {
                where = "_id=" + Long.parseLong(s1);
            }
        } else if ("phone_lookup".equals(s0)) {
            // This stub strips spaces, dashes and +86 from the stored number and then needs an
            // exact match, while the real provider matches phone numbers loosely by their trailing
            // digits.
            table = "(SELECT contact_id AS _id, display_name, number, type, label, photo_id, lookup, starred,"
                    + " custom_ringtone, data1 AS normalized_number FROM view_data WHERE mimetype='" + PHONE + "')";
            where = "replace(replace(replace(number,' ',''),'-',''),'+86','') = ?";
            pre = new String[] { digits(s1) };
        } else if ("groups".equals(s0)) {
            table = "(SELECT groups.*, (SELECT count(*) FROM data WHERE mimetype='vnd.android.cursor.item/group_membership'"
                    + " AND data1 = groups._id) AS summ_count FROM groups)";
            if (s1 != null) where = "_id=" + Long.parseLong(s1);
        } else if ("aggregation_exceptions".equals(s0)) {
            table = "agg_exceptions";
        } else {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
        // The uri's own arguments come first, as its where clause does.
        String[] all = new String[pre.length + (args == null ? 0 : args.length)];
        System.arraycopy(pre, 0, all, 0, pre.length);
        if (args != null) System.arraycopy(args, 0, all, pre.length, args.length);
        Cursor c = db.query(table, projection, and(where, selection), all.length == 0 ? null : all, null, null, sortOrder);
        c.setNotificationUri(getContext().getContentResolver(), uri);
        return c;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        SQLiteDatabase db = helper.getWritableDatabase();
        List<String> seg = uri.getPathSegments();
        String s0 = seg.isEmpty() ? "" : seg.get(0);
        ContentValues v = new ContentValues(values == null ? new ContentValues() : values);
        long id;
        if ("raw_contacts".equals(s0) && seg.size() > 2) {
            v.put("raw_contact_id", Long.parseLong(seg.get(1)));
            id = db.insert("data", "_id", v);
        } else if ("raw_contacts".equals(s0)) {
            id = db.insert("raw_contacts", "_id", v);
            if (!v.containsKey("contact_id")) db.execSQL("UPDATE raw_contacts SET contact_id=_id WHERE _id=" + id);
        } else if ("data".equals(s0)) {
            id = db.insert("data", "_id", v);
        } else if ("groups".equals(s0)) {
            id = db.insert("groups", "_id", v);
        } else if ("aggregation_exceptions".equals(s0)) {
            id = db.insert("agg_exceptions", "_id", v);
        } else {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
        if (id < 0) return null;
        changed(db, uri);
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        SQLiteDatabase db = helper.getWritableDatabase();
        List<String> seg = uri.getPathSegments();
        String s0 = seg.isEmpty() ? "" : seg.get(0);
        String id = seg.size() > 1 ? seg.get(1) : null;
        int n;
        if ("raw_contacts".equals(s0)) {
            n = db.update("raw_contacts", values, and(id == null ? null : "_id=" + Long.parseLong(id), selection), args);
        } else if ("contacts".equals(s0)) {
            n = db.update("raw_contacts", values, "contact_id IN (SELECT _id FROM view_contacts WHERE "
                    + (id == null ? "1" : "_id=" + Long.parseLong(id)) + (selection == null ? "" : " AND (" + selection + ")") + ")", args);
        } else if ("data".equals(s0)) {
            n = db.update("data", values, "_id IN (SELECT _id FROM view_data WHERE "
                    + (id == null ? "1" : "_id=" + Long.parseLong(id)) + (selection == null ? "" : " AND (" + selection + ")") + ")", args);
        } else if ("groups".equals(s0)) {
            n = db.update("groups", values, and(id == null ? null : "_id=" + Long.parseLong(id), selection), args);
        } else if ("aggregation_exceptions".equals(s0)) {
            // Joins or splits raw contacts: type 1 (together) gives raw_contact_id2 the contact of raw_contact_id1.
            Long r1 = values.getAsLong("raw_contact_id1");
            Long r2 = values.getAsLong("raw_contact_id2");
            Integer type = values.getAsInteger("type");
            if (r1 == null || r2 == null) return 0;
            ContentValues c = new ContentValues();
            if (type != null && type == 1) {
                db.execSQL("UPDATE raw_contacts SET contact_id=(SELECT contact_id FROM raw_contacts WHERE _id=?) WHERE _id=?",
                        new Object[] { r1, r2 });
            } else {
                // Any other type, even 0 (automatic), gives raw_contact_id2 a contact of its own
                // in this stub, while the real provider hands a type 0 pair back to its automatic
                // aggregation.
                db.execSQL("UPDATE raw_contacts SET contact_id=_id WHERE _id=?", new Object[] { r2 });
            }
            c.putAll(values);
            db.insert("agg_exceptions", "_id", c);
            n = 1;
        } else {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
        changed(db, uri);
        return n;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        SQLiteDatabase db = helper.getWritableDatabase();
        List<String> seg = uri.getPathSegments();
        String s0 = seg.isEmpty() ? "" : seg.get(0);
        String id = seg.size() > 1 ? seg.get(1) : null;
        int n;
        if ("raw_contacts".equals(s0)) {
            // This stub removes raw contact rows outright, while the real provider only sets
            // deleted to 1 when the caller is not a sync adapter.
            n = db.delete("raw_contacts", and(id == null ? null : "_id=" + Long.parseLong(id), selection), args);
        } else if ("contacts".equals(s0)) {
            n = db.delete("raw_contacts", "contact_id IN (SELECT _id FROM view_contacts WHERE "
                    + (id == null ? "1" : "_id=" + Long.parseLong(id)) + (selection == null ? "" : " AND (" + selection + ")") + ")", args);
        } else if ("data".equals(s0)) {
            n = db.delete("data", "_id IN (SELECT _id FROM view_data WHERE "
                    + (id == null ? "1" : "_id=" + Long.parseLong(id)) + (selection == null ? "" : " AND (" + selection + ")") + ")", args);
        } else if ("groups".equals(s0)) {
            // Groups are also removed at once here, where the real provider only marks them
            // deleted when the caller is not a sync adapter.
            n = db.delete("groups", and(id == null ? null : "_id=" + Long.parseLong(id), selection), args);
            db.delete("data", "mimetype='vnd.android.cursor.item/group_membership' AND data1 NOT IN (SELECT _id FROM groups)", null);
        } else {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
        db.delete("data", "raw_contact_id NOT IN (SELECT _id FROM raw_contacts)", null);
        changed(db, uri);
        return n;
    }

    /** Keeps each raw contact's name, sort key and photo in step with its data rows, then notifies. */
    private void changed(SQLiteDatabase db, Uri uri) {
        db.execSQL("UPDATE raw_contacts SET display_name = coalesce((SELECT coalesce(data1, trim(coalesce(data3,'')"
                + " || coalesce(data2,''))) FROM data WHERE raw_contact_id = raw_contacts._id AND mimetype = '" + NAME
                + "' LIMIT 1), display_name), photo_id = coalesce((SELECT _id FROM data WHERE raw_contact_id ="
                + " raw_contacts._id AND mimetype = '" + PHOTO + "' LIMIT 1), photo_id)");
        // Here sort_key and display_name_alt are plain copies of display_name, while the real
        // provider derives them itself: the alternative name in family-first order, and the sort
        // key according to the locale.
        db.execSQL("UPDATE raw_contacts SET sort_key = display_name, display_name_alt = display_name");
        getContext().getContentResolver().notifyChange(uri, null);
        getContext().getContentResolver().notifyChange(Uri.parse("content://" + AUTHORITY + "/raw_contacts"), null);
        getContext().getContentResolver().notifyChange(Uri.parse("content://" + AUTHORITY + "/contacts"), null);
    }

    @Override
    public String getType(Uri uri) {
        // This stub gives null for every uri, while the real provider returns the MIME types for
        // contacts, raw contacts, data rows and groups.
        return null;
    }
}
