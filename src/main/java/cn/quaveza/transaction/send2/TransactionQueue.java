/*
 * One shared list, guarded by its own lock, holds both kinds. next() removes the oldest entry of
 * the requested kind and skips the other kind, so each worker gets its transactions in the order
 * they were added.
 */
package cn.quaveza.transaction.send2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Transactions waiting for a worker thread: sends (types 2, 3) for SenderThread, receives (0, 1)
 * for ReceiverThread.
 */
public final class TransactionQueue {
    private static final LinkedList<Transaction> queue = new LinkedList<Transaction>();

    public static void add(Transaction transaction) {
        synchronized (queue) {
            queue.add(transaction);
        }
    }

    public static List<Transaction> getAll() {
        synchronized (queue) {
            return new ArrayList<Transaction>(queue);
        }
    }

    static Transaction next(boolean send) {
        synchronized (queue) {
            for (Iterator<Transaction> it = queue.iterator(); it.hasNext();) {
                Transaction t = it.next();
                // Types 2 and 3 are sends. For example, with [receive 0, send 2, receive 1],
                // next(true) takes the send and next(false) then takes receive 0.
                if ((t.getType() >= 2) == send) {
                    it.remove();
                    return t;
                }
            }
            return null;
        }
    }

    static void remove(Transaction transaction) {
        synchronized (queue) {
            queue.remove(transaction);
        }
    }
}
