/*
 * Fetches an announced MMS. run() loads the stored M-Notification.ind, GETs its content location,
 * parses the reply as an M-Retrieve.conf and persists it in the inbox. It then deletes the
 * notification row and sends the reply built by acknowledge(), which ManualReceiveTransaction
 * replaces. Types 0 and 1 go to ReceiverThread.
 */
package cn.quaveza.transaction.send2;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.provider.Telephony.Mms;

import com.google.android.mms.MmsException;
import com.google.android.mms.pdu.NotificationInd;
import com.google.android.mms.pdu.NotifyRespInd;
import com.google.android.mms.pdu.PduComposer;
import com.google.android.mms.pdu.PduHeaders;
import com.google.android.mms.pdu.PduParser;
import com.google.android.mms.pdu.PduPersister;
import com.google.android.mms.pdu.RetrieveConf;
import com.google.android.mms.util.SqliteWrapper;

/**
 * Downloads the message an M-Notification.ind announces, stores it in the inbox in place of the
 * notification and tells the MMSC it was retrieved.
 */
public class ReceiveTransaction extends Transaction {
    public ReceiveTransaction(Context context, int serviceId, ConnectionSettings connectionSettings, String uri) {
        super(context, serviceId, connectionSettings, uri);
    }

    @Override
    public int getType() {
        return 0;
    }

    @Override
    public boolean isSaveRequired() {
        return true;
    }

    @Override
    protected void run() throws Exception {
        PduPersister persister = PduPersister.getPduPersister(context);
        NotificationInd ind = (NotificationInd) persister.load(uri);
        // The location bytes are decoded with the platform default charset.
        byte[] resp = getPdu(new String(ind.getContentLocation()));
        RetrieveConf conf = (RetrieveConf) new PduParser(resp, false).parse();
        if (conf == null) {
            throw new MmsException("No M-Retrieve.conf PDU in the answer.");
        }
        Uri msgUri = persister.persist(conf, Mms.Inbox.CONTENT_URI, true, false, null);
        ContentValues values = new ContentValues(1);
        // The stored date is reset to the download time, in seconds.
        values.put(Mms.DATE, System.currentTimeMillis() / 1000L);
        SqliteWrapper.update(context, context.getContentResolver(), msgUri, values, null, null);
        // The notification row is deleted only after the retrieved message is stored, so a failure
        // before this point leaves it in place.
        SqliteWrapper.delete(context, context.getContentResolver(), uri, null, null);
        outcome.setUri(msgUri);
        // State 1 is set before acknowledging, so if the acknowledgement throws, process() still
        // counts the download as done and no retry is booked.
        outcome.setState(1);
        acknowledge(ind, conf);
    }

    protected void acknowledge(NotificationInd ind, RetrieveConf conf) throws Exception {
        NotifyRespInd resp = new NotifyRespInd(PduHeaders.CURRENT_MMS_VERSION, ind.getTransactionId(),
                PduHeaders.STATUS_RETRIEVED);
        sendPdu(new PduComposer(context, resp).make());
    }
}
