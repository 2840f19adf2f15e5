/*
 * Queries ring data for one id through RingQuery.queryRing; getRingPrelisten passes its action
 * argument in as that id.
 */
package com.renverix.commhelper.util.ringtone.nationwide;

import android.content.Context;

import com.cmsc.cmmusic.common.RingQuery;

final class RingPrelistenProcessor implements LoadTask.Processor {
	private final String musicId;

	RingPrelistenProcessor(String musicId) {
		this.musicId = musicId;
	}

	@Override
	public Object process(Context context) {
		return RingQuery.queryRing(context, musicId);
	}
}
