package cn.quaveza.transaction.send2;

import android.content.Context;
import android.net.Uri;

import java.io.IOException;

/**
 * One MMS exchange with the MMSC, run by a worker thread through process(); it tells its listeners
 * when it has finished, with the outcome set.
 */
public abstract class Transaction extends TransactionEvent {
    public String tag;
    protected final Context context;
    protected final int serviceId;
    protected final ConnectionSettings connectionSettings;
    protected final Uri uri;
    protected final TransactionOutcome outcome = new TransactionOutcome();
    private final TransportBase transport = new MmsHttpTransport();

    protected Transaction(Context context, int serviceId, ConnectionSettings connectionSettings, String uri) {
        this.context = context;
        this.serviceId = serviceId;
        this.connectionSettings = connectionSettings;
        this.uri = Uri.parse(uri);
        this.tag = getClass().getSimpleName() + "[" + uri + "]";
        outcome.setUri(this.uri);
    }

    public TransactionOutcome getOutcome() {
        return outcome;
    }

    public int getTransactionId() {
        return serviceId;
    }

    /** 0 receive, 1 manual receive, 2 send, 3 read report. */
    public abstract int getType();

    /** Whether the finished message is a new one to announce. */
    public boolean isSaveRequired() {
        return false;
    }

    public void dispose(Context ctx) {
        TransactionQueue.remove(this);
    }

    /** Does the exchange, sets the outcome (1 done, 2 failed) and tells the listeners. */
    public final void process() {
        try {
            run();
        } catch (Exception e) {
            TransactionLog.log("处理服务", tag + " 失败：" + e);
        } finally {
            if (outcome.getState() != 1) {
                outcome.setState(2);
                TransactionScheduler.onFailure(context, uri, getType());
            }
            notifyListeners();
        }
    }

    protected abstract void run() throws Exception;

    protected byte[] sendPdu(long token, byte[] pdu) throws IOException {
        return transport.doPost(context, connectionSettings, token, pdu, connectionSettings.getMmsc());
    }

    protected byte[] sendPdu(byte[] pdu) throws IOException {
        return sendPdu(-1L, pdu);
    }

    protected byte[] getPdu(String url) throws IOException {
        return transport.doGet(context, connectionSettings, url);
    }
}
