package transaction.exception;

import com.google.android.mms.MmsException;

/**
 * An SMS that cannot be queued for sending.
 */
public class SmsSendException extends MmsException {
    public SmsSendException(String message) {
        super(message);
    }
}
