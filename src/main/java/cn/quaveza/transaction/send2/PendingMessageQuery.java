package cn.quaveza.transaction.send2;

import android.content.Context;
import android.database.Cursor;

import com.google.android.mms.pdu.PduPersister;
import com.google.android.mms.util.PduCache;

/**
 * The MMS rows due for a transaction (msg_id, msg_type, err_type of the pending table).
 */
final class PendingMessageQuery {
    /** Drops the loaded PDUs kept in memory, so the scan and its transactions read the rows as they are now. */
    static void prepare() {
        PduCache.getInstance().purgeAll();
    }

    static Cursor query(Context context, long dueTime) {
        return PduPersister.getPduPersister(context).getPendingMessages(dueTime);
    }
}
