/*
 * Drag handler for a PhoneCallSystemVideoPlayView. A press stores its view-local Y in touchStartY.
 * Each move sends the finger's screen Y minus that value to playController.onProgress, and release
 * saves the same offset through PreferenceWriter.saveViewPosition.
 */
package com.melvenia.phone.view;

import android.view.MotionEvent;
import android.view.View;

import com.melvenia.phone.preference.PreferenceWriter;

final class VideoTouchListener implements View.OnTouchListener {
    final PhoneCallSystemVideoPlayView owner;

    VideoTouchListener(PhoneCallSystemVideoPlayView view) {
        owner = view;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            owner.touchStartY = (int) event.getY();
            break;
        case MotionEvent.ACTION_MOVE:
            // For example, a press 40 px below the view's top with the finger now at screen Y 300
            // gives an offset of 260.
            owner.playController.onProgress((int) (event.getRawY() - owner.touchStartY));
            break;
        case MotionEvent.ACTION_UP:
            PreferenceWriter.saveViewPosition(owner.context, (int) (event.getRawY() - owner.touchStartY));
            break;
        }
        return true;
    }
}
