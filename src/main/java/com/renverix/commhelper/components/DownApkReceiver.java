/*
 * Listens for broadcasts about the app download. The stop action stops the download service. Any
 * other action starts the service with the address and file name taken from the VersionData given
 * to the constructor, so the receiver must be built with the data it will hand on.
 */
package com.renverix.commhelper.components;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.renverix.commhelper.bean.increment.VersionData;
import com.renverix.commhelper.util.LogUtils;
import com.renverix.increment.MyUtil;

public class DownApkReceiver extends BroadcastReceiver {

	
	private  VersionData versionData;
	
	
	
	public DownApkReceiver( VersionData versionData){
		this.versionData = versionData;
	    	   
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		LogUtils.d("test", "getAction============="+action);
		// The constant is compared first, so a null action falls through to the start branch
		// rather than failing here.
		if ("com.renverix.enter.update.stop_service".equals(action)) {
			 LogUtils.d("test", "getAction============="+action);
			MyUtil.stopDownService(context);
		
		} else {
			MyUtil.startDownService(context,versionData.getDownUri(),versionData.getDownFileName());
		}
	   
	}
}
