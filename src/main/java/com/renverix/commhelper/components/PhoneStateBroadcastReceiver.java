/*
 * Watches outgoing-call and phone-state broadcasts to time each call. After an answered call of
 * more than ten seconds, it shows a floating window offering to save the number, but only if the
 * number is a valid mobile number, has no contact name and is not in the loaded contact map. The
 * outgoing-call broadcast only stores the number. Later phone-state broadcasts fill it from the
 * intent extras if it is still null, record the connect time when the phone goes off-hook, and on
 * idle compare the hang-up time against it. The state lives in static fields because each
 * broadcast may reach a new receiver instance, and the idle branch clears the number, connect time
 * and answered flag on its normal paths.
 */
package com.renverix.commhelper.components;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.WindowManager;

import com.renverix.commhelper.business.ContactManager2;
import com.renverix.commhelper.util.LogUtils;
import com.renverix.commhelper.util.StringOperate;
import com.renverix.commhelper.util.sms.SmsUtil;
import com.renverix.commhelper.view.custom.ContactDialogView;

/**
 * 电话监听
 *
 */
public class PhoneStateBroadcastReceiver extends BroadcastReceiver {
    /**
     * Static, so the number taken from the outgoing-call broadcast is still available when the
     * later phone-state broadcasts arrive. It is cleared each time the call returns to idle.
     */
    private static String phoneNumber = null;

    /**
     * Set by an off-hook state and cleared on idle; the save prompt is shown only while it is
     * true.
     */
    private static boolean callAnswered = false;

    /**
     * Wall-clock milliseconds of the latest off-hook broadcast, overwritten by each one and reset
     * to 0 on idle.
     */
    private static long connectTime;
    /**
     * Taken at idle and never reset; it is only meaningful when compared with connectTime in the
     * same idle pass.
     */
    private static long hangUpTime;

    /**
     * 处理接收到的广播
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // Any exception from the handling is printed and swallowed, so the receiver returns
        // normally.
        try {
            String action = intent.getAction();
            // 去电
            if (Intent.ACTION_NEW_OUTGOING_CALL.equals(action)) {
                // An outgoing call only stores its number and overwrites any number left over; the
                // phone-state broadcasts that follow do the timing.
                phoneNumber = StringOperate.getNumerToPhone(intent.getStringExtra(Intent.EXTRA_PHONE_NUMBER));
            } else if (action.equals(TelephonyManager.ACTION_PHONE_STATE_CHANGED)) {
                // The extras are read only while the number is null, so a number stored from the
                // outgoing-call broadcast wins over the incoming extra.
                if (phoneNumber == null) {
                    phoneNumber = StringOperate.getNumerToPhone(intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER));
                }
                if (phoneNumber == null) {
                    phoneNumber = StringOperate.getNumerToPhone(intent.getStringExtra(Intent.EXTRA_PHONE_NUMBER));
                }

                // Without a number nothing is recorded, so an off-hook state seen here leaves
                // connectTime unchanged.
                if (phoneNumber == null) {
                    Log.e("PhoneStateBroadcastReceiver", "获取不到电话号码.......");
                } else {
                    try {
                        if (context != null && intent != null && !TextUtils.isEmpty(phoneNumber)) {
                            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                            if (telephonyManager != null) {
                                // The current state comes from TelephonyManager, not from the
                                // intent; the ringing state has no case and changes nothing.
                                switch (telephonyManager.getCallState()) {
                                    case TelephonyManager.CALL_STATE_OFFHOOK:
                                        // 通话中状态
                                        connectTime = System.currentTimeMillis();// 记录接通时间

                                        LogUtils.d("lmh", "--------温馨提示接通时间00000-------" + connectTime);
                                        callAnswered = true;
                                        break;
                                    // The hang-up time is taken before the slower contact lookup,
                                    // so the lookup does not inflate the measured duration.
                                    case TelephonyManager.CALL_STATE_IDLE:
                                        // 挂断
                                        hangUpTime = System.currentTimeMillis();// 记录挂断时间
                                        PreferenceHelper.getInstance();
                                        // An unset preference counts as on.
                                        boolean isOpen = PreferenceHelper.getBoolean("dialup_SavaToContact", true);// 拨号挂断温馨提示
                                        // If any of the three checks fails, control skips to the
                                        // common reset at the end of this case.
                                        if (isOpen && SmsUtil.isPhoneMobileNumberValid(phoneNumber) && TextUtils.isEmpty(ContactManager2.getContactName(phoneNumber))) {
                                            ContactManager2 cm = ContactManager2.getInstance();
                                            // A missed lookup reloads the contact list, so a
                                            // contact saved during the call is seen by the map
                                            // check below.
                                            if (cm.findContact(phoneNumber) == null) {
                                                // 未找到联系人则重新加载联系人列表
                                                cm.loadContacts();
                                            }
                                            // This early return bypasses the common reset below,
                                            // so it clears the same state itself.
                                            if (cm.getContactMap() != null && cm.getContactMap().containsKey(phoneNumber)) {
                                                // 联系人列表已有相应号码则不必理会
                                                connectTime = 0;
                                                callAnswered = false;
                                                phoneNumber = null;
                                                return;
                                            }

                                            // 通话时间（毫秒）
                                            long callTime = hangUpTime - connectTime;
                                            LogUtils.d("lmh", "--------温馨提示挂断时间-------" + hangUpTime);
                                            LogUtils.d("lmh", "--------温馨提示接通时间-------" + connectTime);
                                            LogUtils.d("lmh", "--------温馨提示通话时间-------" + callTime);
                                            // 若通话时间＞10秒则添加“拨号挂断温馨提示”联系人窗口
                                            if (callAnswered && callTime > 10000) {
                                                callAnswered = false;
                                                String numOne = phoneNumber;
                                                if (!TextUtils.isEmpty(numOne)) {
                                                    // The view receives the number as converted by
                                                    // SmsUtil.getAddContact, not the stored number
                                                    // itself.
                                                    numOne = SmsUtil.getAddContact(numOne);
                                                    if (context != null) {
                                                        try {
                                                            Object service = context.getSystemService(android.content.Context.WINDOW_SERVICE);
                                                            if (service == null) {
                                                                Log.i("PhoneStateBroadcastReceiver", "不能获取到窗口句柄");

                                                            } else {
                                                                WindowManager window = (WindowManager) service;
                                                                ContactDialogView view = new ContactDialogView(numOne, context, window);
                                                                WindowManager.LayoutParams params = new WindowManager.LayoutParams();
                                                                int x = -10;// 从x轴-10px开始
                                                                int y = 0;// 从y轴0px开始
                                                                params.x = x;
                                                                params.y = y;
                                                                // TYPE_PHONE places the view above other
                                                                // applications' windows, and FLAG_NOT_TOUCH_MODAL
                                                                // passes touches outside the view to the windows
                                                                // behind it.
                                                                params.type = WindowManager.LayoutParams.TYPE_PHONE;
                                                                params.format = PixelFormat.RGBA_8888;
                                                                params.alpha = 1.0f;
                                                                params.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
                                                                params.gravity = Gravity.CENTER_VERTICAL;
                                                                params.width = WindowManager.LayoutParams.WRAP_CONTENT;
                                                                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                                                                // Any exception while adding the view is printed and
                                                                // swallowed below, so the state reset after it still
                                                                // runs.
                                                                window.addView(view, params);
                                                            }
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                }

                                                // The number is also cleared on every other idle
                                                // path, so the next call's extras can set it.
                                                phoneNumber = null;
                                            }

                                            connectTime = 0;
                                        }
                                        // Common reset for the idle case. It also runs when the
                                        // preference is off or the number fails the checks above,
                                        // so the next call starts clean.
                                        connectTime = 0;
                                        callAnswered = false;
                                        phoneNumber = null;
                                        break;
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
