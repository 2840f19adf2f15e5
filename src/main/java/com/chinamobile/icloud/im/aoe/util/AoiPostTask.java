/*
 * Performs one AOE server POST with bounded retries and reports whether the server accepted it.
 * The outcome goes to the manager's listener. With no listener, only a successful registration is
 * saved to preferences.
 */
package com.chinamobile.icloud.im.aoe.util;

import android.content.Context;
import android.util.Log;

class AoiPostTask implements Runnable {

	final String postData;

	final String action;
	final AoiManager manager;

	AoiPostTask(AoiManager manager ,String postData, String action) {
		this.manager=manager;
		this.postData = postData;
		this.action = action;
	}

	@Override
	public void run() {
		boolean itemisExist = false;
		String result = null;
        int i = 5;
		// 最多重试5次，每次失败后等待5秒
		while (i-- > 0) {
			result = AOENetworkUtils.doPost(manager.mContext, AOEConfig.getPostUrl(), postData);
			Log.d("Caiyun AoiManager", "aoiPost: result:" + result);
			if (result != null) {
				itemisExist = manager.parseResult(result);
				break;
			}
			try {
				Thread.sleep(5000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		if (manager.listener != null)
			manager.listener.onAoiResult(action,itemisExist);
		else if(itemisExist && action.equals(AoiManager.ENDPOINTREQUEST_REG)){
                AOEHelperUtils.getSharedPreferences(manager.mContext, AOEConfig.AOIDATA,
                        Context.MODE_MULTI_PROCESS).edit().putString("query_reg_status","status_success").commit();
            
        }
	}

}
