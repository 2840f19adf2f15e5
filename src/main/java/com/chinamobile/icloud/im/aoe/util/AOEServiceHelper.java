/*
 * Keeps one process-wide helper that starts the AOE push SDK, registers and binds the device with
 * the push server, and retries both when connectivity changes. The constructor first runs
 * initMainParams, which creates the SDK and AoiManager, prepares the private log file, registers
 * ConnectReceiver and sends a registration request unless one is already stored as successful. It
 * then runs initAoiTryFunction, which starts the SDK and schedules timed retries on mHandler.
 * onRegister sends a bind request when the token is new or no bind is stored, and onAoiResult
 * records each server outcome in shared preferences. ConnectReceiver also reads and writes the
 * flags registerSus, registerPostSus, bindPostSus and tryAoiInitcount.
 */
package com.chinamobile.icloud.im.aoe.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.chinamobile.icloud.im.aoe.mode.AoiMessage;
import com.cmcc.aoe.sdk.AoiCallback;
import com.cmcc.aoe.sdk.AoiSDK;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class AOEServiceHelper implements AoiManager.OnAoiListener {
    private static final String TAG = "Caiyun AOEServiceHelper";


    private final int TRYCOUNT = 5;
    /**
     * Remaining init attempts. Each call to initAoiTryFunction decrements it, and tryThread stops
     * the 25-second retry chain once it is no longer positive: starting at 3 gives the constructor
     * call plus two delayed calls. ConnectReceiver resets it to 5.
     */
    int tryAoiInitcount = 3;
    private boolean initSus = false;
    private Context mContext;
    private static AOEServiceHelper mAOEServiceHelper;
    private AoiManager aoiManager;
    private AoiSDK aoiSdk;
    /**
     * Token from the last successful onRegister; it stays null until then, so earlier requests
     * carry no aoi_token field.
     */
    private String mAoiToken;
    // 网络连接的标记，是否已经被注册过
    boolean registerSus = false;
    // 和注册相关的标记，防止多次发送请求
    boolean registerPostSus = false;
    // 和绑定相关的标记，防止多次发送请求
    boolean bindPostSus = false;
    //广播只要注册一次就会有一次
    boolean connectBroadcastIgornFirst = true;
    /**
     * Only the first attempt calls aoiSdk.init; every later attempt posts data through the already
     * initialised SDK instead.
     */
    private boolean init_do = false;
    private boolean isRegisterReceiver = false;
    // 用于延时重试初始化的Handler
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
        }
    };
    private BroadcastReceiver mTryConenctReceiver = new ConnectReceiver(this);

    /**
     * Re-runs the init attempt after each 25-second delay, so the attempts chain themselves until
     * the counter reaches zero.
     */
    private Runnable tryThread = new Runnable() {

        @Override
        public void run() {
            if(tryAoiInitcount > 0 )
                initAoiTryFunction();
        }
    };
    private AoiCallback mAoiCallBack;

    /**
     * Reads the stored device_id only for the log line; init uses the callback passed to the
     * constructor.
     */
    private void initAoiData() {
        if (aoiSdk != null) {
            Log.d(TAG,
                    "AOEServiceHelper: AoiManager.APPID... shared uuid:"
                            + getAoiDatafromSharedPrefrence("device_id"));
            if (!init_do) {
                init_do = true;
                aoiSdk.init(getContext(), "YOUR_AOE_APP_ID", mAoiCallBack);
            } else {
                aoiSdk.postData(new String("retry init").getBytes());
            }
        }
    }

    /**
     * 初始化连接或补充发送连接函数
     */
    final void initAoiTryFunction() {
        Log.d(TAG, "AOEServiceHelper: tryAoiInitcount..." + tryAoiInitcount);
        bindPostSus = AOEHelperUtils.is_bind_success(getContext());
        if(bindPostSus){
            Log.d(TAG, "---===initAoiData has bind, but to init aoisdk again===---:" );
            write2Sd(Calendar.getInstance().getTime() + "---===initAoiData has bind, but to init aoisdk again===---:" + "\n");
        }
        initAoiData();
        tryAoiInitcount--;
        // The next attempt is queued even when the counter has just reached zero; tryThread then
        // checks the counter and ends the chain.
        mHandler.postDelayed(tryThread, 25000);

    }

    private void initMainParams() {
        initSus = false;
        aoiSdk = new AoiSDK();
        aoiManager = AoiManager.getInstance(getContext());
        aoiManager.registListener(this);
        // 在应用私有目录中准备日志文件
        for (int i = 1; i > 0; i--) {
            sdfile = new File(getContext().getFilesDir(), "logNotify0.txt");
            if (sdfile.exists())
                continue;
            sdfile.getParentFile().mkdirs();
            try {
                sdfile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
                continue;
            }
            break;
        }
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // The receiver must be registered before the first request so that later connectivity
        // changes can resend registration or bind. ConnectReceiver skips the first broadcast,
        // which arrives straight after registration.
        getContext().registerReceiver(mTryConenctReceiver, intentFilter);
        isRegisterReceiver = true;
        // Registration is only sent when no earlier success is stored in preferences, so restarts
        // after a successful registration skip it.
        registerPostSus = AOEHelperUtils.is_reg_success(getContext());
        if (!registerPostSus) {
            sendAoiToServer(AoiManager.ENDPOINTREQUEST_REG);
        }
    }

    private AOEServiceHelper(Context mContext, AoiCallback callback) {
        this.mAoiCallBack = callback;
        this.mContext = mContext;
        Log.d(TAG, "AOEServiceHelper: start..." + AOEServiceHelper.this);
        initMainParams();
        initAoiTryFunction();
    }

    /**
     * Synchronized lazy singleton; the first caller's context and callback are kept, and later
     * arguments are ignored.
     */
    public static synchronized AOEServiceHelper getInstance(Context context) {
        if (mAOEServiceHelper == null) {
            mAOEServiceHelper = new AOEServiceHelper(context, new AOECallback(context));
        }
        return mAOEServiceHelper;
    }

    public static synchronized AOEServiceHelper getInstance(Context context, AoiCallback callback) {
        if (mAOEServiceHelper == null) {
            mAOEServiceHelper = new AOEServiceHelper(context, callback);
        }
        return mAOEServiceHelper;
    }


    private String getAoiDatafromSharedPrefrence(String key) {
        return AOEHelperUtils.getSharedPreferences(getContext(), AOEConfig.AOIDATA,
                Context.MODE_MULTI_PROCESS).getString(key, "");
    }

    private void putAoiData2SharedPrefrence(String key, String keyValue) {
        AOEHelperUtils.getSharedPreferences(getContext(), AOEConfig.AOIDATA,
                Context.MODE_MULTI_PROCESS).edit().putString(key, keyValue).commit();
    }

    /**
     * Any exception from unregistering, such as on a second call, is ignored.
     */
    public void closeAOIPush() {
        if(isRegisterReceiver){
        try {
            getContext().unregisterReceiver(mTryConenctReceiver);
        } catch (Exception e) {
        }
        }
    }

    /**
     * Channel comes from the manifest meta-data MOBILE_CHANNEL and version from versionName. If
     * either lookup throws, for example when metaData is null, the values not yet read stay null
     * and the JSON builder omits them.
     */
    public void sendAoiToServer(String aoiPostAction) {
        String app_version = null, channel = null;
        try {
            PackageManager packageManager = mContext.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(
                    mContext.getPackageName(), PackageManager.GET_META_DATA);
            Object channelInfo = applicationInfo.metaData.get("MOBILE_CHANNEL");
            channel = channelInfo == null ? null : channelInfo.toString();
            app_version = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        String postData = AoiManager.getInstance(mContext).getRegisterAoiJsonObj(mAoiToken, app_version, channel).toString();
        Log.d("postdata", postData);
        AoiManager.getInstance(getContext()).aoiPost(aoiPostAction, postData);
    }

    public String comPareTime(String nDateStringA, String nDateStringB) {
        String stringTime = "exception";
        try {
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"); // 定义SimpleDateFormat
            Date date = df.parse(nDateStringA);
            Date date2 = df.parse(nDateStringB);
            // Whole seconds between A and B, split into days, hours, minutes and seconds: 90061 s
            // gives 1天1小时1分1秒. A parse failure, such as an empty string, leaves the result
            // "exception".
            long nTotalTime = (date.getTime() - date2.getTime()) / 1000; // 获取相差的秒数
            long nDay = nTotalTime / (60 * 60 * 24); // 天
            long nHour = (nTotalTime % (60 * 60 * 24)) / (60 * 60); // 小时
            long nMin = (nTotalTime % (60 * 60)) / 60; // 分钟
            long nSecond = (nTotalTime % 60); // 秒钟
            stringTime = nDay + "天" + nHour + "小时" + nMin + "分" + nSecond + "秒";
        } catch (Exception e) {

        }
        return stringTime;
    }

    public String getNowTime() {
        String sysTime = "exception";
        try {
            Date currDate = new Date();
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            sysTime = format.format(currDate);
        } catch (Exception e) {

        }
        return sysTime;
    }

    /**
     * Count of notify payloads received, written into each log line.
     */
    int resultcount = 0;

    public void onInit(int resultCode) {
        Log.d(AOEServiceHelper.TAG, "onInit = " + resultCode + "this:" + this);
        initSus = true;
    }

    /**
     * A missing context, a non-zero result code or an empty token all end here without changing
     * any state.
     */
    public void onRegister(int result_code, String aoiToken) {
        if(getContext() == null){
            Log.d(TAG, "---===onRegister===---:" + "no context" + AOEServiceHelper.this);
            write2Sd("onregister: no context");
            return;
        }
        String msg = "---===onRegister===--" + "aoiToken:" + aoiToken + " result_code:"
                + result_code + " sdcard_device_id:" + AOEHelperUtils.getDevice_idFromSD(getContext()) + " sharedPre_device_id:"
                + getAoiDatafromSharedPrefrence("device_id");
        Log.d(TAG, msg);
        write2Sd("onregister: " + Calendar.getInstance().getTime() + " " + msg + "\n");
        if (result_code != 0 || TextUtils.isEmpty(aoiToken)) {
            return;
        }
        // Set only from a successful register callback; ConnectReceiver uses it to choose between
        // a registration retry and a bind request.
        registerSus = true;
        // The latest token is kept for requests, so a renewed token is the one the bind sends.
        mAoiToken = aoiToken;
        // 未绑定或token与本地保存的不一致时重新发送绑定请求
        String aoi_token_pref = AOEHelperUtils.getAoiToken(getContext());
        Log.d(TAG, "onRegister aoi_token in preference:" + aoi_token_pref);
        if (!(AOEHelperUtils.is_bind_success(getContext())) || !(aoiToken.equals(aoi_token_pref))) {
            // The new token is stored right after the bind request is queued, not after the bind
            // succeeds.
            sendAoiToServer(AoiManager.ENDPOINTREQUEST_BIND);
            putAoiData2SharedPrefrence("aoi_token", aoiToken);
        }
    }

    public AoiMessage onNotifyData(int errorCode, byte[] resultMsg) {
        Log.d(TAG, "onNotifyData: " + "resultCode=" + errorCode + " resultMsg:"
                + new String(resultMsg));
        resultcount++;
        String str = new String(resultMsg);
        String receiveTime = "";
        String sendTime = "";
        try {
           receiveTime = getNowTime();
            // Takes the text between the last "(" and the last ")" as the send time. If there is
            // no ")", substring throws, sendTime stays empty and the delay prints "exception".
            sendTime = str.substring(str.lastIndexOf("(") + 1, str.lastIndexOf(")"));
        } catch (Exception e) {

        }
        String writeStr = "resultcount=" + resultcount + " receiveTime:(" + receiveTime + ")  "
                + str + "end#" + " delay:" + comPareTime(receiveTime, sendTime) + "\n";

        write2Sd(writeStr);
        return null;
    }

    public void onPostData(int resultCode, byte[] buf) {
        Log.d(AOEServiceHelper.TAG, "onPostData = " + resultCode + " buf:" + buf);
    }

    @Override
    public void onAoiResult(String action, boolean success) {
        Log.d(TAG, "action:" + action + " result:" + success);
        // Any successful action, bind included, marks registration as successful. A bind action
        // also marks bind success.
        if (success) {
            registerPostSus = true;
            putAoiData2SharedPrefrence("query_reg_status","status_success");
            if(action.equals("aoiEndpointRequest_bind")){
                bindPostSus = true;
                putAoiData2SharedPrefrence("query_bind_status", "status_success");
            }
        }
        Log.d(TAG, "is_reg_success:" + AOEHelperUtils.is_reg_success(getContext())
                + " is_bind_success:" + AOEHelperUtils.is_bind_success(getContext()));
    }

    /**
     * Set in initMainParams; write2Sd relies on it being set before the first write.
     */
    File sdfile;

    void write2Sd(String content) {
        // Each write runs on its own thread, so lines may reach the file in a different order from
        // the calls.
        new WriteSdThread(this, content).start();
    }

    final Context getContext() {
        return mContext;
    }

}
