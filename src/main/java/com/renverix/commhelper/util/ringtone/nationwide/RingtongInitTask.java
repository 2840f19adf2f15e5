/*
 * Standalone AsyncTask that bypasses LoadTask, with no dialog and no callback; unlike
 * NationRingtoneUtil.initCmmEnv, it asks InitCmmInterface.initCheck before running initCmmEnv.
 */
package com.renverix.commhelper.util.ringtone.nationwide;

import android.content.Context;
import android.text.TextUtils;

import com.cmsc.cmmusic.state.InitCmmInterface;
import com.renverix.commhelper.util.LogUtils;
import android.os.AsyncTask;

import java.util.Hashtable;
import java.util.Set;

/**
 * Calls g.a only when InitCmmInterface.initCheck(mContext) is false. The resulting table is logged and not passed on
 * anywhere else.
 */
public class RingtongInitTask extends AsyncTask<Void, Void, Hashtable<String, String>> {
	
	/**
	 * Used on the background thread for both library calls.
	 */
	private Context mContext;
	
	public RingtongInitTask(Context context){
		mContext = context;
	}

	@Override
	protected Hashtable<String, String> doInBackground(Void... params) {
		if (InitCmmInterface.initCheck(mContext)) {
			// Returning null here makes onPostExecute skip logging entirely.
			LogUtils.i("xxx", "已初始化成功");
			return null;
		} else {
			return InitCmmInterface.initCmmEnv(mContext);
		}
	}

	@Override
	protected void onPostExecute(Hashtable<String, String> result) {
		super.onPostExecute(result);
		if (result != null) {
			Set<String> keySet = result.keySet();
			for (String key : keySet) {
				// Empty keys are skipped along with their values; an entry with an empty value
				// logs only its key.
				if (!TextUtils.isEmpty(key)) {
					LogUtils.i("xxx", "key:" + key);
					String value = result.get(key);
					if (!TextUtils.isEmpty(value)) {
						LogUtils.i("xxx", "value:" + value);
					}
				}
			}
		}
	}


}
