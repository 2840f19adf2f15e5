/*
 * Queries the song-month policy on a worker thread after the monthly button is clicked. On result
 * code 000000 it posts an OrderResultRunnable to the view's uiHandler, so the page swap runs on
 * that handler's thread rather than here. A null result, any other code or an exception shows a
 * failure toast.
 */
package com.cmsc.cmmusic.common;

import com.cmsc.cmmusic.common.model.SongOpenPolicy;

//*******************************************************************
//OrderRequestThread.java ---- This class is final.
//*******************************************************************

final class OrderRequestThread extends Thread
{
	/** Used in the run method. */
	final FullSongOrderListener listener;

	/** Constructor */
	OrderRequestThread(FullSongOrderListener orderListener) {
		listener = orderListener;
	}

	/** Query the monthly song subscription information. */
	@Override
	public final void run() {
		try {
			// 通过后台的接口对服务器进行请求
			SongOpenPolicy result = CmmusicApi
					.querySongMonth(listener.owner.activity);

			if (result == null || !"000000".equals(result.getResCode())) {
				listener.owner.activity.showToast("请求失败");
				return;
			}

			listener.owner.uiHandler.post(new OrderResultRunnable(this, result));
		} catch (Exception e) {
			e.printStackTrace();
			listener.owner.activity.showToast("请求失败");
		} finally {
			// Also runs after the early return, so the progress bar shown by the click is hidden
			// on every path.
			listener.owner.activity.hideProgressBar();
		}
	}
}
