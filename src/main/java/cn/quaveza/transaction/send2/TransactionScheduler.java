package cn.quaveza.transaction.send2;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

/**
 * Retries of failed transactions through the pending table, and the alarm that starts the
 * transaction service when the next one is due.
 */
public final class TransactionScheduler {
    static final String SERVICE = "cn.quaveza.transaction.send2.QttTransactionService";
    private static final Uri PENDING = Uri.parse("content://mms-sms/pending");
    /**
     * Delays in milliseconds, indexed by retry_index: 1, 5 and 10 minutes. A row starting at
     * retry_index 0 therefore gets three retries before it is given up.
     */
    private static final long[] DELAYS = { 60000L, 5 * 60000L, 10 * 60000L };
    final Context context;

    private TransactionScheduler(Context context) {
        this.context = context;
    }

    /** A transaction failed: due again after the next delay, or given up (err_type 10) after the last. */
    static void onFailure(Context context, Uri uri, int type) {
        String[] args = { String.valueOf(ContentUris.parseId(uri)) };
        Cursor c = context.getContentResolver().query(PENDING, new String[] { "retry_index" }, "msg_id=?", args, null);
        // With no cursor, or no pending row for this message, nothing is updated and no alarm is
        // set.
        if (c == null) {
            return;
        }
        int retry;
        try {
            if (!c.moveToFirst()) {
                return;
            }
            retry = c.getInt(0);
        } finally {
            c.close();
        }
        ContentValues values = new ContentValues(3);
        // For example, retry_index 1 becomes 2, with due_time now + 300000 ms and err_type 1. At
        // retry_index 3 the row only gets err_type 10.
        if (retry < DELAYS.length) {
            values.put("retry_index", retry + 1);
            values.put("due_time", System.currentTimeMillis() + DELAYS[retry]);
            values.put("err_type", 1);
        } else {
            values.put("err_type", 10);
            // Only a final send failure (type 2) posts message 1 to a SendFailureHandler, which is
            // built and used on the main thread.
            if (type == 2) {
                final TransactionScheduler owner = new TransactionScheduler(context);
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        new SendFailureHandler(owner).sendEmptyMessage(1);
                    }
                });
            }
        }
        context.getContentResolver().update(PENDING, values, "msg_id=?", args);
        scheduleNext(context);
    }

    /** Sets the alarm for the earliest pending row still to be tried. */
    public static void scheduleNext(Context context) {
        Cursor c = context.getContentResolver().query(PENDING, new String[] { "due_time" }, "err_type < ?",
                new String[] { "10" }, "due_time ASC");
        if (c == null) {
            return;
        }
        try {
            if (c.moveToFirst()) {
                // A due time already in the past becomes now, so the alarm fires at once.
                long due = Math.max(c.getLong(0), System.currentTimeMillis());
                Intent intent = new Intent("cn.quaveza.intent.action.ACTION_ONALARM").setClassName(context, SERVICE);
                // Request code 0 and the same intent give the same PendingIntent each time, so
                // each call replaces the previous alarm instead of adding one. RTC alarms do not
                // wake a sleeping device.
                PendingIntent operation = PendingIntent.getService(context, 0, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).set(AlarmManager.RTC, due, operation);
            }
        } finally {
            c.close();
        }
    }
}
