package mms.pdu.lib.core.message.model;

import com.google.android.mms.pdu.PduBody;

/**
 * The parts of a multipart MMS (platform PduBody).
 */
public class MessageBody extends PduBody {
}
