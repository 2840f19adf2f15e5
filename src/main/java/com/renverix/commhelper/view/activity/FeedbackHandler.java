/*
 * Handler for feedback-submission results sent to FeedbackActivity. It closes the loading dialog
 * and shows either a success toast or an error in the message dialog.
 */
package com.renverix.commhelper.view.activity;

import android.os.Handler;
import android.os.Message;

import com.renverix.commhelper.R;
import com.renverix.commhelper.util.CommonUtil;

/**
 * 反馈处理器Handler
 */
final class FeedbackHandler extends Handler
{
    FeedbackHandler(FeedbackActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message)
    {
        super.handleMessage(message);
        switch (message.what)
        {
        // Success shows a toast, closes the loading dialog and clears the typed feedback.
        case 0:
            CommonUtil.showToastInfo(R.string.msg_feed_ok, activity);
            activity.loadingDialog.dismiss();
            activity.contentEditText.setText(null);
            break;
        // Failure appends obj's text to the failure message, so obj must be non-null for this
        // case.
        case 1:
            activity.loadingDialog.dismiss();
            String errorInfo = CommonUtil.getTextResIdToStr(R.string.msg_feed_fail)
                    + message.obj.toString();
            activity.messageDialog.setMessage((CharSequence) errorInfo);
            activity.messageDialog.show();
            break;
        // No network shows the no_net text in the same message dialog.
        case 4:
            activity.loadingDialog.dismiss();
            errorInfo = CommonUtil.getTextResIdToStr(R.string.no_net);
            activity.messageDialog.setMessage((CharSequence) errorInfo);
            activity.messageDialog.show();
            break;
        // Any other what value is ignored.
        default:
            break;
        }
    }

    private final FeedbackActivity activity;
}
