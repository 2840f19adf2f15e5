/*
 * Runs one Processor call on a background thread and hands its result to a callback on the main
 * thread, showing a loading dialog meanwhile unless turned off. AsyncTask fixes the order: the
 * dialog is shown, process is called with the stored context, the callback runs, then the dialog
 * is dismissed.
 */
package com.renverix.commhelper.util.ringtone.nationwide;

import android.content.Context;

import com.renverix.commhelper.R;
import android.os.AsyncTask;
import com.renverix.commhelper.view.custom.LoadingDialog;

public class LoadTask<T> extends AsyncTask<Void, Void, T> {
	
	private Processor<T> mProcesser;
	private Context mContext;
	private RingtoneCallback<T> mCallback;
	private LoadingDialog mProDialog;
	/**
	 * Read only in onPreExecute, so it must be set before execute; getMusicsByChartId sets it to
	 * false.
	 */
	public boolean isShowProDialog = true;

	interface Processor<T>{
		T process(Context context);
	}
	
	public interface RingtoneCallback<T>{
		/**
		 * 回调，需要自己判断结果的有效性
		 */
		void onFinish(T result);
	}
	
	public LoadTask(Context context, Processor<T> processor, RingtoneCallback<T> callback){
		mProcesser = processor;
		mCallback = callback;
		mContext = context;
	}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		if (isShowProDialog) {
			mProDialog = new LoadingDialog(mContext);
			mProDialog.setMessage(R.string.msg_loading);
			mProDialog.setCancelable(true);
			mProDialog.setCanceledOnTouchOutside(false);
			mProDialog.show();
		}
	}

	@Override
	protected T doInBackground(Void... arg0) {
		// With no processor the callback gets null, so callbacks must accept a null result.
		T rsp = null;
		if(mProcesser != null){
			rsp = mProcesser.process(mContext);
		}
		return rsp;
	}

	@Override
	protected void onPostExecute(T result) {
		
		if (mCallback != null) {
			mCallback.onFinish(result);
		}
		try {
			if (mProDialog != null) {
				if (mProDialog.isShowing()) {
					mProDialog.dismiss();
					mProDialog = null;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
