/*
 * Orders MessageItem objects newest first by getDate, and on equal dates by getMms_part_id
 * descending, mirroring MessageItemDateAscComparator.
 */
package com.renverix.commhelper.util.sms;

import com.renverix.commhelper.bean.sms.MessageItem;

import java.util.Comparator;

final class MessageItemDateComparator implements Comparator {
    @Override
    public final int compare(Object obj1, Object obj2) {
        int result = 1;
        final MessageItem item1 = (MessageItem) obj1;
        final MessageItem item2 = (MessageItem) obj2;
        // 匹配按照倒序(最晚发送的短信放在集合最前面)
        if (item1.getDate() < item2.getDate()) {
            // This provisional value comes from dates alone, with equal dates landing on -1 until
            // the block below replaces it.
            result = 1;
        } else {
            result = -1;
        }
        // 按时间和 ID序计算
        if (item1.getDate() == item2.getDate()) {
            // Equal dates fall back to mms_part_id with the larger id first. Equal ids give
            // 0.
            if (item1.getMms_part_id() > item2.getMms_part_id()) {
                // For example, equal dates with part ids 7 and 4 return -1, so part 7 comes first.
                result = -1;
            } else if (item1.getMms_part_id() == item2.getMms_part_id()) {
                result = 0;
            } else {
                result = 1;
            }

        }
        return result;
    }
}
