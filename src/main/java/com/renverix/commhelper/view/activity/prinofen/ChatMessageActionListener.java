/*
 * Runs when a choice is made in the message options dialog built by ChatItemLongClickListener,
 * reaching the chat activity through that listener. Each action reads the message from the
 * activity's chatCursor, calls a messaging, clipboard or database helper, and records a statistics
 * event; the dialog is dismissed after any choice.
 */
package com.renverix.commhelper.view.activity.prinofen;

import android.content.Intent;
import android.net.Uri;

import com.renverix.commhelper.util.StatisiticUtil;
import com.renverix.commhelper.util.prinofen.PrinofenDBUtil;
import com.renverix.commhelper.util.sms.SmsUtil;
import com.renverix.commhelper.view.custom.CommonDialog;
import com.renverix.commhelper.view.custom.ToastUtil2;

/**
 * Applies the long-press choice to the message at the long-pressed position. Ids 0 to 3 are the
 * fixed actions, and larger ids index into items as a link.
 */
final class ChatMessageActionListener implements CommonDialog.OnDialogButtonListener {
    
    final ChatItemLongClickListener longClickListener;
    
    /**
     * Labels shown in the dialog, in the same order as the ids the dialog reports.
     */
    private final String[] items;
    
    private final int pos;
    
    ChatMessageActionListener(ChatItemLongClickListener longClickListener, String[] items, int pos) {
        this.longClickListener = longClickListener;
        this.items = items;
        this.pos = pos;
    }
    
    @Override
    public final void onDialogButtonClick(CommonDialog dlg, int id) {
        // The list's drawing moves the cursor, so it is moved back to the long-pressed row before
        // forward, copy, delete and resend read it.
        longClickListener.activity.chatCursor.moveToPosition(pos);
        // Read once up front; delete reads msg_id separately, and link choices use the label text
        // instead of this content.
        String content = longClickListener.activity.chatCursor.getString(longClickListener.activity.chatCursor.getColumnIndex("content"));
        // 转发短信
        if (id == 0) {
            // Forwarding hands the text to the messaging helper with the application context
            // rather than the activity.
            SmsUtil.sentSmsForOther(longClickListener.activity.getApplicationContext(), content);
            StatisiticUtil.functiontSatistics(longClickListener.activity, "prinofen_msg_forward");
        }
        
        if (id == 1) {
            PrinofenChatActivity.copyToClipboard(content);
            StatisiticUtil.functiontSatistics(longClickListener.activity, "prinofen_msg_copy");
        }
        
        // 删除短信
        if (id == 2) {
            String _id = longClickListener.activity.chatCursor.getString(longClickListener.activity.chatCursor.getColumnIndex("msg_id"));
            // deleteMessage returns a text for the user, which is shown as a toast whatever the
            // outcome.
            String msg = PrinofenDBUtil.deleteMessage(longClickListener.activity, _id);
            ToastUtil2.showShort(msg);
            
            // A count of 0 or 1 means no other message is left in the conversation, so its
            // recent-conversation preview is replaced by a single space.
            if (longClickListener.activity.chatCursor.getCount() == 1 || longClickListener.activity.chatCursor.getCount() == 0) {
                PrinofenDBUtil.updateRecentConversationWithMsg(longClickListener.activity.context, longClickListener.activity.targetId, " ");
            }
            StatisiticUtil.functiontSatistics(longClickListener.activity, "prinofen_msg_deleted");
        }
        
        // 重发短信
        if (id == 3) {
            // Resend uses the same sendChatMessage call as the send button.
            longClickListener.activity.sendChatMessage(content);
            StatisiticUtil.functiontSatistics(longClickListener.activity, "prinofen_msg_resend");
        }
        // 链接操作
        if (id > 3) {
            // Ids above 3 pick a link label: labels starting with tel: are dialled directly with
            // ACTION_CALL, which needs the call permission, and any other label, such as a web
            // address, is opened with ACTION_VIEW.
            if (items[id].substring(0, 4).equals("tel:")) {
                // 拨打电话
                Uri uri = Uri.parse(items[id]);
                Intent intent = new Intent(Intent.ACTION_CALL, uri);
                longClickListener.activity.startActivity(intent);
                
                StatisiticUtil.functiontSatistics(longClickListener.activity, "sms_mms_link_dial");
                
            } else {
                // 打开网址
                Uri uri = Uri.parse(items[id]);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                longClickListener.activity.startActivity(intent);
                
                StatisiticUtil.functiontSatistics(longClickListener.activity, "sms_mms_link_website");
            }
        }
        // Dismissed after every choice, including ids that match no branch.
        dlg.dismiss();
    }
}
