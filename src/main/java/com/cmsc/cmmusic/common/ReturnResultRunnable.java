/*
 * Finishes the activity and, if a static result callback is registered, delivers the result
 * wrapped to suit the request type, then calls finishCallback.
 */
package com.cmsc.cmmusic.common;

import com.cmsc.cmmusic.common.model.DownloadResult;
import com.cmsc.cmmusic.common.model.RegistResult;
import com.cmsc.cmmusic.common.model.Result;

/**
 * 返回操作结果
 */
final class ReturnResultRunnable implements Runnable {
	ReturnResultRunnable(CMMusicActivity activity, Result ret) {
		this.activity = activity;
		this.callback = ret;
	}

	public final void run() {
		this.activity.finish();
		if (CMMusicActivity.resultCallback != null) {
			int reqType = this.activity.getIntent().getIntExtra("ReqType", -1);
			// For ReqType 1, 3, 14, 15 or 18, a non-null result that is not already a
			// DownloadResult gets wrapped; for example, a plain Result for type 14 becomes new
			// DownloadResult(result).
			if (((reqType == 1) || (reqType == 3) || (reqType == 14) || (reqType == 15) || (reqType == 18))
					&& (this.callback != null) && (!(this.callback instanceof DownloadResult))) {
				AppLog.infoIfEnabled("TAG", "mCallbackRet class type : " + this.callback.getClass());
				DownloadResult result = null;
				if ((this.callback instanceof Result)) {
					result = new DownloadResult(this.callback);
					CMMusicActivity.resultCallback.onResult(result);
					CMMusicActivity.finishCallback();
				} else {
					result = new DownloadResult();
					CMMusicActivity.resultCallback.onResult(result);
					CMMusicActivity.finishCallback();
				}
			} else if ((reqType == 11) && (this.callback != null) && (!(this.callback instanceof RegistResult))) {
				AppLog.infoIfEnabled("TAG", "mCallbackRet class type : " + this.callback.getClass());
				RegistResult result = null;
				if ((this.callback instanceof Result)) {
					result = new RegistResult(this.callback);
					CMMusicActivity.resultCallback.onResult(result);
					CMMusicActivity.finishCallback();
				} else {
					result = new RegistResult();
					CMMusicActivity.resultCallback.onResult(result);
					CMMusicActivity.finishCallback();
				}
			} else {
				// Every other case, including a null result or one already of the right subtype,
				// is passed on unchanged.
				CMMusicActivity.resultCallback.onResult(this.callback);
				CMMusicActivity.finishCallback();
			}
		}
	}

	final CMMusicActivity activity;
	private final Result callback;
}
