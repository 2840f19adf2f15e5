package mms.pdu.lib.core.message.model;

import com.google.android.mms.pdu.PduPart;

/**
 * One part of an MMS (platform PduPart); its location is the Content-Location header.
 */
public class MessagePart extends PduPart {
    public byte[] getLocation() {
        return getContentLocation();
    }

    public void setLocation(byte[] location) {
        setContentLocation(location);
    }
}
