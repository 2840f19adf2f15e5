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
    PlaybackReceiver(RingMakerView ringmakerview)
    {
        super();
        owner = ringmakerview;
    }

    @Override
    public final void onReceive(Context context, Intent intent)
    {
    	if (owner.playButton != null) {
            //改变播放图标
			try {
				int tmpPlayState = 0;
	        	InputStream inputstream = RingMakerView.activity.getAssets().open("img_playback_bt_play.png");
	        	Bitmap bitmap = BitmapFactory.decodeStream(inputstream);

	            BitmapDrawable bd = new BitmapDrawable(bitmap);
	            inputstream.close();
	            owner.playButton.setImageDrawable(bd);

	            tmpPlayState = 0;
	            owner.playState = tmpPlayState;
            	owner.stopPlayback();
			} catch (Exception e) {
				e.printStackTrace();
			}
    	}
    }
}
