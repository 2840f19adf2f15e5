package com.renverix.commhelper.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.net.Uri;
import android.telephony.SmsMessage;

import compat.mms.provider.TelephonyProvider;

import com.renverix.commhelper.CommHelperApp;
import com.renverix.commhelper.business.SmsHelper;
import com.renverix.commhelper.components.PreferenceHelper;
import com.renverix.commhelper.util.AppOperateUtil;
import com.renverix.commhelper.util.LogUtils;
import com.renverix.commhelper.util.NetAlertUtils;
import com.renverix.commhelper.util.netmonitor.Share;
import com.renverix.commhelper.util.sms.SmsUtil;

/**
 * 短信广播接收器
 */
public class SmsBroadCastReceive extends BroadcastReceiver
{
    private static final String TAG = SmsBroadCastReceive.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        Uri uri = null;
        SmsMessage[] messages = null;

        if (intent != null && "android.provider.Telephony.SMS_RECEIVED".equals(intent.getAction())) {
            // 判断新消息是否提示
            boolean isSms_notice = PreferenceHelper.getInstance()
                    .getBoolean("dialup_isSms_notice", true);
            SmsMessage smsMessage = null;

            try {
                messages = TelephonyProvider.SmsStore.Intents
                        .getMessagesFromIntent(intent);
                smsMessage = messages[0];
                if (smsMessage.getMessageClass() == SmsMessage.MessageClass.CLASS_0) {
                    return;
                }
                if (!SmsUtil.checkSDK_IntVersion()) {
                    uri = SmsUtil.insertMessage(context, intent);
                } else {
                    if (SmsUtil.checkIsDefaultSmsApp(context)) {
                        uri = SmsUtil.insertMessage(context, intent);
                    }
                }
                if (uri != null) {
                    LogUtils.e("SmsBroadCastReceive", "拦截系统短信广播");
                    abortBroadcast();
                } else {
                    LogUtils.e("SmsBroadCastReceive", "chacha");
                    synchronized (this) {
                        try {
                            this.wait(1000L);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            LogUtils.e("lmh", "-----闪信SmsBroadCastReceive------");
            boolean isNetAlertbox = NetAlertUtils.isNetAlert(messages);

            LogUtils.d("lmh", "mms=====================" + messages.length);
            LogUtils.d("lmh", "isNetAlertbox===========" + isNetAlertbox);

            if (isSms_notice) {
                if (isNetAlertbox) {
                    // 是网络提醒消息，发通知栏
                    SmsUtil.createNetAlertNotification(context, smsMessage);
                } else {
                    SmsHelper.showUnreadNotice(context);
                }
            }

            // 判断app是否处于前台，不是前台发消息，在前台清空消息数量
            if (!AppOperateUtil.isTopActivity(context, context.getApplicationContext().getPackageName())) {
                // 发送消息，更新未读消息数目
                SmsHelper.showUnreadPopup(CommHelperApp.appContext, isNetAlertbox);
            } else {
                // 在前台时，把数目设置为0
                SharedPreferences set = Share.getShareNet();
                Editor ed = set.edit();
                ed.putInt("unreadcount", 0);
                ed.commit();
            }


        }
    }
}
