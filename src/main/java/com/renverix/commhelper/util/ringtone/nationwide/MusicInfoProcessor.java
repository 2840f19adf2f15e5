/*
 * Fetches the detail for one music id through MusicApi.getMusicDetail when a LoadTask runs it in
 * the background.
 */
package com.renverix.commhelper.util.ringtone.nationwide;

import android.content.Context;

import com.cmsc.cmmusic.common.MusicApi;

final class MusicInfoProcessor implements LoadTask.Processor {

	private final String musicId;

	MusicInfoProcessor(String musicId) {
		this.musicId = musicId;
	}

	@Override
	public Object process(Context context) {
		return MusicApi.getMusicDetail(context, musicId);
	}

}
