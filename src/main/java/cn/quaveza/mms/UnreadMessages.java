package cn.quaveza.mms;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

/**
 * Unread SMS/MMS: the count, and the conversations that hold them.
 */
public final class UnreadMessages {
    /** Unread SMS plus unread MMS in the inboxes. */
    public static int countUnread(Context context) {
        return count(context, Uri.parse("content://sms/inbox"), "read=0")
                + count(context, Uri.parse("content://mms/inbox"), "read=0");
    }

    /** Ids of the conversations with unread messages; also put in msg (obj the list, arg1 its size). */
    public static List<Long> loadUnreadThreads(Context context, Message msg) {
        List<Long> threads = new ArrayList<Long>();
        Cursor c = context.getContentResolver().query(Uri.parse("content://mms-sms/conversations?simple=true"),
                new String[] { "_id" }, "read=0", null, "date DESC");
        if (c != null) {
            try {
                while (c.moveToNext()) {
                    threads.add(c.getLong(0));
                }
            } finally {
                c.close();
            }
        }
        msg.obj = threads;
        msg.arg1 = threads.size();
        return threads;
    }

    private static int count(Context context, Uri uri, String where) {
        Cursor c = context.getContentResolver().query(uri, new String[] { "_id" }, where, null, null);
        if (c == null) {
            return 0;
        }
        try {
            return c.getCount();
        } finally {
            c.close();
        }
    }
}
