package mms.pdu.lib.core.message.model;

import com.google.android.mms.pdu.EncodedStringValue;
import com.google.android.mms.pdu.SendReq;

/**
 * An M-Send.req (platform SendReq) that also takes a single recipient.
 */
public class SendRequest extends SendReq {
    public void setTo(EncodedStringValue to) {
        setTo(new EncodedStringValue[] { to });
    }
}
