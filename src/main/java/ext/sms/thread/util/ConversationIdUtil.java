package ext.sms.thread.util;

import android.content.Context;

import compat.mms.provider.TelephonyProvider;

import java.util.Set;

/**
 * Conversation (thread) id of a recipient or a set of recipients, created if new.
 */
public final class ConversationIdUtil {
    public static long getThreadId(Context context, String recipient) {
        return TelephonyProvider.ThreadStore.getOrCreateThreadId(context, recipient);
    }

    public static long getThreadId(Context context, Set<String> recipients) {
        return TelephonyProvider.ThreadStore.getOrCreateThreadId(context, recipients);
    }
}
