/*
 * Voice-input callback that appends recognised text to the feedback box and puts the cursor at the
 * end.
 */
package com.renverix.commhelper.view.activity;

import com.renverix.commhelper.business.VoiceInputManager;

/**
 * 将返回的文本追加到反馈输入框
 */
final class FeedbackInsertCallback implements VoiceInputManager.VoiceResultCallback
{
    FeedbackInsertCallback(FeedbackActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onResult(String message)
    {
        // A null result leaves the box unchanged.
        if (message == null)
            return;
        // Existing text is trimmed before the append, so "hi " plus "there" becomes "hithere".
        StringBuffer sb = new StringBuffer(activity.contentEditText.getText()
                .toString().trim());
        sb.append(message);
        activity.contentEditText.setText(sb.toString());
        activity.contentEditText.setSelection(sb.toString().length());
    }
    
    private final FeedbackActivity activity;
}
