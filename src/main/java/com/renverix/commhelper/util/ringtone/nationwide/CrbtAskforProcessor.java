/*
 * Passes a music id and a business type to RingbackManager.askForRing on a LoadTask background
 * thread.
 */
package com.renverix.commhelper.util.ringtone.nationwide;

import android.content.Context;

import com.cmsc.cmmusic.common.RingbackManager;

final class CrbtAskforProcessor implements LoadTask.Processor {
	private final String musicId;
	private final String bizType;

	CrbtAskforProcessor(String musicId, String bizType) {
		this.musicId = musicId;
		this.bizType = bizType;
	}

	@Override
	public Object process(Context context) {
		// The fourth argument is always the empty string; only musicId and bizType vary between
		// calls.
		return RingbackManager.askForRing(context, musicId, bizType,"");
	}
}
