/*
 * Reacts to each content change it is registered for by starting PrinofenService from a new
 * thread, through StartPrinofenServiceRunnable. The Handler made in the constructor uses the
 * constructing thread's Looper, so that thread must have one, and it receives the onChange calls.
 */
package com.renverix.commhelper.components;

import android.content.Context;
import android.database.ContentObserver;
import android.os.Handler;

import com.renverix.commhelper.util.LogUtils;

public final class PrinofenContentObserver extends ContentObserver {
	Context context;

	public PrinofenContentObserver(Context context) {
		super(new Handler());

		this.context = context;
	}

	public final boolean deliverSelfNotifications() {
		return super.deliverSelfNotifications();
	}

	@Override
	public final void onChange(boolean selfChange) {
		LogUtils.d("prinofen_obs", "FtGroupContentObserver onChange");

		LogUtils.i("prinofen_obs", "startPrinofenIconRefresh");
		Thread thread = new Thread(new StartPrinofenServiceRunnable(
				this));
		thread.start();

		super.onChange(selfChange);
	}
}
