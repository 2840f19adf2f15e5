/*
 * Fetches one singer's info through MusicApi.getSingerInfo using the id fixed at construction.
 */
package com.renverix.commhelper.util.ringtone.nationwide;

import android.content.Context;

import com.cmsc.cmmusic.common.MusicApi;

final class SingerInfoProcessor implements LoadTask.Processor {
	private final String singerId;

	SingerInfoProcessor(String singerId) {
		this.singerId = singerId;
	}

	@Override
	public Object process(Context context) {
		return MusicApi.getSingerInfo(context, singerId);
	}

}
