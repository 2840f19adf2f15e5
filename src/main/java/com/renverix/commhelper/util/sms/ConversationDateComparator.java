/*
 * Orders ConversationInfo objects by getSmsDate descending, so sorting a list with it puts the
 * most recent conversation first.
 */
package com.renverix.commhelper.util.sms;

import com.renverix.commhelper.bean.ConversationInfo;

import java.util.Comparator;

final class ConversationDateComparator implements Comparator {
    @Override
    public final int compare(Object obj1, Object obj2) {
        final ConversationInfo item1 = (ConversationInfo) obj1;
        final ConversationInfo item2 = (ConversationInfo) obj2;
        int result = 0;
        // Newest conversation first. Equal dates return 0.
        if (item1.getSmsDate() < item2.getSmsDate()) {
            // A smaller date means item1 is older, so returning 1 moves it after item2; for
            // example, dates 100 and 200 give 1.
            result = 1;
        } else if (item1.getSmsDate() > item2.getSmsDate()) {
            result = -1;
        }
        return result;
    }
}
