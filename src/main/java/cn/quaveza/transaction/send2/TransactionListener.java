package cn.quaveza.transaction.send2;

/**
 * Told when a transaction has finished.
 */
public interface TransactionListener {
    void onTransactionFinished(TransactionEvent event);
}
