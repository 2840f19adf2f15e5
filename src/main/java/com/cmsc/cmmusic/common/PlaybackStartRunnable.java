/*
 * Main-thread step after a successful transcode. It enables the owner's confirm button, swaps the
 * play button icon for the pause image from assets, and broadcasts an intent asking a media
 * service to play the ring. The play path is built from the crbt id. Finally it sets the owner's
 * playState to 2.
 */
package com.cmsc.cmmusic.common;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import java.io.InputStream;

final class PlaybackStartRunnable implements Runnable {

    PlaybackStartRunnable(FetchInfoRunnable owner) {
        this.owner = owner;
    }

    public final void run() {
        this.owner.owner.confirmButton.setEnabled(true);

        try {
            // An icon load failure is only logged, so the broadcast still goes out and the old
            // icon stays.
            InputStream stream = RingMakerView.activity.getAssets().open("img_playback_bt_pause.png");
            Bitmap bitmap = BitmapFactory.decodeStream(stream);
            BitmapDrawable drawable = new BitmapDrawable(bitmap);
            stream.close();
            this.owner.owner.playButton.setImageDrawable(drawable);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Intent intent = new Intent();
        intent.setAction("com.android.mediaService");
        intent.putExtra("mean", "com.android.ttpod.musicservicecommand.PLAY");
        // The path ends with the crbt id from ownRingResponse followed by /0.
        intent.putExtra("path", "http://203.0.113.10:92/wapServerTest/1.0/diycrbt/download/"
                + this.owner.owner.ownRingResponse.getCrbtId() + "/0");
        RingMakerView.activity.sendBroadcast(intent);
        this.owner.owner.playState = 2;
     }

    final FetchInfoRunnable owner;
}
