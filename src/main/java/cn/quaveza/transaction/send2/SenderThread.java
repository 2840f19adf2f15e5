package cn.quaveza.transaction.send2;

/**
 * Runs queued sends (and read reports) one at a time while the service keeps it active.
 */
final class SenderThread extends Thread {
    SenderThread() {
        super("QttSender");
    }

    @Override
    public void run() {
        while (ThreadRegistry.senderActive) {
            Transaction transaction = TransactionQueue.next(true);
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
