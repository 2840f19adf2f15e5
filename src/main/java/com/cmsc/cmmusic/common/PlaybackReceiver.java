/*
 * When the broadcast it is registered for arrives, it restores the owning RingMakerView's play
 * icon from the "img_playback_bt_play.png" asset, resets playState to 0 and stops playback.
 */
package com.cmsc.cmmusic.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import java.io.InputStream;

final class PlaybackReceiver extends BroadcastReceiver
{
    final RingMakerView owner;
    PlaybackReceiver(RingMakerView owner)
    {
        super();
        this.owner = owner;
    }

    @Override
    public final void onReceive(Context context, Intent intent)
    {
    	// Nothing happens until the play button has been created.
    	if (owner.playButton != null) {
            //改变播放图标
			try {
	        	InputStream stream = RingMakerView.activity.getAssets().open("img_playback_bt_play.png");
	        	Bitmap bitmap = BitmapFactory.decodeStream(stream);

	            BitmapDrawable bd = new BitmapDrawable(bitmap);
	            stream.close();
	            owner.playButton.setImageDrawable(bd);

	            owner.playState = 0;
            	owner.stopPlayback();
			} catch (Exception e) {
				// If loading the asset fails, playState and playback are left unchanged.
				e.printStackTrace();
			}
    	}
    }
}
