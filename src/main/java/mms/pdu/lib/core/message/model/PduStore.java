package mms.pdu.lib.core.message.model;

import android.content.Context;
import android.net.Uri;

import com.google.android.mms.MmsException;
import com.google.android.mms.pdu.GenericPdu;
import com.google.android.mms.pdu.PduPart;
import com.google.android.mms.pdu.PduPersister;

import java.lang.reflect.Method;

/**
 * Stores PDUs in the MMS provider (platform PduPersister) and reads a stored message's parts.
 */
public class PduStore {
    private final PduPersister persister;

    private PduStore(Context context) {
        persister = PduPersister.getPduPersister(context);
    }

    public static PduStore getInstance(Context context) {
        return new PduStore(context);
    }

    /** Stores the PDU in the given box, in the thread of its recipients; the new message's uri. */
    public Uri persist(GenericPdu pdu, Uri uri) throws MmsException {
        return persister.persist(pdu, uri, true, false, null);
    }

    /** The parts of the stored message msgId, or null if it has none. */
    public MessagePart[] loadParts(long msgId) throws MmsException {
        PduPart[] parts;
        try {
            Method m = PduPersister.class.getDeclaredMethod("loadParts", long.class);
            m.setAccessible(true);
            parts = (PduPart[]) m.invoke(persister, msgId);
        } catch (Exception e) {
            throw new MmsException(e);
        }
        if (parts == null) {
            return null;
        }
        MessagePart[] result = new MessagePart[parts.length];
        for (int i = 0; i < parts.length; i++) {
            PduPart p = parts[i];
            MessagePart q = new MessagePart();
            q.setContentType(p.getContentType());
            q.setCharset(p.getCharset());
            if (p.getContentLocation() != null) q.setContentLocation(p.getContentLocation());
            if (p.getContentId() != null) q.setContentId(p.getContentId());
            if (p.getName() != null) q.setName(p.getName());
            if (p.getFilename() != null) q.setFilename(p.getFilename());
            if (p.getContentDisposition() != null) q.setContentDisposition(p.getContentDisposition());
            if (p.getData() != null) q.setData(p.getData());
            if (p.getDataUri() != null) q.setDataUri(p.getDataUri());
            result[i] = q;
        }
        return result;
    }
}
