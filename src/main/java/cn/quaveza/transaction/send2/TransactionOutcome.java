package cn.quaveza.transaction.send2;

import android.net.Uri;

/**
 * State of a transaction: 0 running, 1 done, 2 failed; and the message it ended on.
 */
public final class TransactionOutcome {
    private int state;
    private Uri uri;

    public synchronized int getState() {
        return state;
    }

    synchronized void setState(int state) {
        this.state = state;
    }

    public synchronized Uri getUri() {
        return uri;
    }

    synchronized void setUri(Uri uri) {
        this.uri = uri;
    }
}
