/*
 * Handles a tap on a chat message row. Image messages, type 2, open the stored file in an image
 * viewer; any other message is scanned for links by the activity's ShowSmsMessageDialogUtil, which
 * then shows a dialog for one link or for several.
 */
package com.renverix.commhelper.view.activity.prinofen;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import com.renverix.commhelper.util.FileUtils;
import com.renverix.commhelper.util.sms.ShowSmsMessageDialogUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

final class ChatItemClickListener implements AdapterView.OnItemClickListener {
    
    final PrinofenChatActivity activity;
    ChatItemClickListener(PrinofenChatActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
        // Reads the message cursor at the clicked position.
        activity.chatCursor.moveToPosition(position);
        int type = activity.chatCursor.getInt(activity.chatCursor.getColumnIndex("message_type"));
        String content = activity.chatCursor.getString(activity.chatCursor.getColumnIndex("content"));

        // 图片消息
        if (type == 2) {
            // For image messages the content column holds a file path; if that file is gone the
            // tap does nothing.
            if (FileUtils.checkFileExist(content)) {
                Intent intent = new Intent();
                File out = new File(content);
                intent.setAction(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.fromFile(out), "image/*");
                activity.startActivity(intent);
            }
            return;
        }
        // Created on first use and stored on the activity, so later taps reuse the same helper.
        if (activity.smsDialogUtil == null) {
            activity.smsDialogUtil = new ShowSmsMessageDialogUtil(activity);
        }

        List<String> smsUrlList = new ArrayList<String>();
        smsUrlList.addAll(activity.smsDialogUtil.getTextUrl(content));
        // With no links found nothing happens; exactly one link gets the single-link dialog, two
        // or more get the list dialog.
        if (smsUrlList.size() == 1) {
            activity.smsDialogUtil.getClickDialog(smsUrlList.get(0));
        } else if (smsUrlList.size() > 1) {
            activity.smsDialogUtil.getMulClickDialog(smsUrlList);
        }
    }

}
