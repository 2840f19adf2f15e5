/*
 * Passes the stored music id to RingbackManager.queryDefaultRing and returns its result;
 * NationRingtoneUtil.setDefaultCrbt builds it.
 */
package com.renverix.commhelper.util.ringtone.nationwide;

import android.content.Context;

import com.cmsc.cmmusic.common.RingbackManager;

final class SetDefaultCrbtProcessor implements LoadTask.Processor {
	private final String musicId;

	SetDefaultCrbtProcessor(String musicId) {
		this.musicId = musicId;
	}

	@Override
	public Object process(Context context) {
		return RingbackManager.queryDefaultRing(context, musicId);
	}

}
