/*
 * Dispatches the four-row action menu for one MMS bubble by row index: forward, toggle collected
 * status, delete or report, each through SmsUtil. The toggle reads the current locked status,
 * writes the opposite flag, repaints the bubble in the given list-item view with the matching
 * background, then shows a toast and logs a statistics event. The dialog is dismissed after
 * whichever branch ran, including an index that matches none.
 */
package com.renverix.commhelper.util.sms;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import com.renverix.commhelper.R;
import com.renverix.commhelper.util.CommonUtil;
import com.renverix.commhelper.util.StatisiticUtil;
import com.renverix.commhelper.view.custom.CommonDialog;
import com.renverix.commhelper.view.custom.ToastUtil2;

final class MmsActionListener implements CommonDialog.OnDialogButtonListener {
    /**
     * Held as a long but passed to most SmsUtil calls as its decimal string.
     */
    private final long mmsId;
    private final Activity activity;
    private final View view;
    private final int threadId;
    MmsActionListener(long mmsId, Activity activity, View view, int threadId) {
        this.mmsId = mmsId;
        this.activity = activity;
        this.view = view;
        this.threadId = threadId;
    }

    public final void onDialogButtonClick(CommonDialog dialog, int which) {
        if (which == 0) {
            SmsUtil.forwardMms(mmsId, activity);
        }
        else if (which == 1) {
            // Either layout may be absent from the view; each is null-checked, and whichever
            // exists gets the received or sent background.
            RelativeLayout setdataleft = (RelativeLayout) view
                    .findViewById(R.id.linkman_msg_talk_left);
            RelativeLayout setdataright = (RelativeLayout) view
                    .findViewById(R.id.linkman_msg_talk_right);

            // 先判断是否被收藏.
            if (!SmsUtil.getMmsLockedStatusByMsgId(
                    String.valueOf(mmsId), activity)) {
                // Collected is written as "1" and uncollected as "0"; the locked-status read above
                // decides which, so read and write must use the same id string.
                SmsUtil.updateMmsCollectionStatus("1", String
                        .valueOf(mmsId), activity);
                if (setdataleft != null) {
                    setdataleft.setBackgroundResource(R.drawable.bg_received_collect);
                }
                if (setdataright != null) {
                    setdataright.setBackgroundResource(R.drawable.bg_sent_collect);
                }
                ToastUtil2
                        .showShort(CommonUtil
                                .getTextResIdToStr(R.string.sms_mms_collect_success));

                // 增加点击统计.
                StatisiticUtil.functiontSatistics(activity,
                        "sms_mms_collect_mms");
            }

            else {
                // Reverses the branch above: flag "0", plain backgrounds, and a separate
                // statistics key.
                SmsUtil.updateMmsCollectionStatus("0", String
                        .valueOf(mmsId), activity);
                if (setdataleft != null) {
                    setdataleft.setBackgroundResource(R.drawable.bg_received);
                }
                if (setdataright != null) {
                    setdataright.setBackgroundResource(R.drawable.bg_sent);
                }
                ToastUtil2
                        .showShort(CommonUtil
                                .getTextResIdToStr(R.string.sms_mms_uncollect_success));
                // 增加点击统计.
                StatisiticUtil.functiontSatistics(activity,
                        "sms_mms_cancel_collect_mms");
            }
        }
        else if (which == 2) {
            // The threadId is passed along with the id; this listener does no view refresh of its
            // own after deleting.
            SmsUtil.deleteMms(threadId, String
                    .valueOf(mmsId), activity);

        }
        else if (which == 3) {
            SmsUtil.reportMms(String.valueOf(mmsId), activity);
        }
        // Dismissing last means a slow SmsUtil call keeps the dialog on screen until it returns,
        // and an exception in any branch leaves it open.
        dialog.dismiss();
    }
}
