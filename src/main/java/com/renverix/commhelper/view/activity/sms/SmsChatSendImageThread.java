/*
 * Sends the activity's image as a multimedia message on a background thread. The bitmap, if there
 * is one, is written to a time-stamped png in the genGif photo subdirectory. The conversation's
 * numbers are then joined and sent along with the title and text. On success the handler gets
 * message 3, which clears the inputs and reloads the list.
 */
package com.renverix.commhelper.view.activity.sms;

import android.text.TextUtils;
import android.view.View;

import cn.quaveza.mms.BitmapFileSaver;
import cn.quaveza.mms.PhotoPaths;
import cn.quaveza.transaction.send2.MmsSender;

final class SmsChatSendImageThread extends Thread {

    final SmsChatActivity activity;
    private final View view;

    SmsChatSendImageThread(final SmsChatActivity activity, View v) {
        this.activity = activity;
        this.view = v;
    }

    @Override
    public void run() {
        try {
            final String fileName = PhotoPaths.getPhotoSubDir(activity, "genGif")
                    + System.currentTimeMillis() + ".png";
            if (activity.mmsBitmap != null) {
                BitmapFileSaver.save(activity.mmsBitmap, fileName);
            }

            final String recipients = SmsChatActivity.joinPhoneNumbers(activity.conversation.getPhoneList());
            // With no recipients, nothing is sent and no message is posted.
            if (TextUtils.isEmpty(recipients)) {
            } else {
                MmsSender.send(activity, recipients,
                        activity.mmsTitleEdit.getText().toString(), activity.msgInput.getText()
                                .toString(), fileName);

                activity.handler.sendEmptyMessage(3);
            }

        } catch (final Exception e) {
            e.printStackTrace();
        }

        // The clicked view is made clickable again whether or not sending succeeded.
        view.setClickable(true);
    }

}
