/*
 * Builds the long-press menu for a chat row. Multimedia rows get either a download menu or a
 * regular menu from SmsUtil, depending on the item's status. Text rows get a six-entry menu whose
 * collect entry depends on the message's locked status. The selected text and number are stored on
 * the activity for use by the menu actions.
 */
package com.renverix.commhelper.view.activity.sms;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.sms.MessageItem;
import com.renverix.commhelper.util.CommonUtil;
import com.renverix.commhelper.util.LogUtils;
import com.renverix.commhelper.util.sms.SmsUtil;

import java.util.ArrayList;
import java.util.List;

final class SmsChatItemLongClickListener implements AdapterView.OnItemLongClickListener {

    final SmsChatActivity activity;

    SmsChatItemLongClickListener(final SmsChatActivity activity) {
        this.activity = activity;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final boolean onItemLongClick(AdapterView<?> l, View v, int position, long id) {
        try {
            // The adapter item is read by row position; the multimedia menus below use it.
            final MessageItem messageItem = activity.smsMmsAdapter.getItems().get(position);
            String msgId = null;
            TextView msgIdView = null;

            TextView is_mms = (TextView) v.findViewById(R.id.hidden_msg_is_mms);
            // Returning false for rows without the hidden is-mms field leaves the long press
            // unconsumed.
            if (is_mms == null) {
                return false;
            }else {
                msgIdView = (TextView) v.findViewById(R.id.hidden_msg_id);
            }
            String threadId = ((TextView) v.findViewById(R.id.hidden_msg_thread_id)).getText()
                    .toString();
            // For multimedia rows the hidden type text must parse as a long, and a parse failure
            // lands in the inner catch.
            String type = ((TextView) v.findViewById(R.id.hidden_msg_type)).getText().toString();
            // The message id used for the text menu is the adapter's row id.
            msgId = String.valueOf(id);

            if ((is_mms != null) && Boolean.TRUE.toString().equals(is_mms.getText())) {
                try {
					/*
					 * 彩信：如果彩信是下载状态，弹出不同的菜单
					 */

                    LogUtils.e("tqy", "-彩信下载状态--" + messageItem.getSTATUS());
                    // A status of 129 selects the download menu. Any other status stores the item
                    // as SmsCreateMessage.forwardMessage before the regular multimedia menu is
                    // shown.
                    if (messageItem.getSTATUS() == 129) {
                        SmsUtil.showMmsDownloadLongPressDialog(id, activity.conversation.getId(), activity);
                    } else {
                        SmsCreateMessage.forwardMessage = messageItem;
                        SmsUtil.showMmsLongPressDialog(id, activity, Long.valueOf(type), activity.conversation.getId(), v);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtils.e("SmsChatActivity",
                            "mms onItemLongClick error" + e.getMessage());
                }
                // Multimedia presses are always consumed, even when building the menu fails.
                return true;

            }

            // The locked status decides whether the third entry is collect or cancel collect. The
            // entries keep the order send, copy, collect, delete, report, set, which are indices 0
            // to 5.
            Boolean isCollected = SmsUtil.getSmsLockedStatusByMsgId(msgId, activity.appContext);

            final List<String> items = new ArrayList<String>();
            items.add(CommonUtil.getTextResIdToStr(R.string.sms_talk_send));
            items.add(CommonUtil.getTextResIdToStr(R.string.sms_talk_copy));
            if (!isCollected) {
                items.add(CommonUtil.getTextResIdToStr(R.string.sms_talk_collect));
            } else {
                items.add(CommonUtil.getTextResIdToStr(R.string.sms_talk_cancel_collect));
            }
            items.add(CommonUtil.getTextResIdToStr(R.string.sms_talk_delete));
            items.add(CommonUtil.getTextResIdToStr(R.string.sms_talk_report));
            items.add(CommonUtil.getTextResIdToStr(R.string.sms_talk_set));
            TextView smsMessageView = (TextView) v.findViewById(R.id.linkman_msg_talk_left_content);
            TextView smsMessageView2 = (TextView) v.findViewById(R.id.linkman_msg_talk_right_content);
            if ((smsMessageView != null) && !smsMessageView.getText().toString().equals("")) {
                activity.selectedText = smsMessageView.getText().toString();
            }
            // When both bubbles have text, the right one's text is kept.
            if ((smsMessageView2 != null) && !smsMessageView2.getText().toString().equals("")) {
                activity.selectedText = smsMessageView2.getText().toString();
            }
            TextView numberView = (TextView) v.findViewById(R.id.hidden_sms_number);
            if ((numberView != null) && !numberView.getText().toString().equals("")) {
                activity.selectedNumber = numberView.getText().toString();
            }
            // The array handed in is one element short, so toArray allocates a full-size array
            // holding all six entries.
            final String[] menuItems = items.toArray(new String[items.size() - 1]);
            activity.showTalkAlertDialog(menuItems, msgId, v);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Text presses return true, as do presses that threw inside the outer try.
        return true;
    }

}
