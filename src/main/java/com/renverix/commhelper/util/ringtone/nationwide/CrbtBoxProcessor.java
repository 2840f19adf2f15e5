package com.renverix.commhelper.util.ringtone.nationwide;

import android.content.Context;

import com.cmsc.cmmusic.common.dz;

/**
 * This takes no arguments, so every task built with it makes the same dz.a(context) call.
 */
final class CrbtBoxProcessor implements LoadTask.Processor {

	@Override
	public Object process(Context context) {
		return dz.a(context);
	}

}
