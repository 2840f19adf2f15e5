/*
 * Queries prelisten data for one music id via RingbackManager.queryPrelisten and hands back
 * whatever result object that call returns.
 */
package com.renverix.commhelper.util.ringtone.nationwide;

import android.content.Context;

import com.cmsc.cmmusic.common.RingbackManager;

final class CrbtPrelistenProcessor implements LoadTask.Processor {
	private final String musicId;

	CrbtPrelistenProcessor(String musicId) {
		this.musicId = musicId;
	}

	@Override
	public Object process(Context context) {
		return RingbackManager.queryPrelisten(context, musicId);
	}
}
