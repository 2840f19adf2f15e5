package cn.quaveza.mms;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import cn.quaveza.model.MmsRecord;

/**
 * The app's own records of MMS built from content, one per sent MMS id.
 */
public class MessageStore {
    private static SQLiteOpenHelper helper;

    public MessageStore(Context context) {
        synchronized (MessageStore.class) {
            if (helper == null) {
                helper = new SQLiteOpenHelper(context.getApplicationContext(), "qtt_mms.db", null, 1) {
                    @Override
                    public void onCreate(SQLiteDatabase db) {
                        db.execSQL("CREATE TABLE mms_record (_id INTEGER PRIMARY KEY, mms_id INTEGER, content TEXT,"
                                + " bg_id INTEGER, magic_id INTEGER, recipients TEXT, status INTEGER)");
                    }

                    @Override
                    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                    }
                };
            }
        }
    }

    /** The record of MMS mmsId, or null. */
    public static MmsRecord queryMms(long mmsId) {
        Cursor c = helper.getReadableDatabase().query("mms_record",
                new String[] { "content", "bg_id", "magic_id", "recipients", "status" }, "mms_id=?",
                new String[] { String.valueOf(mmsId) }, null, null, "_id DESC", "1");
        try {
            if (!c.moveToFirst()) {
                return null;
            }
            MmsRecord r = new MmsRecord();
            r.setMmsId(mmsId);
            r.setContent(c.getString(0));
            r.setBgId(c.getLong(1));
            r.setMagicId(c.getLong(2));
            r.setRecipients(c.getString(3));
            r.setStatus(c.getInt(4));
            return r;
        } finally {
            c.close();
        }
    }

    /** Stores the record; its row id. */
    public static long insertMms(MmsRecord record) {
        return helper.getWritableDatabase().insert("mms_record", null, values(record));
    }

    public static void updateStatus(MmsRecord record) {
        ContentValues v = new ContentValues(1);
        v.put("status", record.getStatus());
        helper.getWritableDatabase().update("mms_record", v, "mms_id=?", new String[] { String.valueOf(record.getMmsId()) });
    }

    private static ContentValues values(MmsRecord r) {
        ContentValues v = new ContentValues();
        v.put("mms_id", r.getMmsId());
        v.put("content", r.getContent());
        v.put("bg_id", r.getBgId());
        v.put("magic_id", r.getMagicId());
        v.put("recipients", r.getRecipients());
        v.put("status", r.getStatus());
        return v;
    }
}
