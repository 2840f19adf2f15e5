/*
 * Worker loop for receives (types 0 and 1). It takes the oldest one from TransactionQueue and runs
 * process(), and when none is queued it waits up to two seconds before looking again. It ends once
 * ThreadRegistry.receiverActive is false or when it is interrupted while waiting.
 */
package cn.quaveza.transaction.send2;

/**
 * Runs queued downloads one at a time while the service keeps it active.
 */
final class ReceiverThread extends Thread {
    ReceiverThread() {
        super("QttReceiver");
    }

    @Override
    public void run() {
        while (ThreadRegistry.receiverActive) {
            Transaction transaction = TransactionQueue.next(false);
            if (transaction == null) {
                synchronized (this) {
                    try {
                        wait(2000);
                    } catch (InterruptedException e) {
                        return;
                    }
                }
                continue;
            }
            transaction.process();
        }
    }
}
