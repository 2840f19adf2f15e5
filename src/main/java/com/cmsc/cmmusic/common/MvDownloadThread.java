/*
 * Fetches an MV address off the main thread, branching on the owner view's state. On the network
 * path it requests a download link for the selected order and quality, then hands a successful URL
 * to the owner's handler. On the SMS path it sends a request message and reports the result
 * directly. Exceptions end in a retry toast, and the finally block closes the progress indicator
 * either way.
 */
package com.cmsc.cmmusic.common;

import android.util.Log;

import com.cmsc.cmmusic.common.model.DownloadResult;

/**
 * 请求获取MV播放地址
 */
final class MvDownloadThread extends Thread {
	
	final MvDownloadView owner;
	
	MvDownloadThread(final MvDownloadView owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final void run() {
		try {			
			DownloadResult rsp = null;
			try {
				switch(owner.state) {

					//进入网络获取下载地址
					case net:
						Log.d("MvDownLoadView", "Get download url by net");
						// With no order chosen by MvDownloadView.refresh, no request is sent, rsp
						// stays null and the generic retry toast appears.
						if (owner.selectedOrder != null) {
			              String bizCode = owner.selectedOrder.getBizCode();
			              String bizType = owner.selectedOrder.getBizType();
			              String rateType = "";
			              
				          // Button ids 100 and 101 come from MvDownloadView.addExtraLayout, and
				          // their codes match the resource codes refresh prices them by. Any other
				          // id leaves rateType empty.
				          switch(owner.qualityGroup.getCheckedRadioButtonId()) {
				          	case 100:
				          		rateType = "050014";
				          		break;
				          	case 101:
				          		rateType = "050013";
				          		break;
				          }
			              Log.d("MvDownLoadView", "get url by net . bizCode : " + bizCode + " , bizType : " + bizType);
			              rsp = CmmusicApi.requestMvDownlink(owner.activity, owner.mvId, bizCode, bizType, rateType);
			            } 
						
						// Only resCode 000000 counts as success; the URL then goes to
						// MvDownloadHandler as message what 0.
						if(rsp != null && rsp.getResCode().equals("000000")){
							owner.handler.obtainMessage(0,rsp.getDownUrl()).sendToTarget();
						}else if (rsp != null) {
							owner.activity.showToast("获取地址失败code："+rsp.getResCode()+"msg:"+rsp.getResMsg());
						}else{
							owner.activity.showToast("获取地址失败,请重试");
						}
						break;
						
					//短信发送下载地址
					case sms:
						Log.d("MvDownLoadView", "Get download url by sms");
						// The SMS path takes rate type and channel from the launch arguments and
						// ignores the radio selection.
						String rateType = owner.arguments.getString("UrlType");
						String memo = owner.arguments.getString("Channel");
						SmsSender.sendSms(owner.activity, "DBMV",memo, owner.mvId, rateType);
						owner.activity.showResult(null);
						owner.activity.showToast("短信已发出！");
						break;
				}
	
			} catch(Exception e) {
				e.printStackTrace();
				owner.activity.showToast("获取地址失败,请重试");
			}
		} finally {
			owner.activity.dismissProgress();
		}
	}

}
