/*
 * Calls RingbackManager.queryRingByMsisdn with its stored string;
 * NationRingtoneUtil.getDefaultCrbt supplies its msisdn argument as that value.
 */
package com.renverix.commhelper.util.ringtone.nationwide;

import android.content.Context;

import com.cmsc.cmmusic.common.RingbackManager;

final class DefaultCrbtProcessor implements LoadTask.Processor {
	private final String musicId;

	DefaultCrbtProcessor(String musicId) {
		this.musicId = musicId;
	}

	@Override
	public Object process(Context context) {
		return RingbackManager.queryRingByMsisdn(context, musicId);
	}
}
