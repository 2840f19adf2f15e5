/*
 * Sends a ring delete request off the calling thread: it wraps the id in request XML, posts it and
 * parses the reply into result. Whatever happens, the finally block posts a dismiss of the shared
 * progress dialog and then a DeleteResultRunnable to RingbackManager.handler, which
 * deletePersonRing creates before starting this thread.
 */
package com.cmsc.cmmusic.common;

import android.content.Context;
import android.util.Log;

import com.cmsc.cmmusic.common.model.Result;

import java.io.InputStream;

final class DeleteRingThread extends Thread {
	/**
	 * Read by DeleteResultRunnable on the handler's thread; stays null when any step throws.
	 */
	Result result;
	private final Context context;
	private final String musicId;
	private final ResultListener callback;

	DeleteRingThread(Context context, String musicId,
			ResultListener callback) {
		this.context = context;
		this.musicId = musicId;
		this.callback = callback;
	}

	@Override
	public final void run() {
		try {
			String url = "http://203.0.113.10:90/wapServer/1.0/crbt/box/delete";
			String input = "<crbtId>" + musicId + "</crbtId>";
			String param = CmmusicApi.wrapRequestXml(input);
			InputStream inputStream = HttpRequestHelper.postString(context,
					url, param);
			Result rsp = CmmusicApi.parseOwnRingOrder(inputStream);
			Log.d("deletePersonRing", rsp.toString());
			result = rsp;
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			Log.d("RingbackManagerInterface", "hideProgressBar invoked!");
			RingbackManager.handler.post(new DismissProgressRunnable());
			RingbackManager.handler
					.post(new DeleteResultRunnable(this, callback));
		}
	}
}
