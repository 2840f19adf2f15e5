package mms.pdu.lib.core.message.model;

import com.google.android.mms.pdu.EncodedStringValue;

/**
 * A header text value (platform EncodedStringValue).
 */
public class EncodedText extends EncodedStringValue {
    public EncodedText(String text) {
        super(text);
    }
}
