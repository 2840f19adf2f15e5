/*
 * Builds and sends the two group-notice requests, publishing a notice and fetching past notices,
 * through one shared BusinessHttp. Each kind of request keeps one lazily created BusinessRequest,
 * marked with jiaMi and a progress message on first use. Its parameters and result class are
 * replaced on every call. Results go to the callback taken from the constructor's Context, which
 * is set on the http object just before each start.
 */
package com.renverix.commhelper.placardbussiness.service;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.renverix.commhelper.R;
import com.renverix.commhelper.placardbussiness.protocol.HistoryPlacardRequest;
import com.renverix.commhelper.placardbussiness.protocol.PlacardPushRequest;
import com.renverix.commhelper.placardbussiness.protocol.response.HistoryPlacardResponse;
import com.renverix.commhelper.placardbussiness.protocol.response.PlacardPushResponse;
import com.renverix.commhelper.util.http.BusinessHttp;
import com.renverix.commhelper.util.http.BusinessRequest;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class PlacardService {
	public BusinessHttp http;
	private BusinessHttp.ResultCallback resultCallback;
	private BusinessRequest pushRequest;//集团公告推送请求
	private BusinessRequest historyRequest;//历史集团公告请求
	
	private String deviceId;
	
	public PlacardService(Context context) {
		// The Context must also implement BusinessHttp.ResultCallback, or this cast throws
		// ClassCastException.
		resultCallback = (BusinessHttp.ResultCallback)context;
		this.http = new BusinessHttp(context);
		TelephonyManager telephonyManager = (TelephonyManager)context
				.getSystemService(Context.TELEPHONY_SERVICE);
		// getDeviceId needs the phone-state permission on Android. The id is read once and used
		// only by pushPlacard.
		deviceId = telephonyManager.getDeviceId();
	}
	
	/*
	 *公告推送 
	*/
	public final void pushPlacard(String groupId, String title, String content, String sender) {
		if(pushRequest==null){
			pushRequest = new BusinessRequest();
			pushRequest.jiaMi = true;
			
			pushRequest.proDialogMsgId = R.string.msg_loading_GroupPlacardPush;
		}
		
		PlacardPushRequest placardPushRequest = new PlacardPushRequest();
		
		placardPushRequest.code = 73;
		placardPushRequest.params.groupId = groupId;
		placardPushRequest.params.deviceId = deviceId;
		placardPushRequest.params.title = title;
		placardPushRequest.params.content = content;
		placardPushRequest.params.sender = sender;
		placardPushRequest.params.status = 1;
		// The current time in milliseconds serves as the request id in place of the fixed default,
		// so two pushes in the same millisecond share an id.
		placardPushRequest.params.requestId = String.valueOf(new Date().getTime());
		// sendTime becomes a 14-digit local timestamp, from year down to second, replacing the
		// fixed default.
		SimpleDateFormat placardFormat = new SimpleDateFormat("yyyyMMddHHmmss");  
		String placardTime=placardFormat.format(new Date());
		placardPushRequest.params.sendTime=placardTime;  


		this.pushRequest.paramsObject = placardPushRequest;
		this.pushRequest.classResult = PlacardPushResponse.class;
		this.http.setResultCallback(this.resultCallback);
		this.http.startRequest(this.pushRequest);
	}
	
	/*
	 *历史公告拉取 
	 * @param groupId 群组号
	 * @param deviceId 手机串号，由调用方传入
	 * @param startTime 截取的起始时间
	 * @param endTime 截取的结束时间
	*/
	public final void fetchHistoryPlacard(String groupId, String deviceId, String startTime, String endTime) {
		if(historyRequest==null){
			historyRequest = new BusinessRequest();
			historyRequest.jiaMi = true;
			historyRequest.proDialogMsgId = R.string.msg_getting_GroupHisPlacard;
		}
		
		HistoryPlacardRequest placardPushRequest = new HistoryPlacardRequest();
		
		placardPushRequest.code = 133;
		placardPushRequest.params.groupId = groupId;
		// This uses the deviceId argument, which shadows the field read in the constructor.
		placardPushRequest.params.deviceId = deviceId;
		placardPushRequest.params.startTime = startTime;
		placardPushRequest.params.endTime = endTime;

		this.historyRequest.paramsObject = placardPushRequest;
		this.historyRequest.classResult = HistoryPlacardResponse.class;
		this.http.setResultCallback(this.resultCallback);
		this.http.startRequest(this.historyRequest);
	}

}
