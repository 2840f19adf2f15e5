package cn.quaveza.transaction.send2;

import android.app.Service;

/**
 * The running transaction service and its two worker threads.
 */
final class ThreadRegistry {
    static volatile Service service;
    static volatile SenderThread senderThread;
    static volatile ReceiverThread receiverThread;
    static volatile boolean senderActive;
    static volatile boolean receiverActive;
}
