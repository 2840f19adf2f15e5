package cn.quaveza.transaction.send2;

import android.content.Context;

import cn.quaveza.mms.MessageStore;
import cn.quaveza.model.MmsRecord;

/**
 * A send whose message has a stored record (picture-comic MMS): the record's status follows the
 * result, 1 sent or 2 failed.
 */
public class ConfigurableSendTransaction extends DefaultSendTransaction {
    private final MmsRecord record;

    public ConfigurableSendTransaction(Context context, int serviceId, ConnectionSettings connectionSettings,
            String uri, MmsRecord record) {
        super(context, serviceId, connectionSettings, uri);
        this.record = record;
    }

    @Override
    protected void run() throws Exception {
        try {
            super.run();
        } finally {
            if (outcome.getState() != 1) {
                onSent(false);
            }
        }
    }

    @Override
    protected void onSent(boolean accepted) {
        record.setStatus(accepted ? 1 : 2);
        MessageStore.updateStatus(record);
    }
}
