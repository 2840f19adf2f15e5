// Stand-in for the OS SMS/MMS providers (content://sms, content://mms with parts and addresses,
// content://mms-sms threads/pending/wpm (WAP push), content://telephony/carriers) that Robolectric lacks; one SQLite db.
package standin.provider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

public class TelephonyStandIn extends ContentProvider {
    public static final String[] AUTHORITIES = { "sms", "mms", "mms-sms", "telephony" };
    private static final String[] SMS_FOLDERS = { "", "inbox", "sent", "draft", "outbox", "failed", "queued" };
    private static final String[] MMS_BOXES = { "", "inbox", "sent", "drafts", "outbox" };
    private SQLiteOpenHelper helper;

    @Override
    public boolean onCreate() {
        helper = new SQLiteOpenHelper(getContext(), "telephony_standin.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE sms (_id INTEGER PRIMARY KEY, thread_id INTEGER, address TEXT, person INTEGER,"
                        + " date INTEGER, date_sent INTEGER DEFAULT 0, protocol INTEGER, read INTEGER DEFAULT 0,"
                        + " status INTEGER DEFAULT -1, type INTEGER, reply_path_present INTEGER, subject TEXT, body TEXT,"
                        + " service_center TEXT, locked INTEGER DEFAULT 0, sub_id INTEGER DEFAULT -1,"
                        + " error_code INTEGER DEFAULT 0, creator TEXT, seen INTEGER DEFAULT 0)");
                db.execSQL("CREATE TABLE pdu (_id INTEGER PRIMARY KEY, thread_id INTEGER, date INTEGER, date_sent INTEGER DEFAULT 0,"
                        + " msg_box INTEGER, read INTEGER DEFAULT 0, m_id TEXT, sub TEXT, sub_cs INTEGER, ct_t TEXT, ct_l TEXT,"
                        + " exp INTEGER, m_cls TEXT, m_type INTEGER, v INTEGER, m_size INTEGER, pri INTEGER, rr INTEGER,"
                        + " rpt_a INTEGER, resp_st INTEGER, st INTEGER, tr_id TEXT, retr_st INTEGER, retr_txt TEXT,"
                        + " retr_txt_cs INTEGER, read_status INTEGER, ct_cls INTEGER, resp_txt TEXT, d_tm INTEGER,"
                        + " d_rpt INTEGER, locked INTEGER DEFAULT 0, sub_id INTEGER DEFAULT -1, seen INTEGER DEFAULT 0,"
                        + " creator TEXT, text_only INTEGER DEFAULT 0)");
                db.execSQL("CREATE TABLE part (_id INTEGER PRIMARY KEY, mid INTEGER, seq INTEGER DEFAULT 0, ct TEXT, name TEXT,"
                        + " chset INTEGER, cd TEXT, fn TEXT, cid TEXT, cl TEXT, ctt_s INTEGER, ctt_t TEXT, _data TEXT, text TEXT)");
                db.execSQL("CREATE TABLE addr (_id INTEGER PRIMARY KEY, msg_id INTEGER, contact_id INTEGER, address TEXT,"
                        + " type INTEGER, charset INTEGER)");
                db.execSQL("CREATE TABLE threads (_id INTEGER PRIMARY KEY, date INTEGER DEFAULT 0, message_count INTEGER DEFAULT 0,"
                        + " recipient_ids TEXT, snippet TEXT, snippet_cs INTEGER DEFAULT 0, read INTEGER DEFAULT 1,"
                        + " archived INTEGER DEFAULT 0, type INTEGER DEFAULT 0, error INTEGER DEFAULT 0,"
                        + " has_attachment INTEGER DEFAULT 0)");
                db.execSQL("CREATE TABLE canonical_addresses (_id INTEGER PRIMARY KEY, address TEXT)");
                db.execSQL("CREATE TABLE wpm (_id INTEGER PRIMARY KEY, thread_id INTEGER, body TEXT, date INTEGER, read INTEGER DEFAULT 0,"
                        + " locked INTEGER DEFAULT 0, href TEXT, created INTEGER, si_expires INTEGER, action INTEGER,"
                        + " seen INTEGER DEFAULT 0, hidden INTEGER DEFAULT 0, type INTEGER)");
                db.execSQL("CREATE TABLE pending_msgs (_id INTEGER PRIMARY KEY, proto_type INTEGER, msg_id INTEGER,"
                        + " msg_type INTEGER, err_type INTEGER DEFAULT 0, err_code INTEGER DEFAULT 0,"
                        + " retry_index INTEGER DEFAULT 0, due_time INTEGER DEFAULT 0, pending_sub_id INTEGER DEFAULT 0,"
                        + " last_try INTEGER DEFAULT 0)");
                db.execSQL("CREATE TABLE carriers (_id INTEGER PRIMARY KEY, name TEXT, numeric TEXT, mcc TEXT, mnc TEXT,"
                        + " apn TEXT, user TEXT, server TEXT, password TEXT, proxy TEXT, port TEXT, mmsproxy TEXT,"
                        + " mmsport TEXT, mmsc TEXT, authtype INTEGER, type TEXT, current INTEGER DEFAULT 1)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int o, int n) {
            }
        };
        return true;
    }

    /** Resolved target of a uri: table plus the extra where clause and values it implies. */
    private static final class Target {
        String table;
        String where;
        ContentValues preset = new ContentValues();
    }

    private static Target target(Uri uri) {
        Target t = new Target();
        List<String> seg = uri.getPathSegments();
        String auth = uri.getAuthority();
        String s0 = seg.size() > 0 ? seg.get(0) : null;
        String s1 = seg.size() > 1 ? seg.get(1) : null;
        if ("sms".equals(auth)) {
            t.table = "sms";
            int folder = s0 == null ? -1 : indexOf(SMS_FOLDERS, s0);
            if (folder > 0) {
                t.where = "type=" + folder;
                t.preset.put("type", folder);
                if (s1 != null) t.where += " AND _id=" + Long.parseLong(s1);
            } else if ("conversations".equals(s0)) {
                if (s1 != null) t.where = "thread_id=" + Long.parseLong(s1);
            } else if (s0 != null) {
                t.where = "_id=" + Long.parseLong(s0);
            }
        } else if ("mms".equals(auth)) {
            int box = s0 == null ? -1 : indexOf(MMS_BOXES, s0);
            t.table = "pdu";
            if ("part".equals(s0)) {
                t.table = "part";
                if (s1 != null) t.where = "_id=" + Long.parseLong(s1);
            } else if (box > 0) {
                t.where = "msg_box=" + box;
                t.preset.put("msg_box", box);
                if (s1 != null) t.where += " AND _id=" + Long.parseLong(s1);
            } else if (s0 != null && "part".equals(s1)) {
                t.table = "part";
                t.where = "mid=" + Long.parseLong(s0);
                t.preset.put("mid", Long.parseLong(s0));
            } else if (s0 != null && "addr".equals(s1)) {
                t.table = "addr";
                t.where = "msg_id=" + Long.parseLong(s0);
                t.preset.put("msg_id", Long.parseLong(s0));
            } else if (s0 != null) {
                t.where = "_id=" + Long.parseLong(s0);
            }
        } else if ("mms-sms".equals(auth)) {
            if ("conversations".equals(s0)) {
                t.table = "threads";
                if (s1 != null) t.where = "_id=" + Long.parseLong(s1);
            } else if ("canonical-addresses".equals(s0)) {
                t.table = "canonical_addresses";
            } else if ("canonical-address".equals(s0)) {
                t.table = "canonical_addresses";
                t.where = "_id=" + Long.parseLong(s1);
            } else if ("pending".equals(s0)) {
                t.table = "pending_msgs";
            } else if ("wpm".equals(s0)) {
                t.table = "wpm";
                if (s1 != null) t.where = "thread_id=" + Long.parseLong(s1);
            }
        } else if ("telephony".equals(auth)) {
            t.table = "carriers";
            if ("current".equals(s1) || "preferapn".equals(s1)) t.where = "current=1";
            else if (s1 != null) t.where = "_id=" + Long.parseLong(s1);
        }
        if (t.table == null) throw new IllegalArgumentException("Unknown URI " + uri);
        return t;
    }

    private static int indexOf(String[] a, String s) {
        for (int i = 1; i < a.length; i++) if (a[i].equals(s)) return i;
        return -1;
    }

    private static String and(String a, String b) {
        if (TextUtils.isEmpty(a)) return b;
        if (TextUtils.isEmpty(b)) return a;
        return "(" + a + ") AND (" + b + ")";
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        SQLiteDatabase db = helper.getWritableDatabase();
        if ("mms-sms".equals(uri.getAuthority()) && "threadID".equals(uri.getLastPathSegment())) {
            MatrixCursor c = new MatrixCursor(new String[] { "_id" });
            c.addRow(new Object[] { threadFor(db, uri.getQueryParameters("recipient")) });
            return c;
        }
        Target t = target(uri);
        if ("sms".equals(uri.getAuthority()) && "conversations".equals(uri.getPathSegments().isEmpty() ? null
                : uri.getPathSegments().get(0)) && uri.getPathSegments().size() == 1) {
            Cursor c = db.rawQuery("SELECT thread_id, count(*) AS msg_count, body AS snippet FROM sms"
                    + (selection == null ? "" : " WHERE " + selection) + " GROUP BY thread_id", args);
            c.setNotificationUri(getContext().getContentResolver(), uri);
            return c;
        }
        // A null sortOrder leaves rows in SQLite's own order in this stub. The platform's SMS and
        // MMS providers fall back to newest first (date DESC) when no order is given.
        Cursor c = db.query(t.table, projection, and(t.where, selection), args, null, null, sortOrder);
        c.setNotificationUri(getContext().getContentResolver(), uri);
        return c;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        SQLiteDatabase db = helper.getWritableDatabase();
        Target t = target(uri);
        ContentValues v = new ContentValues(values == null ? new ContentValues() : values);
        v.putAll(t.preset);
        if (("sms".equals(t.table) || "pdu".equals(t.table)) && !v.containsKey("date")) {
            v.put("date", "sms".equals(t.table) ? System.currentTimeMillis() : System.currentTimeMillis() / 1000);
        }
        if ("sms".equals(t.table) && v.getAsLong("thread_id") == null && v.getAsString("address") != null) {
            List<String> a = new ArrayList<String>();
            a.add(v.getAsString("address"));
            v.put("thread_id", threadFor(db, a));
        }
        long id = db.insert(t.table, null, v);
        if (id < 0) return null;
        if ("part".equals(t.table)) {
            File dir = new File(getContext().getFilesDir(), "standin_parts");
            dir.mkdirs();
            ContentValues d = new ContentValues();
            d.put("_data", new File(dir, "part_" + id).getPath());
            db.update("part", d, "_id=" + id, null);
        }
        if ("pdu".equals(t.table) && (Integer.valueOf(4).equals(v.getAsInteger("msg_box"))
                || Integer.valueOf(130).equals(v.getAsInteger("m_type")))) {
            ContentValues p = new ContentValues();
            p.put("proto_type", 1);
            p.put("msg_id", id);
            p.put("msg_type", v.getAsInteger("m_type"));
            db.insert("pending_msgs", null, p);
        }
        touchThreads(db);
        notifyChanged(uri);
        if ("part".equals(t.table)) return Uri.parse("content://mms/part/" + id);
        if ("pdu".equals(t.table)) return ContentUris.withAppendedId(Uri.parse("content://mms"), id);
        if ("sms".equals(t.table)) return ContentUris.withAppendedId(Uri.parse("content://sms"), id);
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        SQLiteDatabase db = helper.getWritableDatabase();
        Target t = target(uri);
        if ("pdu".equals(t.table) && values.containsKey("msg_box") && values.getAsInteger("msg_box") != 4) {
            db.delete("pending_msgs", "msg_id IN (SELECT _id FROM pdu WHERE " + and(t.where, selection == null ? "1" : selection) + ")", args);
        }
        int n = db.update(t.table, values, and(t.where, selection), args);
        touchThreads(db);
        // As the platform's providers do, only a change that touched rows is told.
        if (n > 0) notifyChanged(uri);
        return n;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        SQLiteDatabase db = helper.getWritableDatabase();
        Target t = target(uri);
        int n;
        if ("threads".equals(t.table)) {
            // A conversation delete applies to the messages: of thread # and/or matching the selection.
            String where = and(t.where == null ? null : "thread_id=" + ContentUris.parseId(uri), selection);
            n = db.delete("sms", where, args);
            n += db.delete("pdu", where, args);
            db.delete("threads", "_id NOT IN (SELECT thread_id FROM sms UNION SELECT thread_id FROM pdu)", null);
        } else {
            n = db.delete(t.table, and(t.where, selection), args);
        }
        db.delete("part", "mid NOT IN (SELECT _id FROM pdu)", null);
        db.delete("addr", "msg_id NOT IN (SELECT _id FROM pdu)", null);
        db.delete("pending_msgs", "msg_id NOT IN (SELECT _id FROM pdu)", null);
        touchThreads(db);
        if (n > 0) notifyChanged(uri);
        return n;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        Cursor c = helper.getReadableDatabase().query("part", new String[] { "_data" },
                "_id=" + ContentUris.parseId(uri), null, null, null, null);
        String path = null;
        try {
            if (c.moveToFirst()) path = c.getString(0);
        } finally {
            c.close();
        }
        if (path == null) throw new FileNotFoundException(uri.toString());
        return ParcelFileDescriptor.open(new File(path), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public String getType(Uri uri) {
        // Every uri gives a null type in this stub. The platform's SMS and MMS providers answer
        // vnd.android.cursor.dir or vnd.android.cursor.item types for their message uris.
        return null;
    }

    /** Thread of the given recipients (canonical ids sorted, space separated), created if new. */
    private static long threadFor(SQLiteDatabase db, List<String> recipients) {
        List<Long> ids = new ArrayList<Long>();
        for (String r : recipients) {
            // Recipients are matched to canonical addresses by exact text only. The platform's
            // provider compares phone numbers loosely, so two ways of writing one number can share
            // a thread on a device but get separate canonical ids and threads here.
            Cursor c = db.query("canonical_addresses", new String[] { "_id" }, "address=?", new String[] { r },
                    null, null, null);
            try {
                if (c.moveToFirst()) {
                    ids.add(c.getLong(0));
                    continue;
                }
            } finally {
                c.close();
            }
            ContentValues v = new ContentValues();
            v.put("address", r);
            ids.add(db.insert("canonical_addresses", null, v));
        }
        java.util.Collections.sort(ids);
        String key = TextUtils.join(" ", ids);
        Cursor c = db.query("threads", new String[] { "_id" }, "recipient_ids=?", new String[] { key }, null, null, null);
        try {
            if (c.moveToFirst()) return c.getLong(0);
        } finally {
            c.close();
        }
        ContentValues v = new ContentValues();
        v.put("recipient_ids", key);
        v.put("date", System.currentTimeMillis());
        v.put("type", ids.size() > 1 ? 1 : 0);
        return db.insert("threads", null, v);
    }

    /** Recomputes count, date, snippet and read of every thread from its sms and mms rows. */
    private static void touchThreads(SQLiteDatabase db) {
        db.execSQL("UPDATE threads SET message_count = (SELECT count(*) FROM sms WHERE thread_id=threads._id)"
                + " + (SELECT count(*) FROM pdu WHERE thread_id=threads._id),"
                + " read = CASE WHEN (SELECT count(*) FROM sms WHERE thread_id=threads._id AND read=0)"
                + " + (SELECT count(*) FROM pdu WHERE thread_id=threads._id AND read=0) > 0 THEN 0 ELSE 1 END,"
                + " snippet = coalesce((SELECT body FROM sms WHERE thread_id=threads._id ORDER BY date DESC LIMIT 1), snippet),"
                + " date = max(date, coalesce((SELECT max(date) FROM sms WHERE thread_id=threads._id), 0),"
                + " coalesce((SELECT max(date) * 1000 FROM pdu WHERE thread_id=threads._id), 0))");
    }

    private void notifyChanged(Uri uri) {
        Context ctx = getContext();
        ctx.getContentResolver().notifyChange(uri, null);
        ctx.getContentResolver().notifyChange(Uri.parse("content://mms-sms/"), null);
        // A device tells observers below content://mms-sms/ of a change at the root; Robolectric does not, so the conversations are told too.
        ctx.getContentResolver().notifyChange(Uri.parse("content://mms-sms/conversations"), null);
    }
}
