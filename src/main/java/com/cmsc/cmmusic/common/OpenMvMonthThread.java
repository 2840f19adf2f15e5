package com.cmsc.cmmusic.common;

import android.util.Log;

import com.cmsc.cmmusic.common.model.Result2;

final class OpenMvMonthThread extends Thread {

	final OpenMvMonthView owner;

	OpenMvMonthThread(OpenMvMonthView openmvmonthview) {
		super();
		owner = openmvmonthview;
	}

	@Override
	public final void run() {
		String requestBody = null;
		Result2 result2 = null;
			try {
				String serviceId = (String) owner.radioGroup.getChildAt(owner.radioGroup.getCheckedRadioButtonId()).getTag();
				
				requestBody = "<serviceId>" + serviceId + "</serviceId>";
				String msgXml = HttpRequestHelper.postString(owner.activity, "http://203.0.113.1:90/wapServer/1.0/mv/open", CmmusicApi.wrapRequestXml(requestBody));
				result2 = CmmusicApi.parseOwnRingOrder(msgXml);
				Log.d("getMvOpenMonth", result2.toString());
				owner.activity.finishWithResult(result2);
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				owner.activity.hideProgress();
			}
	}
}
