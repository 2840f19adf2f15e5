/*
 * Updates SmsChatActivity's views on the handler's thread in reply to numbered messages. Message 0
 * binds or refreshes the message list, then marks the conversation read on a background thread.
 * Message 1 reloads the list, and message 3 clears the title and text inputs, reloads, and hides
 * the image layout after an image message is sent. Message 9 tracks the input box height to show
 * or hide the expand button, and message 55 fills a draft into the input.
 */
package com.renverix.commhelper.view.activity.sms;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import java.util.ArrayList;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.sms.MessageItem;
import com.renverix.commhelper.util.LogUtils;

final class SmsChatHandler extends Handler {

    final SmsChatActivity activity;

    SmsChatHandler(final SmsChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        // Every message re-enables the send button first, whatever its code.
        activity.sendButton.setClickable(true);
        switch (msg.what) {
            case 0:
                // The first 0 message only attaches smsMmsAdapter. Later ones replace its items
                // from msg.obj, which must be an ArrayList of MessageItem, and notify the list
                // once.
                if (activity.msgListView.getAdapter() == null) {
                    activity.msgListView.setAdapter(activity.smsMmsAdapter);
                } else {
                    if(activity.smsMmsAdapter != null) {
                        activity.smsMmsAdapter.setItemsWithoutNotify((ArrayList<MessageItem>) msg.obj);
                        activity.smsMmsAdapter.notifyDataSetChanged();
                    }
                }
                // A non-zero collectionPosition scrolls the list to that row; position 0 leaves
                // the scroll alone.
                if(activity.collectionPosition != 0) {
                    activity.msgListView.setSelection(activity.collectionPosition);
                }
                new Thread(new SmsChatMarkReadTask(this)).start();
                break;
            case 3:
                activity.mmsTitleEdit.setText("");
                activity.msgInput.setText("");
                activity.renewData();
                activity.bindMessages();
                activity.mmsImgLayout.setVisibility(View.GONE);
                break;
            case 1:
                LogUtils.d("tqy", "-----短信聊天bindList----------------");
                activity.renewData();
                activity.bindMessages();
                break;
            case 9:
                // The first measured height becomes baseHeight. Once the box grows past it,
                // expandThreshold becomes baseHeight plus twice the growth minus 10 and then stays
                // fixed. For example, with a base of 40 and a measured 70, the growth is 30 and
                // the threshold is 40 + 60 - 10 = 90.
                int textHeight = 0;
                if (activity.baseHeight == 0) {
                    activity.baseHeight = activity.msgInput.getMeasuredHeight();
                }
                if (activity.expandedFlag == 0) {
                    if(activity.baseHeight > 0 && activity.expandThreshold == 0) {
                        textHeight = activity.msgInput.getMeasuredHeight() - activity.baseHeight;
                        if(textHeight > 0) {
                            activity.expandThreshold = activity.baseHeight + textHeight * 2 - 10;
                            activity.onInputExpanded();
                        }
                    }
                }
                // The expand button shows when the box reaches the threshold, or when it is taller
                // than 160 (20 * 8) even with no threshold set; otherwise it is hidden.
                if (((activity.msgInput.getMeasuredHeight() >= activity.expandThreshold) && activity.expandThreshold > 0)
                        || activity.msgInput.getMeasuredHeight() > (20 * 8)) {
                    activity.findViewById(R.id.iBtnExpand).setVisibility(View.VISIBLE);
                } else {
                    activity.findViewById(R.id.iBtnExpand).setVisibility(View.GONE);
                }
                break;
            case 55:
                // 把消息中的文字填入输入框
                String draft = msg.obj + "";
                if (!TextUtils.isEmpty(draft)) {
                    activity.msgInput.setText(draft);
                    // The cursor is placed after the last character of the filled draft.
                    activity.msgInput.setSelection(draft.length());
                }
                break;
            default:
                break;
        }
    }

}
