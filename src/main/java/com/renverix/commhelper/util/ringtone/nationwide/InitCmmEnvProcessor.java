/*
 * Runs InitCmmInterface.initCmmEnv each time it is processed, with no check for an earlier init.
 */
package com.renverix.commhelper.util.ringtone.nationwide;

import android.content.Context;

import com.cmsc.cmmusic.state.InitCmmInterface;

final class InitCmmEnvProcessor implements LoadTask.Processor {

	@Override
	public Object process(Context context) {
		return InitCmmInterface.initCmmEnv(context);
	}

}
