package com.cmsc.cmmusic.common;

import android.content.Context;
import android.widget.VideoView;

/** The SDK's video preview surface. */
final class MyVideoView extends VideoView {

	MyVideoView(Context context) {
		super(context);
	}
}
