/*
 * Sends an outgoing MMS. run() loads the stored M-Send.req, stamps the current time on both the
 * PDU and its row, posts the composed PDU with the token MmsSender saved under the message id, and
 * parses the reply as an M-Send.conf. The reply status is always written to the row. Only status
 * Ok adds the message id, moves the row to the sent box and sets outcome state 1. Every other path
 * leaves the state unset, so Transaction.process() marks it failed and TransactionScheduler books
 * a retry.
 */
package cn.quaveza.transaction.send2;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.provider.Telephony.Mms;

import com.google.android.mms.MmsException;
import com.google.android.mms.pdu.PduComposer;
import com.google.android.mms.pdu.PduHeaders;
import com.google.android.mms.pdu.PduParser;
import com.google.android.mms.pdu.PduPersister;
import com.google.android.mms.pdu.SendConf;
import com.google.android.mms.pdu.SendReq;
import com.google.android.mms.util.SqliteWrapper;

/**
 * Posts the stored M-Send.req to the MMSC; on an Ok M-Send.conf the message gets its id and moves
 * to the sent box. The response status is kept on the message either way.
 */
public class DefaultSendTransaction extends Transaction {
    public DefaultSendTransaction(Context context, int serviceId, ConnectionSettings connectionSettings, String uri) {
        super(context, serviceId, connectionSettings, uri);
    }

    @Override
    public int getType() {
        // Type 2 sends it to SenderThread through TransactionQueue, and it is the only type for
        // which a final failure in TransactionScheduler posts the send-failure message.
        return 2;
    }

    @Override
    protected void run() throws Exception {
        PduPersister persister = PduPersister.getPduPersister(context);
        SendReq sendReq = (SendReq) persister.load(uri);
        // Mms.DATE holds seconds, not milliseconds: for example, 12345678 ms becomes 12345.
        long date = System.currentTimeMillis() / 1000L;
        sendReq.setDate(date);
        ContentValues values = new ContentValues(1);
        values.put(Mms.DATE, date);
        SqliteWrapper.update(context, context.getContentResolver(), uri, values, null, null);

        long token = ObjectIdStore.getValue(ContentUris.parseId(uri));
        byte[] response = sendPdu(token, new PduComposer(context, sendReq).make());
        // This runs only after the post returns; if sendPdu throws, the stored token stays in
        // ObjectIdStore.
        ObjectIdStore.removeValue(ContentUris.parseId(uri));

        // A reply that parses to some other PDU type fails the cast, and process() treats that
        // like any other exception.
        SendConf conf = (SendConf) new PduParser(response, false).parse();
        if (conf == null) {
            throw new MmsException("No M-Send.conf PDU in the answer.");
        }
        int respStatus = conf.getResponseStatus();
        values = new ContentValues(2);
        values.put(Mms.RESPONSE_STATUS, respStatus);
        // A rejected send returns with outcome state still 0, so process() marks it failed and
        // onFailure() schedules the next try.
        if (respStatus != PduHeaders.RESPONSE_STATUS_OK) {
            SqliteWrapper.update(context, context.getContentResolver(), uri, values, null, null);
            TransactionLog.log("发送服务", "彩信中心拒绝：" + respStatus);
            return;
        }
        values.put(Mms.MESSAGE_ID, PduPersister.toIsoString(conf.getMessageId()));
        SqliteWrapper.update(context, context.getContentResolver(), uri, values, null, null);
        Uri sent = persister.move(uri, Mms.Sent.CONTENT_URI);
        outcome.setUri(sent);
        outcome.setState(1);
        onSent(true);
    }

    /** Called after the MMSC accepted the message. */
    protected void onSent(boolean accepted) {
    }
}
