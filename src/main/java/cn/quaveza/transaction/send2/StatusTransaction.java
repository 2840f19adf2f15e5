/*
 * Sends a read report. run() loads the stored M-Read-Rec.ind, posts it with token -1, ignores the
 * reply and moves the row to the sent box, taking the new uri as its outcome. If the post throws,
 * the row is not moved and process() marks the transaction failed.
 */
package cn.quaveza.transaction.send2;

import android.content.Context;
import android.provider.Telephony.Mms;

import com.google.android.mms.pdu.PduComposer;
import com.google.android.mms.pdu.PduPersister;
import com.google.android.mms.pdu.ReadRecInd;

/**
 * Posts a stored read report (M-Read-Rec.ind) and moves it to the sent box.
 */
public class StatusTransaction extends Transaction {
    public StatusTransaction(Context context, int serviceId, ConnectionSettings connectionSettings, String uri) {
        super(context, serviceId, connectionSettings, uri);
    }

    @Override
    public int getType() {
        // Type 3 counts as a send in TransactionQueue, so SenderThread runs it.
        return 3;
    }

    @Override
    protected void run() throws Exception {
        PduPersister persister = PduPersister.getPduPersister(context);
        ReadRecInd readRec = (ReadRecInd) persister.load(uri);
        sendPdu(new PduComposer(context, readRec).make());
        outcome.setUri(persister.move(uri, Mms.Sent.CONTENT_URI));
        outcome.setState(1);
    }
}
