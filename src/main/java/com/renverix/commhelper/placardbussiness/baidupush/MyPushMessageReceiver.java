/*
 * Receives push service callbacks. It turns pass-through messages and clicked notifications into
 * stored notices, and keeps the device's push tag set to the current company. The tag handling is
 * a chain: onBind asks for the current tags, and onListTags deletes any existing ones, or sets the
 * company tag directly when there are none. onDelTags then sets the company tag, and every set
 * goes through the shared tags list. Every callback ends by appending a timestamped line to the
 * static log text in PushPrefs, and onBind and onUnbind record the bound state there.
 */
package com.renverix.commhelper.placardbussiness.baidupush;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.android.pushservice.PushManager;
import com.baidu.frontia.api.FrontiaPushMessageReceiver;
import com.renverix.commhelper.baidupush.PushPrefs;
import com.renverix.commhelper.bean.EnterpriseUserData;
import com.renverix.commhelper.bean.ads.ResNfAdsItem;
import com.renverix.commhelper.market.AdsDbHelper;
import com.renverix.commhelper.components.ads.AdsService;
import com.renverix.commhelper.util.LogUtils;
import com.renverix.commhelper.util.SharedPreferencesUtils;
import com.alibaba.fastjson.JSON;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Push消息处理receiver。 onBind用来处理startWork返回值；
 * onMessage用来接收透传消息； onSetTags、onDelTags、onListTags是tag相关操作的回调；
 * onNotificationClicked在通知被点击时回调； onUnbind是stopWork接口的返回值回调
 */
public class MyPushMessageReceiver extends FrontiaPushMessageReceiver {
	
	/**
	 * This list is reused for each setTags call and is cleared before the add, so it only ever
	 * holds the one company id being set.
	 */
	List<String> tags = new ArrayList<String>();
	
	/** TAG用来过滤Log */
	public static final String TAG = MyPushMessageReceiver.class
			.getSimpleName();

	/**
	 * 绑定请求的结果通过onBind返回。
	 * 
	 * @param context
	 *            BroadcastReceiver的执行Context
	 * @param errorCode
	 *            绑定接口返回值，0 - 成功
	 * @param appid
	 *            应用id
	 * @param userId
	 *            应用user id
	 * @param channelId
	 *            应用channel id
	 * @param requestId
	 *            向服务端发起的请求id
	 */
	@Override
	public void onBind(Context context, int errorCode, String appid,
			String userId, String channelId, String requestId) {
		String responseString = "onBind errorCode=" + errorCode + " appid="
				+ appid + " userId=" + userId + " channelId=" + channelId
				+ " requestId=" + requestId;
		Log.d(TAG, responseString);

		// Only errorCode 0 marks the device as bound. The tag query below runs whatever the error
		// code is, and its reply in onListTags starts the tag reset.
		if (errorCode == 0) {
			// 绑定成功
			PushPrefs.setBound(context, true);
		}
		
		//查询当前设置的标签
		PushManager.listTags(context);

		appendLog(responseString);
	}

	/**
	 * 接收透传消息的函数。
	 * 
	 * @param context
	 *            上下文
	 * @param message
	 *            推送的消息
	 * @param customContentString
	 *            自定义内容,为空或者json字符串
	 */
	@Override
	public void onMessage(Context context, String message,
			String customContentString) {
		String messageString = "透传消息 message=\"" + message
				+ "\" customContentString=" + customContentString;

		// 自定义内容获取方式，mykey对应透传消息推送时自定义内容中设置的键
		if (!TextUtils.isEmpty(customContentString)) {
			JSONObject customJson = null;
			try {
				customJson = new JSONObject(customContentString);
				if (customJson.isNull("mykey")) {
					customJson.getString("mykey");
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		LogUtils.e("集团公告", message);
		try {
			// Any exception from conversion, notification or storage is logged, not rethrown. A bad message
			// then skips both the notification and the saved latest notice.
			ResNfAdsItem nfitempush = JSON.parseObject(message,
					ResNfAdsItem.class);
			// A null parse result skips the notification, the saved latest notice and the
			// broadcast alike.
			if (nfitempush != null) {
				// AdsService.pushNotifications takes a list, so the single pushed item is wrapped
				// in a one-element list.
				ArrayList<ResNfAdsItem> adsItems = new ArrayList<ResNfAdsItem>();
				adsItems.add(nfitempush);
				AdsService.pushNotifications(adsItems, context);
				// 保存最后一次集团公告
				
				SharedPreferencesUtils.getInstance(context).submitString("latestJiTuanNotice", nfitempush.getContent());
				// 系统公告: the SMS list's system-message row reloads its count
				if (nfitempush.getType() != ResNfAdsItem.TYPE_ENTERPRISE_NOTICE) {
					// Enterprise notices raise no broadcast, while every other type does.
					context.sendBroadcast(new Intent("ACTION_SYS_SMS_CHANGE"));
				}
			}
		} catch (Exception e) {
			Log.e(TAG, "onMessage handling failed", e);
		}

		// The log is still appended when parsing failed, because the catch above does not return.
		appendLog(messageString);
	}

	/**
	 * 接收通知点击的函数。
	 * 
	 * @param context
	 *            上下文
	 * @param title
	 *            推送的通知的标题
	 * @param description
	 *            推送的通知的描述
	 * @param customContentString
	 *            自定义内容，为空或者json字符串
	 */
	@Override
	public void onNotificationClicked(Context context, String title,
			String description, String customContentString) {

		ResNfAdsItem nfitem;
		String notifyString = "通知点击 title=\"" + title + "\" description=\""
				+ description + "\" customContent=" + customContentString;
		Log.d(TAG, notifyString);

		// 自定义内容获取方式，mykey对应通知推送时自定义内容中设置的键
		if (!TextUtils.isEmpty(customContentString)) {
			JSONObject customJson = null;
			try {
				customJson = new JSONObject(customContentString);
				if (customJson.isNull("mykey")) {
					customJson.getString("mykey");
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		// The clicked notification is stored as a local notice with the fixed title 公告, type 10
		// and the description as its content, stamped with the current store time.
		try {
			nfitem = new ResNfAdsItem();
			nfitem.setTitle("公告");
			nfitem.setContent(description);
			nfitem.setType(10);
			AdsDbHelper adsDbHelper = new AdsDbHelper();
			LogUtils.d(TAG, nfitem.getContent() + "据到数据库中 mAdsInfoBeans ");
			nfitem.setStoreTime(AdsDbHelper.nowTimeString());
			// The insert runs before the preference write, so a failing insert also leaves
			// latestJiTuanNotice unchanged.
			adsDbHelper.insertItem(nfitem);
			
			//保存最后一次集团公告
			SharedPreferencesUtils.getInstance(context).submitString("latestJiTuanNotice", description);
		} catch (Exception e) {
		}

		// Exceptions from the block above are swallowed without logging, so this line always runs.
		appendLog(notifyString);
	}

	@Override
	public void onSetTags(Context context, int errorCode,
			List<String> sucessTags, List<String> failTags, String requestId) {
		// The result is only logged and appended, and failed tags are not retried.
		String responseString = "onSetTags errorCode=" + errorCode
				+ " sucessTags=" + sucessTags + " failTags=" + failTags
				+ " requestId=" + requestId;
		Log.d(TAG, responseString);

		appendLog(responseString);
	}

	@Override
	public void onDelTags(Context context, int errorCode,
			List<String> sucessTags, List<String> failTags, String requestId) {
		String responseString = "onDelTags errorCode=" + errorCode
				+ " sucessTags=" + sucessTags + " failTags=" + failTags
				+ " requestId=" + requestId;
		Log.d(TAG, responseString);

		Log.e("ddddddd", 
		EnterpriseUserData.getInstance().getCurrentCompany()+"00");
		// 设置标签 标签是集团id,方便向集团推送消息
		if (!TextUtils.isEmpty(EnterpriseUserData.getInstance().getCurrentCompany())) {
			// This runs after the deletion requested in onListTags. The single company tag is set
			// only when a company is known; otherwise the device is left with no tags.
			tags.clear();
			tags.add(EnterpriseUserData.getInstance()
					.getCurrentCompany());
			PushManager.setTags(context, tags);
		} 

		appendLog(responseString);
	}
	
	@Override
	public void onListTags(Context context, int errorCode, List<String> tags,
			String requestId) {
		// The tags parameter shadows the field, so the delete below uses the server's list while
		// the set branch uses this.tags.
		String responseString = "onListTags errorCode=" + errorCode + " tags="
				+ tags;
		Log.d(TAG, responseString);

		Log.e(TAG, 
				EnterpriseUserData.getInstance().getCurrentCompany()+"00");
		// 已有标签时先全部删除
		if(tags != null){
			//删除标签
			PushManager.delTags(context, tags);
		}else {
			// 设置标签 标签是集团id,方便向集团推送消息
			if (!TextUtils.isEmpty(EnterpriseUserData.getInstance().getCurrentCompany())) {
				// This branch is reached only when the service reports a null tag list, because an
				// empty non-null list still goes to delTags.
				this.tags.clear();
				this.tags.add(EnterpriseUserData.getInstance()
						.getCurrentCompany());
				Log.e(TAG,  EnterpriseUserData.getInstance().getCurrentCompany()+"00");
				PushManager.setTags(context, this.tags);
			} 
		}
		
		appendLog(responseString);
	}

	@Override
	public void onUnbind(Context context, int errorCode, String requestId) {
		String responseString = "onUnbind errorCode=" + errorCode
				+ " requestId = " + requestId;
		Log.d(TAG, responseString);

		// Only a successful unbind clears the bound flag, and a failure leaves it as it was.
		if (errorCode == 0) {
			// 解绑定成功
			PushPrefs.setBound(context, false);
		}
		appendLog(responseString);
	}

	/**
	 * Builds PushPrefs.logContent one entry at a time: a newline is added only when text already
	 * exists, then an HH-mm-ss stamp and the text. For example, existing "a" plus "onUnbind
	 * errorCode=0" gives "a\n14-05-09: onUnbind errorCode=0".
	 */
	private static void appendLog(String text) {
		Log.d(TAG, "updateContent");
		String logText = "" + PushPrefs.logContent;
		if (!logText.equals("")) {
			logText += "\n";
		}

		// A new formatter is made on each call; dashes separate the time fields and no date is
		// included.
		SimpleDateFormat sdf = new SimpleDateFormat("HH-mm-ss");
		logText += sdf.format(new Date()) + ": ";
		PushPrefs.logContent = logText + text;
	}

}
