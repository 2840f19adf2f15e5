/*
 * Carries out the action picked from a message's menu, keyed by the index of the pressed entry.
 * Indices 0 to 5 forward, copy, toggle collection, delete, report, or start the custom activity
 * with the selected text. Higher indices open the link stored at that index in links. The message
 * id and the two bubble views come from the constructor, and the dialog is dismissed after every
 * choice.
 */
package com.renverix.commhelper.view.activity.sms;

import android.content.Intent;
import android.net.Uri;
import android.widget.RelativeLayout;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.theme.ThemeUtils;
import com.renverix.commhelper.util.CommonUtil;
import com.renverix.commhelper.util.LogUtils;
import com.renverix.commhelper.util.StatisiticUtil;
import com.renverix.commhelper.util.sms.SmsUtil;
import com.renverix.commhelper.view.custom.CommonDialog;
import com.renverix.commhelper.view.custom.ToastUtil2;

final class SmsChatMenuListener implements CommonDialog.OnDialogButtonListener {

    final SmsChatActivity activity;
    /**
     * messageId is used by the collection and delete actions. Either bubble may be null. links
     * must hold an entry at every index past 5 that can be chosen.
     */
    private final String messageId;
    private final RelativeLayout leftBubble;
    private final RelativeLayout rightBubble;
    private final String[] links;
    SmsChatMenuListener(final SmsChatActivity activity, String messageId, RelativeLayout leftBubble,
                        RelativeLayout rightBubble, String[] links) {
        this.activity = activity;
        this.messageId = messageId;
        this.leftBubble = leftBubble;
        this.rightBubble = rightBubble;
        this.links = links;
    }

    @Override
    public final void onDialogButtonClick(CommonDialog dialog, int which) {
        // The checks are separate ifs, but since the indices are distinct, at most one branch runs
        // for a given index.
        if (which == 0) {
            //短信转发
            SmsUtil.sentSmsForOther(this.activity.appContext, activity.selectedText);
            LogUtils.e("tqy", "-------转发短信内容1--------" + this.activity.selectedText);
        }
        if (which == 1) {
            //短信复制
            SmsChatActivity.copyToClipboard(activity.selectedText);
        }
        // Collection is toggled by reading the stored locked status fresh and writing the
        // opposite, 1 or 0. Whichever bubbles exist get the matching collected or plain
        // background.
        if (which == 2) {
            //短信收藏
            Boolean isCollected = Boolean
                    .valueOf(SmsUtil.getSmsLockedStatusByMsgId(messageId, activity.appContext));
            if (!isCollected) {
                SmsUtil.updateSmsCollectionStatus("1", messageId, activity.appContext);
                if (leftBubble != null) {
                    ThemeUtils.setViewBackground(leftBubble,
                                                 "bg_received_collect");
                }
                if (rightBubble != null) {
                    ThemeUtils.setViewBackground(rightBubble, "bg_sent_collect");
                }
                ToastUtil2.showShort(CommonUtil.getTextResIdToStr(R.string.sms_mms_collect_success));
            } else {
                LogUtils.e("tqy", "-------收藏短信ID1------" + messageId);
                SmsUtil.updateSmsCollectionStatus("0", messageId, activity.appContext);
                if (leftBubble != null) {
                    ThemeUtils.setViewBackground(leftBubble, "bg_received");
                }
                if (rightBubble != null) {
                    ThemeUtils.setViewBackground(rightBubble, "bg_sent");
                }
                ToastUtil2.showShort(CommonUtil.getTextResIdToStr(R.string.sms_mms_uncollect_success));
            }
        }
        if (which == 3) {
            //短信删除
            SmsUtil.deleteSms(activity.conversation.getId(), messageId, activity,
                              activity.handler);
            StatisiticUtil.functiontSatistics(activity, "sms_mms_delete_sms");
        }
        if (which == 4) {
            //短信举报
            SmsUtil.reportSms("10086999", activity.selectedNumber + "*" + activity.selectedText,
                              activity);
            StatisiticUtil.functiontSatistics(activity, "sms_mms_report_sms");
        }
        if (which == 5) {
            activity.startCyCustomActivity(activity.selectedText);
            StatisiticUtil.functiontSatistics(activity, "sms_mms_set_colorprint");
        }
        // A link starting with tel: is dialled with ACTION_CALL, which places the call directly
        // and needs the CALL_PHONE permission. Any other link is opened with ACTION_VIEW, and each
        // kind records its own statistic.
        if (which > 5) {

            if (links[which].substring(0, 4).equals("tel:")) {

                Uri uri = Uri.parse(links[which]);
                Intent intent = new Intent(Intent.ACTION_CALL, uri);
                activity.startActivity(intent);
                StatisiticUtil.functiontSatistics(activity, "sms_mms_link_dial");
            } else {
                Uri uri = Uri.parse(links[which]);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);

                activity.startActivity(intent);
                StatisiticUtil.functiontSatistics(activity, "sms_mms_link_website");
            }
        }
        // The dialog is dismissed for every index, including ones no branch handles.
        dialog.dismiss();
    }

}
