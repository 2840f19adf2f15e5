/*
 * Two static entry points for marketing ads. pushNotifications turns each item into a status-bar
 * notification whose tap action depends on the item's type and stores the item; requestAds starts
 * a network request whose result AdsResultCallback hands to AdsSaveTask for saving.
 */
package com.renverix.commhelper.components.ads;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.renverix.commhelper.R;
import com.renverix.commhelper.business.AdsRequester;
import com.renverix.commhelper.bean.ads.ResNfAdsItem;
import com.renverix.commhelper.market.AdsDbHelper;
import com.renverix.commhelper.components.SmsLoadCallback;
import com.renverix.commhelper.util.CommonUtil;
import com.renverix.commhelper.util.LogUtils;
import com.renverix.commhelper.view.activity.RecommendAppActivity;
import com.renverix.commhelper.view.activity.TabHostActivity;
import com.renverix.commhelper.view.activity.ringtone.Ring_OrderActivity;
import com.renverix.commhelper.view.activity.sms.SmsCreateMessage;

import java.util.ArrayList;
import java.util.Date;

/**
 * <p>
 * Description: <br>
 * 空中营销服务<br>
 * Function List: <br>
 * 
 * <pre>
 * 	1、推送数据到通知栏
 * 	2、请求空中营销数据
 * </pre>
 * 
 */
public class AdsService {
    
    private static final String TAG = AdsService.class.getSimpleName();

    /**
     * 推送数据到通知栏
     * @param array 广告信息
     * @param context 上下文
     */
    public static void pushNotifications(ArrayList<ResNfAdsItem> array, Context context){
        NotificationManager mNotificationMgr = (NotificationManager)context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        AdsDbHelper ads = new AdsDbHelper();
        // Item i uses 32412 + i as both notification id and pending-intent request code, so three
        // items get 32412 to 32414; a later batch reuses those ids and replaces notifications at
        // the same index.
        for (int i = 0; i < array.size(); i++) {
            ResNfAdsItem ads_data = array.get(i);
            LogUtils.d(TAG, ads_data.getContent() + "据到数据库中 mAdsInfoBeans ");
            String tickerText = ads_data.getTitle();
            Notification notification = new Notification(R.drawable.appicon, tickerText,
                    System.currentTimeMillis());
            String s = ads_data.getId();
            // An item without an id gets one from AdsDbHelper.nowTimeString before it is stored.
            if (TextUtils.isEmpty(s)) { // 没有ID时由客户端生成
                ads_data.setId(AdsDbHelper.nowTimeString());
            }

            // The stored time is the item's create time when present, otherwise the current time
            // formatted by CommonUtil.
            if (!TextUtils.isEmpty(ads_data.getCreate_time())) {
                ads_data.setStoreTime(ads_data.getCreate_time());
            } else {
                ads_data.setStoreTime(CommonUtil.formatTimeStampNormal(new Date().getTime()));
            }
            notification.flags |= Notification.FLAG_AUTO_CANCEL;// 点击后消除通知

            Intent notification_intent = new Intent();
            int msg_type = ads_data.getType();
            String nowId = ads_data.getMessage_id();
            // Type 1 opens the item's URI with ACTION_VIEW, 2 opens ringtone ordering with the
            // message id, 4 opens SMS compose with the content, 5 opens the app recommendation
            // page, and unknown types open TabHostActivity.
            switch (msg_type) {
                case 1:
                    notification_intent.setAction(Intent.ACTION_VIEW);
                    notification_intent.setData(Uri.parse(ads_data.getUri()));
                    break;
                case 2:
                    notification_intent.putExtra("keyring", nowId);
                    notification_intent.setClass(context, Ring_OrderActivity.class);
                    break;
                case 3:
                    break;
                case 4:
                    notification_intent.setClass(context, SmsCreateMessage.class);
                    notification_intent.putExtra("key.sms.bundle",
                            ads_data.getContent());
                    notification_intent.putExtra("IS_SYS_MSG", ads_data.getId());
                    break;
                case 5:
                    notification_intent.setClass(context, RecommendAppActivity.class);
                    notification_intent.putExtra("appurl", ads_data.getUri());
                    notification_intent.putExtra("ads_title", ads_data.getTitle());
                    notification_intent.putExtra("IS_SYS_MSG", ads_data.getId());
                    break;
                default:
                	notification_intent.setClass(context, TabHostActivity.class);
            	break;
            }

            // FLAG_CANCEL_CURRENT replaces any pending intent with the same request code, so the
            // notification carries this item's extras rather than older ones.
            PendingIntent contentIntent = PendingIntent.getActivity(context, 32412 + i,
                    notification_intent, PendingIntent.FLAG_CANCEL_CURRENT);
            String title = ads_data.getTitle();
            String content = ads_data.getContent();
            notification.contentIntent = contentIntent;
            notification.setLatestEventInfo(context, title, content, contentIntent);
            // 32412 为NotificationManager内的通知标识
            mNotificationMgr.notify(32412 + i, notification);
            // The item is stored after its notification is posted, with the id and store time
            // filled in above.
            ads.insertItem(ads_data);
        }
    }
    
	/**
	 * The force flag goes straight to AdsRequester; the listener hears back only from AdsSaveTask,
	 * and only when items were saved.
	 */
	public static void requestAds(Context context, boolean force,SmsLoadCallback listener) {
		AdsRequester requester = new AdsRequester(context);
		AdsResultCallback callback = new AdsResultCallback(listener);
		requester.requestAds(force, callback);
	}
}
