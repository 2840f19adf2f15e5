/*
 * Queues one copy of an SMS body for each destination number and then asks SmsReceiver to send the
 * queue. The constructor copies the destinations, fixes the timestamp and looks up the thread's
 * service center. sendMessage then inserts one row per destination into the queued SMS box, each
 * with that timestamp and the thread ID. Finally it broadcasts SEND_MESSAGE to SmsReceiver.
 */
package com.renverix.commhelper.util.sms;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.preference.PreferenceManager;

import cn.quaveza.android.db.util.DbWrapper;
import compat.mms.provider.TelephonyProvider;
import transaction.exception.SmsSendException;
import com.renverix.commhelper.components.SmsReceiver;

/**
 * 发送短信
 */
public class SmsMessageSender {
    /* Default Key */
    public static final String NOTIFICATION_ENABLED = "pref_key_enable_notifications";
    /**
     * These are preference key names; this class reads only SMS_DELIVERY_REPORT_MODE, from the
     * default SharedPreferences.
     */
    public static final String NOTIFICATION_RINGTONE = "pref_key_ringtone";
    public static final String NOTIFICATION_VIBRATE = "pref_key_vibrate";
    public static final String NOTIFICATION_VIBRATE_WHEN = "pref_key_vibrateWhen";
    public static final String AUTO_DELETE = "pref_key_auto_delete";

    /* MMS Key */
    public static final String MMS_DELIVERY_REPORT_MODE = "pref_key_mms_delivery_reports";
    public static final String READ_REPORT_MODE = "pref_key_mms_read_reports";
    public static final String AUTO_RETRIEVAL = "pref_key_mms_auto_retrieval";
    public static final String PRIORITY = "pref_key_mms_priority";
    public static final String EXPIRY_TIME = "pref_key_mms_expiry";
    public static final String RETRIEVAL_DURING_ROAMING = "pref_key_mms_retrieval_during_roaming";

    public static final String SMS_DELIVERY_REPORT_MODE = "pref_key_sms_delivery_reports";
    private static final boolean DEFAULT_DELIVERY_REPORT_MODE = false;
    
    protected final Context mContext;

    /** the message body to send **/
    protected final String mMessageText;
    
    /**
     * The thread ID of the message we're sending
     * */
    protected final long mThreadId;

    /**
     * Timestamp that goes into the database
     */
    protected long mTimestamp;
    
    /**
     * the destination we will send to
     */
    private final String[] mDests;
    /**
     * Zero for a null or empty dests array, which makes queueMessage throw.
     */
    protected final int mNumberOfDests;
    
    //发送中心号码
    protected final String mServiceCenter;

    public SmsMessageSender(Context context, String[] dests, String msgText,
            long threadId) {
        mContext = context;
        mMessageText = msgText;
        if (dests != null) {
            mNumberOfDests = dests.length;
            mDests = new String[mNumberOfDests];
            // The array is copied, so later changes to the caller's array do not alter the
            // recipients.
            System.arraycopy(dests, 0, mDests, 0, mNumberOfDests);
        } else {
            mNumberOfDests = 0;
            mDests = null;
        }
        // Taken once at construction, so every queued copy carries this time rather than the time
        // sendMessage runs.
        mTimestamp = System.currentTimeMillis();
        mThreadId = threadId;
        // Runs a content provider query during construction.
        mServiceCenter = getOutgoingServiceCenter(mThreadId);
    }
    
    
    public boolean sendMessage(long token) throws SmsSendException {
        // Put the message in the appropriate Uri.
        return queueMessage(token);
     }
    private boolean queueMessage(long token) throws SmsSendException {

        // An empty string passes this check; only a null body or zero destinations throws.
        if ((mMessageText == null) || (mNumberOfDests == 0)) {
            // Don't try to send an empty message, and destination should be at least one.
            throw new SmsSendException("Null message body or dest.");
        }
        // Read at send time and false if never set; the same setting applies to every destination.
        boolean requestDeliveryReport = PreferenceManager.getDefaultSharedPreferences(mContext).getBoolean(SMS_DELIVERY_REPORT_MODE, DEFAULT_DELIVERY_REPORT_MODE);

        for (int i = 0; i < mNumberOfDests; i++)
        {
          try
            {
              TelephonyProvider.SmsStore.addMessageToUri(mContext.getContentResolver(),
                    Uri.parse("content://sms/queued"), 
                    mDests[i], 
                    mMessageText, 
                    Long.valueOf(mTimestamp), 
                    requestDeliveryReport, 
                    mThreadId);
            }
            catch (SQLiteException e) {
                // A failed insert for one destination is passed to DbWrapper and the loop goes on,
                // so the remaining destinations are still queued.
                DbWrapper.handleSQLiteException(e);
            }
        }
        
        // Sent once per call after the loop, even when some inserts failed.
        mContext.sendBroadcast(new Intent("com.android.mms.transaction.SEND_MESSAGE", null, mContext, SmsReceiver.class));

      // Returns false on every path that does not throw.
      return false;
    }
    
    private static final String[] SERVICE_CENTER_PROJECTION = new String[] {
        "reply_path_present",
        "service_center",
    };
  
    private static final int COLUMN_REPLY_PATH_PRESENT = 0;
    
    private static final int COLUMN_SERVICE_CENTER = 1;

    private String getOutgoingServiceCenter(long threadId) {
        Cursor cursor = null;
        
        try {
            // Rows of this thread are sorted newest first, so only the latest message decides the
            // result.
            cursor = DbWrapper.query(mContext.getContentResolver(), TelephonyProvider.SmsStore.CONTENT_URI, SERVICE_CENTER_PROJECTION,
                    "thread_id = " + threadId, null,
                    "date DESC");
  
            if (cursor == null) {
                log("Cannot get outgoing service center!");
                return null;
            }
  
            if (cursor.moveToFirst() == false) {
                log("Outgoing service center not found!");
                return null;
            }
  
            boolean replyPathPresent = (1 == cursor.getInt(COLUMN_REPLY_PATH_PRESENT));
            // The service center is returned only when reply_path_present is 1. Otherwise the
            // result is null, as it is when there is no cursor or no row.
            return replyPathPresent ? cursor.getString(COLUMN_SERVICE_CENTER) : null;
        }
        finally {
            // The finally block closes the cursor on every path, including the early null returns.
            if (cursor != null) {
                cursor.close();
            }
        }

    }

    private void log(String msg) {
    }

}
