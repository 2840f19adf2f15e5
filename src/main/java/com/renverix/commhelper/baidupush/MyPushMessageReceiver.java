/*
 * Handles callbacks from the Baidu push SDK's FrontiaPushMessageReceiver. onBind and onUnbind
 * record the bind state through PushPrefs, and onBind also asks for the tag list, whose result
 * arrives in onListTags and is passed straight to delTags. onMessage parses the pushed text as a
 * ResNfAdsItem and, for types other than TYPE_ENTERPRISE_NOTICE, hands it to AdsService, saves its
 * content and broadcasts a change. onNotificationClicked saves the clicked notification's
 * description as an item through AdsDbHelper. Every callback ends by adding a timestamped line to
 * the shared static PushPrefs.logContent through appendLog.
 */
package com.renverix.commhelper.baidupush;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.android.pushservice.PushManager;
import com.baidu.frontia.api.FrontiaPushMessageReceiver;
import com.renverix.commhelper.bean.ads.ResNfAdsItem;
import com.renverix.commhelper.components.ads.AdsService;
import com.renverix.commhelper.market.AdsDbHelper;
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
 * Push消息处理receiver。请编写您需要的回调函数， 一般来说： onBind是必须的，用来处理startWork返回值；否则
 * appid、userid、channelid等无法获取。 onMessage是必须的，用来处理透传消息。 其它onXX是可选的。
 * 
 * 
 * 
 */

public class MyPushMessageReceiver extends FrontiaPushMessageReceiver {
	/** TAG to Log */
	public static final String TAG = MyPushMessageReceiver.class
			.getSimpleName();

	/**
	 * 调用PushManager.startWork后，sdk将对push
	 * server发起绑定请求，这个过程是异步的。绑定请求的结果通过onBind返回。
	 * 
	 * @param context
	 *            BroadcastReceiver的执行Context
	 * @param errorCode
	 *            绑定接口返回值，0 - 成功
	 * @param appid
	 *            应用id。errorCode非0时为null
	 * @param userId
	 *            应用user id。errorCode非0时为null
	 * @param channelId
	 *            应用channel id。errorCode非0时为null
	 * @param requestId
	 *            向服务端发起的请求id
	 */
	@Override
	public void onBind(Context context, int errorCode, String appid,
			String userId, String channelId, String requestId) {
		// Null arguments, such as appid, userId and channelId after a failed bind, appear as the
		// text "null" in this log line.
		String responseString = "onBind errorCode=" + errorCode + " appid="
				+ appid + " userId=" + userId + " channelId=" + channelId
				+ " requestId=" + requestId;
		Log.d(TAG, responseString);
		System.out.println(responseString);
		// Only a zero errorCode changes the flag, and it sets it to bound; a failed bind leaves
		// whatever flag was stored before.
		if (errorCode == 0) {
			// 绑定成功
			PushPrefs.setBound(context, true);
		}
		// Runs whether or not the bind succeeded; the result comes back asynchronously in
		// onListTags, which deletes every listed tag.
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
		// Built before any parsing so the raw message is logged at the end even when handling
		// below throws.
		String messageString = "\u900f\u4f20\u6d88\u606f message=\"" + message
				+ "\" customContentString=" + customContentString;
		if (!TextUtils.isEmpty(customContentString)) {
			JSONObject customJson = null;
			try {
				// A custom content string that is not valid JSON throws JSONException here; it is
				// printed and does not stop the message handling below.
				customJson = new JSONObject(customContentString);
				if (customJson.isNull("mykey")) {
					customJson.getString("mykey");
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		try {
			// Parses the payload as a notice item. A parse failure or any later exception is
			// logged, and the raw message is still logged below.
			ResNfAdsItem item = JSON.parseObject(message, ResNfAdsItem.class);
			// Items of the enterprise-notice type are skipped here, apart from being logged; any
			// other type is wrapped in a one-element list because AdsService.pushNotifications
			// takes a list.
			if (item.getType() != ResNfAdsItem.TYPE_ENTERPRISE_NOTICE) { // 不是企业公告
				ArrayList<ResNfAdsItem> list = new ArrayList<ResNfAdsItem>();
				list.add(item);
				AdsService.pushNotifications(list, context);
				// Overwrites the value under "latestJiTuanNotice", so only the most recent content
				// is kept; onNotificationClicked writes the same key.
				SharedPreferencesUtils.getInstance(context)
						.submitString("latestJiTuanNotice",
								item.getContent());
				LogUtils.d("wsx", "  --\u7cfb\u7edf\u516c\u544a");
				// Sent after the item is stored and saved, so a receiver registered for this
				// action sees the updated value.
				context.sendBroadcast(new Intent("ACTION_SYS_SMS_CHANGE"));
			}
		} catch (Exception e) {
			Log.e(TAG, "onMessage handling failed", e);
		}
		appendLog(messageString);
	}

	/**
	 * Saves the description of a clicked notification as a stored item and as the latest value
	 * under "latestJiTuanNotice", then logs the click.
	 */
	@Override
	public void onNotificationClicked(Context context, String title,
			String description, String customContentString) {
		String notifyString = "\u901a\u77e5\u70b9\u51fb title=\"" + title + "\" description=\""
				+ description + "\" customContent=" + customContentString;
		Log.d(TAG, notifyString);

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
		// 将通知描述作为公告内容保存
		try {
			ResNfAdsItem item = new ResNfAdsItem();
			item.setTitle("\u516c\u544a");
			item.setContent(description);
			// The type is fixed at 1 for every clicked notification, whatever the push carried.
			item.setType(1);
			AdsDbHelper helper = new AdsDbHelper();
			// The store time is set before insertItem so the saved row carries the time of the
			// click.
			item.setStoreTime(AdsDbHelper.nowTimeString());
			helper.insertItem(item);
			// Shares its key with onMessage, so whichever of the two ran last decides the saved
			// value.
			SharedPreferencesUtils.getInstance(context).submitString(
					"latestJiTuanNotice", description);
		} catch (Exception e) {
			// A failure in building, inserting or saving is logged and the click is still logged
			// below.
			Log.e(TAG, "onNotificationClicked store failed", e);

		}
		appendLog(notifyString);
	}

	/**
	 * Reports the outcome of a set-tags request; it only logs it.
	 */
	@Override
	public void onSetTags(Context context, int errorCode,
			List<String> sucessTags, List<String> failTags, String requestId) {
		String responseString = "onSetTags errorCode=" + errorCode
				+ " sucessTags=" + sucessTags + " failTags=" + failTags
				+ " requestId=" + requestId;
		Log.d(TAG, responseString);
		appendLog(responseString);
	}

	/**
	 * Reports the outcome of the delTags call made in onListTags; it only logs it.
	 */
	@Override
	public void onDelTags(Context context, int errorCode,
			List<String> sucessTags, List<String> failTags, String requestId) {
		String responseString = "onDelTags errorCode=" + errorCode
				+ " sucessTags=" + sucessTags + " failTags=" + failTags
				+ " requestId=" + requestId;
		Log.d(TAG, responseString);
		appendLog(responseString);

	}

	/**
	 * Receives the reply to the listTags call made in onBind; the requestId is left out of the log
	 * line.
	 */
	@Override
	public void onListTags(Context context, int errorCode, List<String> tags,
			String requestId) {
		String responseString = "onListTags errorCode=" + errorCode + " tags="
				+ tags;
		Log.d(TAG, responseString);
		// Asks the service to remove every tag just listed, so the bind, list, delete chain leaves
		// the device with no tags set; the outcome arrives in onDelTags.
		PushManager.delTags(context, tags);
		appendLog(responseString);

	}

  /**
   * unbind token
   *
   * @param context
   *            Context
   * @param errorCode
   *             错误码。0表示从云推送解绑定成功；非0表示失败。
   * @param requestId
   *             分配给对云推送的请求的id
   */
  @Override
  public void onUnbind(Context context, int errorCode, String requestId) {
	  // An errorCode of 0 means the unbind succeeded.
	  String responseString = "onUnbind errorCode=" + errorCode
              + " requestId = " + requestId;
      Log.d(TAG, responseString);
     
      // 解绑定成功，设置未绑定flag
      if (errorCode == 0) {
    	  // Only a successful unbind clears the flag; a failed one leaves it as it was.
    	  PushPrefs.setBound(context, false);
      }
      appendLog(responseString);
    }

	// log
	private static void appendLog(String txt) {
		Log.d(TAG, "updateContent");
		// Concatenating with "" turns a null logContent into the text "null" rather than throwing.
		String logText = "" + PushPrefs.logContent;

		// A newline goes only between entries, so the first entry has no leading blank line.
		if (!logText.equals("")) {
			logText += "\n";
		}

		// Only the time of day is written, no date; for example, two calls at 10:00:00 with "a"
		// and 10:00:05 with "b" give "10-00-00: a\n10-00-05: b".
		SimpleDateFormat sdf = new SimpleDateFormat("HH-mm-ss");
		logText += sdf.format(new Date()) + ": ";

		logText += txt;

		// The whole text is rebuilt and stored on each call, so it keeps growing; nothing in this
		// method trims it.
		PushPrefs.logContent = logText;

	}

}
