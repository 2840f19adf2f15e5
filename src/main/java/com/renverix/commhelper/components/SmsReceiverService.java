/*
 * Handles SMS send results, incoming SMS delivery, boot, radio service changes and send requests
 * on one background thread, keeping the system SMS provider's folders in step. onStartCommand
 * packs the start id, result code and intent into a message for ServiceHandler, so starts are
 * processed in order on the HandlerThread's looper. Sending is one message at a time:
 * sendFirstQueuedMessage takes the oldest row of the queued folder, and its MESSAGE_SENT result
 * moves it to sent, back to queued, or to failed before the next one starts. When the radio is off
 * or has no service, SmsReceiver is registered for service-state changes. It is unregistered once
 * a queued send is accepted or the queue is empty. Every handled message ends by calling
 * SmsReceiver.finishStartingService, so the receiver's wake lock is released with the last start.
 */
package com.renverix.commhelper.components;

import android.app.Activity;
import android.app.Service;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.provider.Telephony.Sms;
import android.telephony.SmsManager;
import android.telephony.SmsMessage;
import android.util.Log;

import com.google.android.mms.util.SqliteWrapper;
import transaction.exception.SmsSendException;

import android.telephony.ServiceState;

import com.renverix.commhelper.util.sms.SmsMessageSender;
import com.renverix.commhelper.util.sms.SmsSingleRecipientSender;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class SmsReceiverService extends Service {

    private ServiceHandler serviceHandler;
    private Looper looper;
    private int resultCode;
    /**
     * True from the moment a sender accepts a message until its MESSAGE_SENT result arrives or
     * sending throws; SEND_MESSAGE requests are ignored meanwhile, so only one message is in
     * flight.
     */
    private boolean sendingInProgress;

    /**
     * Columns are read by position in sendFirstQueuedMessage: 0 id, 1 thread id, 2 address, 3
     * body, 4 status.
     */
    private static final String[] QUEUED_PROJECTION = {"_id", "thread_id", "address", "body", "status",};
    /**
     * storeIncomingMessage reads only column 0, the row id.
     */
    private static final String[] ADDRESS_PROJECTION = {"_id", "address", "protocol",};

    @Override
    public void onCreate() {
        // All message handling runs on this background-priority thread, so provider queries and
        // writes stay off the main thread.
        HandlerThread thread = new HandlerThread("SmsReceiverService", android.os.Process.THREAD_PRIORITY_BACKGROUND);
        thread.start();

        looper = thread.getLooper();
        serviceHandler = new ServiceHandler(looper);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Code for this start, 0 when the extra or intent is missing. The handler reads the copy
        // carried by its message.
        resultCode = intent != null ? intent.getIntExtra("result", 0) : 0;

        // Activity.RESULT_OK is -1, so success is logged too; only a missing or zero code is
        // skipped.
        if (resultCode != 0) {
            StringBuilder builder = (new StringBuilder("onStart: #"))
                    .append(startId).append(" mResultCode: ")
                    .append(resultCode).append(" = ");
            String s;
            switch (resultCode) {
                case Activity.RESULT_OK:
                    s = "Activity.RESULT_OK";
                    break;
                case SmsManager.RESULT_ERROR_GENERIC_FAILURE:
                    s = "SmsManager.RESULT_ERROR_GENERIC_FAILURE";
                    break;
                case SmsManager.RESULT_ERROR_RADIO_OFF:
                    s = "SmsManager.RESULT_ERROR_RADIO_OFF";
                    break;
                case SmsManager.RESULT_ERROR_NULL_PDU:
                    s = "SmsManager.RESULT_ERROR_NULL_PDU";
                    break;
                case SmsManager.RESULT_ERROR_NO_SERVICE:
                    s = "SmsManager.RESULT_ERROR_NO_SERVICE";
                    break;
                default:
                    s = "Unknown error code";
                    break;
            }
            Log.v("SmsReceiverService", builder.append(s).toString());
        }

        // Start id and result code travel in the message, so a later start that overwrites the
        // resultCode field does not change an earlier start's outcome.
        Message msg = serviceHandler.obtainMessage();
        msg.arg1 = startId;
        msg.arg2 = resultCode;
        msg.obj = intent;
        serviceHandler.sendMessage(msg);
        // START_NOT_STICKY: if the process is killed, the service is not restarted with a null
        // intent.
        return Service.START_NOT_STICKY;
    }

    /**
     * Quitting the looper ends the HandlerThread, and messages still queued there are discarded.
     */
    @Override
    public void onDestroy() {
        // quit the looper thread.
        looper.quit();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;  // not supported
    }

    /**
     * Handles the intents passed to the service on a background thread.
     */
    private final class ServiceHandler extends Handler {
        public ServiceHandler(Looper looper) {
            super(looper);
        }

        @Override
        public final void handleMessage(Message params) {
            int serviceId = params.arg1;
            int resultCode = params.arg2;
            Intent intent = (Intent) params.obj;

            if (intent != null) {
                String action = intent.getAction();
                // The error code defaults to 0 and is stored with every folder move and inbox
                // write below.
                int error = intent.getIntExtra("errorCode", 0);
                // A send result clears sendingInProgress, so a later SEND_MESSAGE may start the
                // next message; the SendNextMsg extra decides whether this result continues the
                // queue itself.
                if (MESSAGE_SENT_ACTION.equals(intent.getAction())) {
                    Uri uri = intent.getData();
                    sendingInProgress = false;
                    boolean sendNextMsg = intent.getBooleanExtra(
                            EXTRA_MESSAGE_SENT_SEND_NEXT, false);

                    // Success moves the row to sent; radio off or no service puts it back in
                    // queued and waits; any other code marks it failed.
                    if (resultCode == Activity.RESULT_OK) {
                        if (!Sms.moveMessageToFolder(SmsReceiverService.this,
                                uri, Sms.MESSAGE_TYPE_SENT, error)) {
                            Log.e("SmsReceiverService", "handleSmsSent: failed to move message " + uri + " to sent folder");
                        }
                        if (sendNextMsg) {
                            sendFirstQueuedMessage();
                        }
                    } else if (resultCode == SmsManager.RESULT_ERROR_RADIO_OFF ||
                            resultCode == SmsManager.RESULT_ERROR_NO_SERVICE) {
                        Context context = getApplicationContext();

                        // 无线电关闭或无服务导致短信无法发出，注册服务状态监听，待服务恢复后重新发送。
                        unregisterStatusReceiver();
                        IntentFilter intentFilter = new IntentFilter();
                        intentFilter.addAction(ACTION_SERVICE_STATE_CHANGED);
                        context.registerReceiver(SmsReceiver.getInstance(), intentFilter);

                        // Back in the queued folder, this message becomes the oldest queued row
                        // again, and the queue does not advance until service returns.
                        Sms.moveMessageToFolder(SmsReceiverService.this, uri,
                                Sms.MESSAGE_TYPE_QUEUED, error);
                    } else {
                        moveToFailed(uri, error);
                        if (sendNextMsg) {
                            sendFirstQueuedMessage();
                        }
                    }
                } else if (SMS_RECEIVED_ACTION.equals(action)) {
                    // Retrieve the SMS message(s)
                    Object[] pdus = (Object[]) intent.getSerializableExtra("pdus");
                    String format = intent.getStringExtra("format");

                    // The pdus extra holds one byte array per part; a long message arrives as
                    // several parts.
                    byte[][] pduBytes = new byte[pdus.length][];
                    for (int i = 0; i < pdus.length; i++) {
                        pduBytes[i] = (byte[]) pdus[i];
                    }

                    // Process the messages to raw PDUs we can pass back to the api expecting an SmsMessage object.
                    byte[][] pdu = new byte[pduBytes.length][];
                    int pduCount = pdu.length;
                    SmsMessage[] msgs = new SmsMessage[pduCount];
                    for (int i = 0; i < pduCount; i++) {
                        pdu[i] = pduBytes[i];
                        msgs[i] = SmsMessage.createFromPdu(pdu[i]);
                    }

                    format = intent.getStringExtra("format");

                    // Message class and the replace flag are taken from the first part only.
                    SmsMessage sms = msgs[0];
                    // Class 0 messages fall into this empty branch, so they are neither stored nor
                    // shown.
                    if (sms.getMessageClass() == SmsMessage.MessageClass.CLASS_0) {
                        // display the message in a dialog, this is not support now.
                    } else if (sms.isReplace()) {
                        // replace the stored message with the same address and protocol
                        storeIncomingMessage(SmsReceiverService.this, msgs, error);
                    } else {
                        // Ordinary messages are always inserted as a new inbox row.
                        insertIncomingMessage(SmsReceiverService.this, msgs, error);
                    }

                } else if (BOOT_COMPLETED_ACTION.equals(action)) {
                    // Set all outbox messages to failed state.
                    ContentValues values = new ContentValues(3);
                    // Rows left in the outbox at boot are marked failed with a generic-failure
                    // code and unread, then sending resumes from the queued folder.
                    values.put(Sms.TYPE, Sms.MESSAGE_TYPE_FAILED);
                    values.put(Sms.ERROR_CODE, SmsManager.RESULT_ERROR_GENERIC_FAILURE);
                    values.put(Sms.READ, 0);
                    Context context = getApplicationContext();
                    SqliteWrapper.update(context, getContentResolver(), Sms.Outbox.CONTENT_URI, values, Sms.TYPE + " = " + Sms.MESSAGE_TYPE_OUTBOX, null);
                    sendFirstQueuedMessage();

                } else if (ACTION_SERVICE_STATE_CHANGED.equals(action)) {
                    // Only the in-service state restarts the queue; other states leave the queued
                    // rows waiting.
                    ServiceState state = ServiceState.newFromBundle(intent.getExtras());
                    if (state.getState() == android.telephony.ServiceState.STATE_IN_SERVICE) {
                        sendFirstQueuedMessage();
                    }

                } else if (ACTION_SEND_MESSAGE.endsWith(action)) {
                    // A send request starts the queue only when no message is in flight; otherwise
                    // the pending MESSAGE_SENT result can continue the chain.
                    if (!sendingInProgress) {
                        sendFirstQueuedMessage();
                    }
                } else if (ACTION_SEND_INACTIVE_MESSAGE.equals(action)) {
                    // Outbox rows go back to queued, so sendFirstQueuedMessage can pick them up
                    // oldest first.
                    ContentValues values = new ContentValues(1);
                    values.put(Sms.TYPE, Sms.MESSAGE_TYPE_QUEUED);
                    Context context = getApplicationContext();
                    SqliteWrapper.update(context, getContentResolver(), Sms.Outbox.CONTENT_URI, values, Sms.TYPE + " = " + Sms.MESSAGE_TYPE_OUTBOX, null);
                    sendFirstQueuedMessage();
                }
            }
            // NOTE: We MUST not call stopSelf() directly, since we need to
            // make sure the wake lock acquired by SmsReceiver is released.
            SmsReceiver.finishStartingService(SmsReceiverService.this, serviceId);
        }
    }

    private synchronized void sendFirstQueuedMessage() {
        // Stays true when there is no queued row or when the sender accepts the message, and both
        // cases unregister the status receiver below.
        boolean success = true;
        // get all the queued messages from the database
        Uri queuedUri = Uri.parse("content://sms/queued");
        // Ordered by date ascending, and only the first row is used, so messages go out oldest
        // first.
        Cursor c = SqliteWrapper.query(this, getContentResolver(), queuedUri, QUEUED_PROJECTION, null, null, "date ASC" // order by date ascending
        );
        if (c != null) {
            try {
                if (c.moveToFirst()) {
                    String msgText = c.getString(3); // msg body
                    String address = c.getString(2); // address
                    int threadId = c.getInt(1); // thread id
                    int status = c.getInt(4);
                    int msgId = c.getInt(0);
                    Uri msgUri = ContentUris.withAppendedId(
                            Sms.CONTENT_URI, msgId);
                    // The last flag is whether the row's status equals Sms.STATUS_PENDING.
                    SmsMessageSender sender = new SmsSingleRecipientSender(
                            this, address, msgText, threadId, status == Sms.STATUS_PENDING, msgUri);
                    try {
                        sender.sendMessage(-1);

                        sendingInProgress = true;
                    } catch (SmsSendException ex) {
                        Log.e("SmsReceiverService", "sendFirstQueuedMessage: failed to send message " + msgUri + ", caught ", ex);
                        success = false;
                        sendingInProgress = false;
                        moveToFailed(msgUri, SmsManager.RESULT_ERROR_GENERIC_FAILURE);
                        // Sending current message fails. Try to send more pending messages if there is any.
                        sendBroadcast(new Intent(ACTION_SEND_MESSAGE, null, this, SmsReceiver.class));
                    }
                }
            } finally {
                // The cursor is closed whether or not sending throws.
                c.close();
            }
        }
        if (success) {
            // The first queued message was sent or the queue is empty. We don't need to be notified of any service changes any longer.
            unregisterStatusReceiver();
        }
    }

    /**
     * For replace-type messages, finds an inbox row with the same originating address and protocol
     * id and overwrites it with the new values, returning that row's URI. It falls back to a plain
     * insert when no row matches.
     */
    private static Uri storeIncomingMessage(Context context, SmsMessage[] msgs, int error) {
        SmsMessage sms = msgs[0];
        ContentValues values = messageToValues(sms);
        values.put(Sms.ERROR_CODE, error);

        // Store the message in the content provider.
        int pduCount = msgs.length;
        // One part uses its body directly; several parts are concatenated in array order, then
        // form feeds become newlines.
        if (pduCount == 1) {
            values.put(Sms.BODY, replaceFormFeeds(sms.getDisplayMessageBody()));
        } else {
            StringBuilder body = new StringBuilder();
            for (int i = 0; i < pduCount; i++) {
                sms = msgs[i];
                body.append(sms.getDisplayMessageBody());
            }
            values.put(Sms.BODY, replaceFormFeeds(body.toString()));
        }

        ContentResolver cr = context.getContentResolver();
        // After the loop, sms is the last part, so the address and protocol come from it.
        String address = sms.getOriginatingAddress();
        int protocolId = sms.getProtocolIdentifier();

        String selection = new StringBuilder("address = ").append("? AND protocol = ?").toString();

        // Values are bound to the two placeholders in order: address first, protocol id as a
        // decimal string second.
        String[] selectionArgs = {address, Integer.toString(protocolId)};
        Cursor cursor = SqliteWrapper.query(context, cr, Sms.Inbox.CONTENT_URI,
                ADDRESS_PROJECTION, selection, selectionArgs, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    long id = cursor.getLong(0);
                    Uri insertedRow = ContentUris.withAppendedId(
                            Sms.CONTENT_URI, id);
                    SqliteWrapper.update(context, cr, insertedRow, values, null, null);
                    return insertedRow;
                }
            } finally {
                cursor.close();
            }
        }

        // No matching row, or a null cursor, falls back to inserting a new row.
        return insertIncomingMessage(context, msgs, error);
    }

    private static String replaceFormFeeds(String s) {
        // replace form feeds with newlines.
        return s == null ? "" : s.replace('\f', '\n');
    }

    /**
     * Builds the same values as storeIncomingMessage and inserts them as a new inbox row,
     * returning the provider's URI for it.
     */
    private static Uri insertIncomingMessage(Context context, SmsMessage[] msgs, int error) {
        SmsMessage sms = msgs[0];
        ContentValues values = messageToValues(sms);

        values.put(Sms.ERROR_CODE, error);

        // Store the message in the content provider.
        int pduCount = msgs.length;
        if (pduCount == 1) {
            values.put(Sms.BODY, replaceFormFeeds(sms.getDisplayMessageBody()));
        } else {
            StringBuilder body = new StringBuilder();
            for (int i = 0; i < pduCount; i++) {
                sms = msgs[i];
                body.append(sms.getDisplayMessageBody());
            }
            values.put(Sms.BODY, replaceFormFeeds(body.toString()));
        }

        values.getAsLong(Sms.THREAD_ID);
        values.getAsString(Sms.ADDRESS);

        ContentResolver cr = context.getContentResolver();
        return SqliteWrapper.insert(context, cr, Sms.Inbox.CONTENT_URI, values);
    }

    /**
     * Maps a received part to inbox columns: display address, receive and sent times, protocol,
     * unread and unseen flags, an optional subject, the reply-path flag and the service centre.
     */
    private static ContentValues messageToValues(SmsMessage sms) {
        ContentValues values = new ContentValues();
        values.put(Sms.ADDRESS, sms.getDisplayOriginatingAddress());

        // Use now for the timestamp unless the device clock is earlier than 2011-09-18.
        GregorianCalendar calendar = new GregorianCalendar(2011, 8, 18);
        // GregorianCalendar months count from 0, so month 8 is September. A clock reading 2010
        // falls before the cutoff, so DATE takes the PDU timestamp; DATE_SENT always takes it.
        Calendar c = new GregorianCalendar();
        long date = System.currentTimeMillis();
        c.setTimeInMillis(date);
        if (c.before(calendar)) {
            date = sms.getTimestampMillis();
        }
        values.put(Sms.DATE, new Long(date));
        values.put(Sms.DATE_SENT, Long.valueOf(sms.getTimestampMillis()));
        values.put(Sms.PROTOCOL, Integer.valueOf(sms.getProtocolIdentifier()));
        values.put(Sms.READ, Integer.valueOf(0));
        values.put(Sms.SEEN, Integer.valueOf(0));
        // An empty pseudo-subject adds no SUBJECT column.
        if (sms.getPseudoSubject().length() > 0) {
            values.put(Sms.SUBJECT, sms.getPseudoSubject());
        }
        values.put(Sms.REPLY_PATH_PRESENT, sms.isReplyPathPresent() ? 1 : 0);
        values.put(Sms.SERVICE_CENTER, sms.getServiceCenterAddress());
        return values;
    }

    private void moveToFailed(Uri uri, int error) {
        Sms.moveMessageToFolder(this, uri, Sms.MESSAGE_TYPE_FAILED, error);
    }

    private void unregisterStatusReceiver() {
        // The receiver may not be registered.
        Context context = getApplicationContext();
        try {
            // Registration in the radio-off branch also uses the application context, so
            // unregistering has to go through the same context.
            context.unregisterReceiver(SmsReceiver.getInstance());
        } catch (IllegalArgumentException e) {
            // receiver was not registered
        }
    }

    public Handler handler = new Handler();

    /**
     * The constant named for received SMS holds the SMS_DELIVER action, which the system delivers
     * only to the default SMS app.
     */
    private static final String SMS_RECEIVED_ACTION = "android.provider.Telephony.SMS_DELIVER";
    private static final String BOOT_COMPLETED_ACTION = "android.intent.action.BOOT_COMPLETED";
    /**
     * The system service-state action; this service listens for it only through the registration
     * in the radio-off branch.
     */
    private static final String ACTION_SERVICE_STATE_CHANGED = "android.intent.action.SERVICE_STATE";
    private static final String ACTION_SEND_MESSAGE = "com.android.mms.transaction.SEND_MESSAGE";
    private static final String ACTION_SEND_INACTIVE_MESSAGE = "com.android.mms.transaction.SEND_INACTIVE_MESSAGE";
    private static final String MESSAGE_SENT_ACTION = "com.android.mms.transaction.MESSAGE_SENT";
    /**
     * Read with a default of false, so a send result without this extra does not start the next
     * message.
     */
    private static final String EXTRA_MESSAGE_SENT_SEND_NEXT = "SendNextMsg";
}
