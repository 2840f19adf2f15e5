/*
 * Handler that updates RingMakerView's static playback widgets from progress messages. Only what
 * == -1 is handled. Such a message carries duration and position in its data bundle, and these
 * fill the total-time label, the current-time label and the seek bar.
 */
package com.cmsc.cmmusic.common;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

final class PlaybackProgressHandler extends Handler {

    PlaybackProgressHandler(Looper looper) {
        super(looper);
    }

    public final void handleMessage(Message message) {
        switch (message.what) {
            case -1:
                String text = "";
                int duration = message.getData().getInt("duration");
                // A duration of 0, which is also what getInt returns for a missing key, leaves the
                // total-time label unchanged.
                if (duration != 0) {
                    Log.i("TAG", "duration = " + duration);
                    text = RingMakerView.formatTime(new StringBuilder(String.valueOf(duration)).toString());
                    RingMakerView.totalTimeView.setText(text);
                }

                // position is in milliseconds; shown as mm:ss
                int seconds = message.getData().getInt("posiztion");
                // Example: a position of 75500 ms gives 75 s, or 1 minute 15 seconds, shown as
                // 01:15. A position of 605000 ms gives 10:05.
                seconds /= 1000;
                int minutes = seconds / 60;
                seconds %= 60;
                text = "";
                // Each part is zero-padded to two digits. Minutes above 99 print with all their
                // digits.
                if (minutes > 9) {
                    if (seconds > 9) {
                        text = String.valueOf(minutes) + ":" + seconds;
                    }

                    if (seconds <= 9) {
                        text = String.valueOf(minutes) + ":0" + seconds;
                    }
                } else {
                    if (seconds > 9) {
                        text = "0" + minutes + ":" + seconds;
                    }

                    if (seconds <= 9) {
                        text = "0" + minutes + ":0" + seconds;
                    }
                }

                RingMakerView.currentTimeView.setText(text);
                // The seek bar receives the raw position in milliseconds, not the seconds shown in
                // the label.
                RingMakerView.seekBar.setProgress(message.getData().getInt("posiztion"));
                break;
            default:
                break;
        }

        super.handleMessage(message);
    }
}
