/*
 * Turns telephony broadcasts into start requests for PhoneStartService that carry the current
 * number, a calling flag and a status code. An outgoing-call broadcast sets status "1" and a
 * ringing state sets "2". An off-hook state forwards only when the last status was "2". The idle
 * state resets the status to "0", forwards it, may fetch the number's image and then clears the
 * number. The three values are static so they carry over between the separate broadcasts of one
 * call, and startPhoneService only starts the service when a stored package-name setting equals
 * this app's own package name.
 */
package com.melvenia.phone.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

import com.melvenia.control.biz.CaiYinBaseSettingBiz;
import com.melvenia.control.biz.CaiYinPhoneBiz;
import com.melvenia.control.network.NetworkInfoDP;
import com.melvenia.control.network.NetworkTypeEnum;
import com.melvenia.control.util.PrintLog;
import com.melvenia.phone.service.PhoneStartService;

public class PhoneBroadReceiver extends BroadcastReceiver {

    public static String logTag = "PhoneBroadReceiver";
    // 存储着电话号码
    private static String phoneNumber = null;
    /**
     * True after an outgoing call or an off-hook state, false after ringing or idle; it is passed
     * to the service as "isCallingBoolean".
     */
    private static Boolean isCalling = false;
    /**
     * "0" is idle, "1" outgoing and "2" incoming; the off-hook branch reads it to tell an answered
     * incoming call from an outgoing one.
     */
    private static String phoneStatus = "0";

    @Override
    public void onReceive(Context context, Intent intent) {

        // Any other action falls through to the "state" extra, so the phone-state broadcast is
        // handled by the else branch.
        if (intent.getAction().equals("android.intent.action.NEW_OUTGOING_CALL")) {// 去电广播

            isCalling = true;
            phoneStatus = "1";// 主动呼叫
            // A null number is replaced by the placeholder so the service always gets a non-null
            // number; ContactLookup treats the same placeholder as unknown.
            phoneNumber = intent.getStringExtra("android.intent.extra.PHONE_NUMBER");
            if (phoneNumber == null) {
                phoneNumber = "未知号码";
            }
            startPhoneService(context);
        } else {

            String state = intent.getStringExtra("state");

            if (TelephonyManager.EXTRA_STATE_RINGING.equals(state)) {// 来电广播

                isCalling = false;
                phoneStatus = "2";// 被动呼叫，相等于来电

                phoneNumber = intent.getStringExtra("incoming_number");
                if (phoneNumber == null) {
                    phoneNumber = "未知号码";
                }
                startPhoneService(context);

            } else if (TelephonyManager.EXTRA_STATE_OFFHOOK.equals(state)) {// 接听电话的广播

                isCalling = true;
                // Off-hook after an outgoing call (status "1") sends nothing; only an answered
                // incoming call is forwarded again, now with isCalling true.
                if (phoneStatus.equals("2")) {
                    startPhoneService(context);
                }

            } else if (TelephonyManager.EXTRA_STATE_IDLE.equals(state)) {// 通话结束

                phoneStatus = "0";
                isCalling = false;
                // Forwarded before phoneNumber is cleared, so the service receives status "0"
                // together with the last number.
                startPhoneService(context);

                // 按更新模式获取该号码的彩像
                CaiYinBaseSettingBiz settingBiz = new CaiYinBaseSettingBiz(context);
                String updatemode = settingBiz.getUpdatemode();
                // Update mode "0" always fetches, "1" fetches only on WIFI, and any other value
                // skips the fetch.
                if (updatemode.equals("0") || (updatemode.equals("1") && (NetworkInfoDP.getNetworkType()
                                                                                        .equals(NetworkTypeEnum.WIFI)))) {
                    CaiYinPhoneBiz phoneBiz = new CaiYinPhoneBiz(context);
                    phoneBiz.getPolyChrome(phoneNumber);
                }
                // Cleared after the fetch so the next call starts with no number.
                phoneNumber = null;
            }
        }
    }

    /**
     * Reads the stored package name and compares it with this app's own; a null, empty or
     * different value only logs and starts nothing.
     */
    private static void startPhoneService(Context context) {
        CaiYinPhoneBiz biz = new CaiYinPhoneBiz(context);
        String packageNameLoad = biz.getPackNameSetting();
        String packageName = getAppPackageName(context);
        PrintLog.i(logTag, "packageName="
                        + packageName + "   packageNameLoad=" + packageNameLoad);
        if (packageNameLoad != null && !packageNameLoad.equals("")) {
            if (packageNameLoad.equals(packageName)) {
                Intent i = new Intent();
                i.setClass(context, PhoneStartService.class);
                i.putExtra("isPhoneReceiver", true);
                // These extra keys are the ones PhoneStartService.onStartCommand reads back.
                i.putExtra("number", phoneNumber);
                i.putExtra("isCallingBoolean", isCalling);
                i.putExtra("phoneStatusFlag", phoneStatus);
                context.startService(i);
            } else {
                PrintLog.i(logTag,
                                "packageName=" + packageName + "   packageNameLoad="
                                + packageNameLoad);
            }
        } else {
            PrintLog.i(logTag,
                            "packageName=" + packageName + "   packageNameLoad="
                            + packageNameLoad);
        }
    }

    /**
     * Returns the trimmed package name, or "" when the lookup throws NameNotFoundException; "" can
     * never match, because the caller has already rejected an empty stored name.
     */
    private static String getAppPackageName(Context context) {
        String packageName = "";
        try {
            ApplicationInfo applicationInfo = context.getApplicationContext()
                                             .getPackageManager().getApplicationInfo(context.getPackageName(), 0);
            packageName = applicationInfo.packageName.trim();

        } catch (PackageManager.NameNotFoundException e) {
            packageName = "";
        }
        return packageName;
    }

}
