/*
 * Shows and removes the call-screen window in response to intents from PhoneBroadReceiver. A
 * nonzero status with no window creates a CallCaiXiangPresenter and starts a conflicting-app check
 * thread and a 60-second timeout thread. It also sets isClosed so later broadcasts in the same
 * call cannot recreate the window. Status "0" or empty removes everything and clears isClosed. The
 * window, threads and flag are static and are also changed by TimeoutTask and
 * ServiceHandlerCallback through the handler, which runs their messages on the thread that created
 * the service.
 */
package com.melvenia.phone.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.database.ContentObserver;
import android.os.Handler;
import android.os.IBinder;
import android.provider.CallLog;

import com.melvenia.control.biz.CaiYinBaseSettingBiz;
import com.melvenia.control.util.PrintLog;
import com.melvenia.phone.CallCaiXiangPresenter;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("deprecation")
public class PhoneStartService extends Service {

    /**
     * 来电，去电界面
     */
    public static CallCaiXiangPresenter callScreen = null;

    /**
     * 检测冲突应用的线程
     */
    static Thread checkThread = null;
    /**
     * 60秒后挂断界面的线程
     */
    static Thread timeoutThread = null;
    /**
     * 界面已创建，防止一次通话重复创建
     */
    static Boolean isClosed = false;
    CaiYinBaseSettingBiz settingBiz;
    static String incomingNumber = null;

    private ContentObserver callLogObserver = new CallLogObserver(this, new Handler());

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        this.getContentResolver().registerContentObserver(CallLog.Calls.CONTENT_URI, true, callLogObserver);
    }

    @Override
    public void onDestroy() {
        this.getContentResolver().unregisterContentObserver(callLogObserver);
        super.onDestroy();
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        try {
            // A sticky restart delivers a null intent, and starts that are not broadcast-driven
            // have no extras; both only log.
            if (intent == null || intent.getExtras() == null) {
                PrintLog.i("LXJ", "不是来去电广播启动该服务");
            } else {
                settingBiz = new CaiYinBaseSettingBiz(PhoneStartService.this);
                // When the show-ring setting is off, no window is ever created or removed here.
                if (settingBiz.getShowRing()) {
                    incomingNumber = intent.getExtras().getString("number");
                    Boolean isCalling = intent.getExtras().getBoolean("isCallingBoolean");
                    String phoneStatus = intent.getExtras().getString("phoneStatusFlag");
                    Boolean isPhoneReceiver = intent.getExtras().getBoolean("isPhoneReceiver");
                    if (isPhoneReceiver) {// 是来去电的广播
                        if (phoneStatus == null || phoneStatus.equals("") || phoneStatus.equals("0")) {// 来电界面挂断
                            PrintLog.i("LXJ", "来去电界面挂断广播");
                            stopCallScreen();
                            isClosed = false;
                        } else {
                            PrintLog.i("LXJ", "来去电界面广播");
                            // A nonzero status while a window exists removes it instead of
                            // creating another: an incoming call sends "2" and shows the window,
                            // and answering sends "2" again with isCalling true, which removes it
                            // while isClosed stays true.
                            if (callScreen == null) {
                                // Nothing is created if a window was already shown in this call or
                                // if no number arrived.
                                if (! isClosed && incomingNumber != null) {
                                    PrintLog.i("LXJ", "创建来去电界面了：" + incomingNumber + "  isClose=="
                                                    + isClosed);
                                    settingBiz.getMode();
                                    callScreen = new CallCaiXiangPresenter(incomingNumber,
                                                                           PhoneStartService.this);
                                    callScreen.addToWindow();
                                    // 检测本机是否安装了其他来电秀应用
                                    checkThread = new Thread(new InstalledAppChecker(PhoneStartService.this,
                                                                                     PhoneStartService.this,
                                                                                     isCalling));
                                    checkThread.start();
                                    PrintLog.i("LXJ", "检测结束了");
                                    // Set only after both threads have started, so the window
                                    // counts as shown for the rest of this call.
                                    isClosed = true;
                                    timeoutThread = new Thread(new TimeoutTask(PhoneStartService.this));
                                    timeoutThread.start();
                                } else {
                                    PrintLog.i("LXJ", "关闭来去电界面了isClose：" + isClosed);
                                }
                            } else {
                                PrintLog.i("LXJ", "关闭来去电界面了：" + isClosed);
                                stopCallScreen();
                            }
                        }
                    } else {
                        PrintLog.i("LXJ", "不是来去电界面广播");
                    }
                } else {
                    PrintLog.i("LXJ", "不展示来去电界面");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception in handling removes the window and interrupts both threads.
            stopCallScreen();
        }
        // 1 is START_STICKY, so the system may restart the service with the null intent handled
        // above.
        return 1;
    }

    /**
     * 停止电话号码界面
     */
    static void stopCallScreen() {
        try {
            if (callScreen != null) {
                callScreen.reset();
                callScreen = null;
            }
        } catch (Exception e) {
        }
        stopTimeoutThread();
        stopCheckThread();
    }

    /**
     * 中断检测线程
     */
    public static void stopCheckThread() {
        try {
            if (checkThread != null) {
                // The field is nulled before the interrupt, so it is already clear when the thread
                // reacts and a second stop call does nothing.
                Thread m = checkThread;
                checkThread = null;
                m.interrupt();
            }
        } catch (Exception e) {
        }

    }

    /**
     * 中断60S挂断用户的线程
     */
    public static void stopTimeoutThread() {
        try {
            if (timeoutThread != null) {
                Thread m = timeoutThread;
                timeoutThread = null;
                m.interrupt();
            }
        } catch (Exception e) {
        }

    }

    /**
     * 是否存在冲突的本地应用
     */
    public static boolean hasConflictingApp(Context ctx) {
        // 要对比的应用名和包名
        ArrayList<String> au = new ArrayList<String>();
        String bobo = "屏客来电秀";
        String boboPakage = "com.huimao.bobo";
        String loveTap = "91来电秀";
        String loveTapPakage = "com.nd.android.callshow";
        String msd = "com.momo.show";
        String ccMan = "CC炫图";
        String ccManPage = "com.cc";
        String sec360 = "360";
        String sec360pkage = "com.qihoo360.mobilesafe";
        String ccd = "七彩来显";
        String ccdPackage = "com.hongda.ccd";

        au.add(bobo);
        au.add(boboPakage);
        au.add(loveTap);
        au.add(loveTapPakage);
        au.add(msd);
        au.add(ccMan);
        au.add(ccManPage);
        au.add(sec360);
        au.add(sec360pkage);
        au.add(ccd);
        au.add(ccdPackage);
        return containsInstalledApp(ctx, au);
    }

    /**
     * 是否包含集合中的任何应用
     */
    private static boolean containsInstalledApp(Context ctx, ArrayList<String> apps) {
        boolean flage = false;
        // 获得手机系统中所有已安装的应用包的信息。
        List<PackageInfo> packages = ctx.getPackageManager().getInstalledPackages(0);
        if (packages != null) {
            for (int i = 0; i < packages.size(); i++) {
                // 获取应用包名
                String packageName = packages.get(i).packageName;
                // 获取应用名称
                String appLable = packages.get(i).applicationInfo.loadLabel(ctx.getPackageManager()).toString();
                for (int j = 0; j < apps.size(); j++) {

                    String key = apps.get(j);
                    if (key.equals(packageName) || key.equals(appLable)) {
                        flage = true;
                        return flage;
                    }
                }
            }
        }
        return flage;
    }

    /**
     * Messages 4097 and 4098, posted by TimeoutTask and InstalledAppChecker, are handled by
     * ServiceHandlerCallback.
     */
    Handler handler = new Handler(new ServiceHandlerCallback(this));

}
