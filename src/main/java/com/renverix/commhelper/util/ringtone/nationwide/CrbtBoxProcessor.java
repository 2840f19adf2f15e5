package com.renverix.commhelper.util.ringtone.nationwide;

import android.content.Context;

import com.cmsc.cmmusic.common.RingbackManager;

/**
 * This takes no arguments, so every task built with it makes the same RingbackManager.queryBox(context) call.
 */
final class CrbtBoxProcessor implements LoadTask.Processor {

	@Override
	public Object process(Context context) {
		return RingbackManager.queryBox(context);
	}

}
