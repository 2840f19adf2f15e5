/*
 * Downloads the message as ReceiveTransaction does, but as type 1. It answers the MMSC with an
 * M-Acknowledge.ind carrying the retrieved message's transaction id instead of an
 * M-NotifyResp.ind. The stored extra only decides whether the result counts as new.
 */
package cn.quaveza.transaction.send2;

import android.content.Context;

import com.google.android.mms.pdu.AcknowledgeInd;
import com.google.android.mms.pdu.NotificationInd;
import com.google.android.mms.pdu.PduComposer;
import com.google.android.mms.pdu.PduHeaders;
import com.google.android.mms.pdu.RetrieveConf;

/**
 * A download the user asked for; extra "1" (IS_NOT_AUTO_DOWN) means the message is not announced.
 * The MMSC gets an M-Acknowledge.ind.
 */
public class ManualReceiveTransaction extends ReceiveTransaction {
    private final String extra;

    public ManualReceiveTransaction(Context context, int serviceId, ConnectionSettings connectionSettings,
            String uri, String extra) {
        super(context, serviceId, connectionSettings, uri);
        this.extra = extra;
    }

    @Override
    public int getType() {
        return 1;
    }

    @Override
    public boolean isSaveRequired() {
        // A null extra or any value other than "1" keeps the default of announcing the message.
        return !"1".equals(extra);
    }

    @Override
    protected void acknowledge(NotificationInd ind, RetrieveConf conf) throws Exception {
        AcknowledgeInd ack = new AcknowledgeInd(PduHeaders.CURRENT_MMS_VERSION, conf.getTransactionId());
        sendPdu(new PduComposer(context, ack).make());
    }
}
