/*
 * Transport contract implemented by MmsHttpTransport. Transaction posts composed PDUs through
 * doPost(), passing its token or -1 as transactionId, and fetches messages with doGet(). Both
 * return the reply bytes, which callers parse as a PDU.
 */
package cn.quaveza.transaction.send2;

import android.content.Context;
import android.net.NetworkInfo;

import java.io.IOException;

/**
 * How PDUs travel to and from the MMSC.
 */
public abstract class TransportBase {
    public abstract byte[] doPost(Context context, ConnectionSettings connectSettings, long transactionId,
            byte[] pdu, String url) throws IOException;

    public abstract byte[] doGet(Context context, ConnectionSettings connectSettings, String url)
            throws IOException;

    public abstract boolean isNetworkUsable(NetworkInfo networkInfo);

    protected abstract String getFeatureName();
}
