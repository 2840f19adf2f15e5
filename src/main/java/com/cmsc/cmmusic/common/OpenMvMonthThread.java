/*
 * Confirm action for OpenMvMonthView. It reads the selected package's service id, posts it to the
 * MV open endpoint, and finishes the activity with the parsed Result. On an exception the activity
 * stays open; the progress dialog is hidden either way.
 */
package com.cmsc.cmmusic.common;

import java.io.InputStream;
import android.util.Log;

import com.cmsc.cmmusic.common.model.Result;

final class OpenMvMonthThread extends Thread {

	final OpenMvMonthView owner;

	OpenMvMonthThread(OpenMvMonthView openmvmonthview) {
		super();
		owner = openmvmonthview;
	}

	@Override
	public final void run() {
		String requestBody = null;
		Result result2 = null;
			try {
				// The checked id is used as a child index, which works because OpenMvMonthView
				// gives each button its position as id. With nothing checked, getChildAt(-1)
				// returns null and the resulting exception is caught below.
				String serviceId = (String) owner.radioGroup.getChildAt(owner.radioGroup.getCheckedRadioButtonId()).getTag();
				
				requestBody = "<serviceId>" + serviceId + "</serviceId>";
				InputStream msgXml = HttpRequestHelper.postString(owner.activity, "http://203.0.113.1:90/wapServer/1.0/mv/open", CmmusicApi.wrapRequestXml(requestBody));
				result2 = CmmusicApi.parseOwnRingOrder(msgXml);
				Log.d("getMvOpenMonth", result2.toString());
				owner.activity.finishWithResult(result2);
			} catch (Exception e) {
				// The failure is only printed, so the user sees just the progress dialog close.
				e.printStackTrace();
			} finally {
				owner.activity.hideProgress();
			}
	}
}
