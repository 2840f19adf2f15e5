/*
 * Asks StreamQueryHelper.queryStreamUrl for the stream of one music id, always passing the string
 * "0" as the third argument.
 */
package com.renverix.commhelper.util.ringtone.nationwide;

import android.content.Context;

import com.cmsc.cmmusic.common.StreamQueryHelper;

final class MusicStreamProcessor implements LoadTask.Processor {
	private final String musicId;

	MusicStreamProcessor(String musicId) {
		this.musicId = musicId;
	}

	@Override
	public Object process(Context context) {
		return StreamQueryHelper.queryStreamUrl(context, musicId, "0");
	}

}
