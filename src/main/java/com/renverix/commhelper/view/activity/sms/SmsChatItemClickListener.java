/*
 * Handles a tap on a chat row by reading hidden fields of the row view. Multimedia rows open a
 * detail view through SmsUtil.showMmsDetail, using the message id taken from the hidden id view's
 * tag. Text rows gather the links found in the left and right bubbles and show either a
 * single-link or a multi-link dialog. Rows without the hidden is-mms field are ignored, and any
 * exception is printed and swallowed.
 */
package com.renverix.commhelper.view.activity.sms;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.util.sms.ShowSmsMessageDialogUtil;
import com.renverix.commhelper.util.sms.SmsUtil;

import java.util.ArrayList;
import java.util.List;

final class SmsChatItemClickListener implements AdapterView.OnItemClickListener {

    final SmsChatActivity activity;

    SmsChatItemClickListener(final SmsChatActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void onItemClick(AdapterView<?> l, View v, int position, long id) {
        try {
            String msgId = null;
            TextView msgIdView = null;
            TextView is_mms = (TextView) v.findViewById(R.id.hidden_msg_is_mms);

            if (is_mms != null) {
                // A row counts as multimedia only when the hidden field's text equals the string
                // true.
                if ((is_mms != null) && Boolean.TRUE.toString().equals(is_mms.getText())) {
                    msgIdView = (TextView) v.findViewById(R.id.hidden_msg_id);
                    if (msgIdView != null) {
                        // The id comes from the view's tag, not its text; an absent id view gives
                        // an empty id.
                        msgId = String.valueOf(msgIdView.getTag());
                    } else {
                    	msgId = "";
                    }
                    SmsUtil.showMmsDetail(activity, msgId, id, 33);

                } else {
                    // The dialog helper is created on first use and kept on the activity for later
                    // taps.
                    if (activity.smsDialogUtil == null) {
                        activity.smsDialogUtil = new ShowSmsMessageDialogUtil(activity);
                    }
                    List<String> textUrl = new ArrayList<String>();
                    TextView smsMessageView = (TextView) v.findViewById(R.id.linkman_msg_talk_left_content);
                    TextView smsMessageView2 = (TextView) v.findViewById(R.id.linkman_msg_talk_right_content);
                    if ((smsMessageView != null) && !smsMessageView.getText().toString().equals("")) {
                        activity.selectedText = smsMessageView.getText().toString();
                        textUrl.addAll(activity.smsDialogUtil.getTextUrl(smsMessageView));
                    }
                    // When both bubbles hold text, the right one's text ends up as selectedText,
                    // while links from both are gathered.
                    if ((smsMessageView2 != null) && !smsMessageView2.getText().toString().equals("")) {
                        activity.selectedText = smsMessageView2.getText().toString();
                        textUrl.addAll(activity.smsDialogUtil.getTextUrl(smsMessageView2));
                    }
                    // With no links found, no dialog is shown.
                    if (textUrl.size() == 1) {
                        activity.smsDialogUtil.getClickDialog(textUrl.get(0));
                    } else {
                        if (textUrl.size() > 1) {
                            activity.smsDialogUtil.getMulClickDialog(textUrl);
                        }
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
