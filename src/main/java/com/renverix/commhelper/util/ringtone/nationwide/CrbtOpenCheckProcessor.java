/*
 * Looks up music info for the stored id through RingbackManager.queryMusicInfo;
 * NationRingtoneUtil.crbtOpenCheck passes its requestId in as that id.
 */
package com.renverix.commhelper.util.ringtone.nationwide;

import android.content.Context;

import com.cmsc.cmmusic.common.RingbackManager;

final class CrbtOpenCheckProcessor implements LoadTask.Processor {
	private final String musicId;

	CrbtOpenCheckProcessor(String musicId) {
		this.musicId = musicId;
	}

	@Override
	public Object process(Context context) {
		return RingbackManager.queryMusicInfo(context, musicId);
	}
}
