/*
 * Static wrappers over the platform android.provider.Telephony, grouped into nested classes for
 * thread lookup, SMS and MMS content URIs, parsing a received-SMS Intent and inserting an SMS into
 * a folder. Apart from getOrCreateThreadIdForAddress, every member hands its arguments or constant
 * straight to the platform counterpart. That one method first turns a single address line into a
 * set of recipients.
 */
package compat.mms.provider;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Telephony;
import android.telephony.SmsMessage;

import java.util.HashSet;
import java.util.Set;

/**
 * The SMS/MMS provider contract the app uses (platform android.provider.Telephony).
 */
public final class TelephonyProvider {
    public static final class ThreadStore {
        public static long getOrCreateThreadId(Context context, String recipient) {
            return Telephony.Threads.getOrCreateThreadId(context, recipient);
        }

        public static long getOrCreateThreadId(Context context, Set<String> recipients) {
            return Telephony.Threads.getOrCreateThreadId(context, recipients);
        }

        /** Thread of an address line that may name several numbers (separated by ',' or ';'). */
        public static long getOrCreateThreadIdForAddress(Context context, String address) {
            Set<String> recipients = new HashSet<String>();
            // Splits on each comma or semicolon; Java drops trailing empty pieces, so "123,
            // 456;;123" gives "123", " 456", "" and "123".
            for (String a : address.split("[,;]")) {
                // Trimming and skipping blank pieces turns the example above into the set {"123",
                // "456"}; the set also removes the repeated number.
                if (a.trim().length() > 0) recipients.add(a.trim());
            }
            // The set carries no order, so the same numbers in any order or with repeats reach the
            // platform as identical input.
            return Telephony.Threads.getOrCreateThreadId(context, recipients);
        }
    }

    public static final class SmsStore {
        public static final Uri CONTENT_URI = Telephony.Sms.CONTENT_URI;

        public static final class Inbox {
            public static final Uri CONTENT_URI = Telephony.Sms.Inbox.CONTENT_URI;
        }

        public static final class Conversations {
            public static final Uri CONTENT_URI = Telephony.Sms.Conversations.CONTENT_URI;
        }

        public static final class Intents {
            public static SmsMessage[] getMessagesFromIntent(Intent intent) {
                return Telephony.Sms.Intents.getMessagesFromIntent(intent);
            }
        }

        /** Adds a read SMS without subject to the folder uri (e.g. content://sms/queued). */
        public static Uri addMessageToUri(ContentResolver resolver, Uri uri, String address, String body, Long date,
                boolean deliveryReport, long threadId) {
            // The fixed null and true fill the subject and read arguments; the other values pass
            // through unchanged.
            return Telephony.Sms.addMessageToUri(resolver, uri, address, body, null, date, true, deliveryReport,
                    threadId);
        }
    }

    public static final class MmsStore {
        public static final Uri CONTENT_URI = Telephony.Mms.CONTENT_URI;

        public static final class Outbox {
            public static final Uri CONTENT_URI = Telephony.Mms.Outbox.CONTENT_URI;
        }
    }
}
