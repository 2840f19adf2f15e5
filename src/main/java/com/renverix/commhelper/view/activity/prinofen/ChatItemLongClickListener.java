/*
 * Opens the options dialog when a chat message is long-pressed. It builds four fixed choices
 * (forward, copy, delete, resend), stores the dialog on the activity, and hands the labels and the
 * pressed position to a ChatMessageActionListener, which carries out the chosen action.
 */
package com.renverix.commhelper.view.activity.prinofen;

import android.view.View;
import android.widget.AdapterView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.util.CommonUtil;
import com.renverix.commhelper.view.custom.CommonDialog;

import java.util.ArrayList;
import java.util.List;

final class ChatItemLongClickListener implements AdapterView.OnItemLongClickListener {

    final PrinofenChatActivity activity;

    ChatItemLongClickListener(PrinofenChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onItemLongClick(AdapterView<?> parent, View view, int pos, long id) {
        activity.chatCursor.moveToPosition(pos);
        activity.optionsDialog = new CommonDialog(activity);
        activity.optionsDialog.setTitleText(CommonUtil.getTextResIdToStr(R.string.sms_talk_alert_title));
        List<String> list = new ArrayList<String>();
        list.add(CommonUtil.getTextResIdToStr(R.string.sms_talk_send));
        list.add(CommonUtil.getTextResIdToStr(R.string.sms_talk_copy));
        list.add(CommonUtil.getTextResIdToStr(R.string.sms_talk_delete));
        list.add(CommonUtil.getTextResIdToStr(R.string.prinofen_resend));
        String[] items = list.toArray(new String[list.size() - 1]);
        activity.optionsDialog.setItems(items);
        // The position is passed along because the cursor can move before a choice is made; the
        // action listener moves it back.
        activity.optionsDialog.setDialogListener(new ChatMessageActionListener(this, items, pos));
        activity.optionsDialog.show();
        // Returning true consumes the long press, so no ordinary item click follows it.
        return true;
    }

}
