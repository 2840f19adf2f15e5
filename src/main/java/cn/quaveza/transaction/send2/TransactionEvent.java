/*
 * Listener list for finished transactions. attach() and detach() lock the list, and
 * notifyListeners() calls each listener outside the lock.
 */
package cn.quaveza.transaction.send2;

import java.util.ArrayList;

/**
 * Something that finishes and tells its attached listeners.
 */
public abstract class TransactionEvent {
    private final ArrayList<TransactionListener> listeners = new ArrayList<TransactionListener>();

    public void attach(TransactionListener listener) {
        synchronized (listeners) {
            listeners.add(listener);
        }
    }

    public void detach(TransactionListener listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    protected void notifyListeners() {
        ArrayList<TransactionListener> copy;
        synchronized (listeners) {
            // Copying under the lock lets a listener detach itself during its callback without a
            // ConcurrentModificationException. A listener attached twice is called twice.
            copy = new ArrayList<TransactionListener>(listeners);
        }
        for (TransactionListener listener : copy) {
            listener.onTransactionFinished(this);
        }
    }
}
