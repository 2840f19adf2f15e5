/*
 * Background thread that gets a ringtone download link in the way the controller's state selects.
 * In the net state it asks CmmusicApi.requestRingDownlink; in the sms state it sends an SMS; in
 * the verifyCode state it only logs. The net and sms paths pass their result to
 * activity.returnResult. Exceptions are only printed, and finally dismisses the progress indicator
 * on every path.
 */
package com.cmsc.cmmusic.common;

import android.util.Log;
import com.cmsc.cmmusic.common.model.DownloadResult;

/**
 * 获取下载地址
 * 
 */
final class DownloadUrlThread2 extends Thread {
	DownloadUrlThread2(VibrateRingOrderView2 controller) {
		this.controller = controller;
	}

	@Override
	public final void run() {
		try {
			switch (this.controller.state) {
			case verifyCode: {
				Log.d("VibrateRingOrderView", "Get download url by sign code");
				break;
			}
			case net:
				Log.d("VibrateRingOrderView", "Get download url by net");

				// Stays null when no order is selected, so returnResult still runs but is given
				// null.
				DownloadResult urlRet = null;
				if (this.controller.selectedOrder != null) {
					String bizCode = this.controller.selectedOrder.getBizCode();
					String bizType = this.controller.selectedOrder.getBizType();

					String callingModeBillingType = "";
					// Maps the checked radio button id to a billing type: id 100 gives "0", id 101
					// gives "1", and any other id leaves it empty.
					switch (this.controller.qualityGroup.getCheckedRadioButtonId()) {
					case 100:
						callingModeBillingType = "0";
						break;
					case 101:
						callingModeBillingType = "1";
						break;
					}

					Log.d("VibrateRingOrderView", "get url by net . bizCode : " + bizCode + " , bizType : "
							+ bizType);

					urlRet = CmmusicApi.requestRingDownlink(this.controller.activity,
							this.controller.musicId, bizCode, bizType, callingModeBillingType);
				}
				this.controller.activity.returnResult(urlRet);

				break;
			case sms:
				Log.d("VibrateRingOrderView", "Get download url by sms");

				String urlType = this.controller.arguments.getString("UrlType");
				String channel = this.controller.arguments.getString("Channel");
				// The channel and URL type come from the controller's argument bundle; after
				// sending, a null result is returned because no link was fetched.
				SmsSender.sendSms(this.controller.activity, "XZZL", channel, this.controller.musicId,
						urlType);
				this.controller.activity.showMessage("短信已发出！");
				this.controller.activity.returnResult(null);
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			this.controller.activity.dismissProgress();
		}
	}

	final VibrateRingOrderView2 controller;
}
