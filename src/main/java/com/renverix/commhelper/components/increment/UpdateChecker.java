/*
 * Checks the server for a newer version and starts the download that the user accepts. The
 * constructor runs VersionCheckTask on a new thread, which posts numeric codes to UpdateHandler;
 * the handler stores the returned VersionData here and shows the update dialog, passing this
 * object as the callback. When onInitFinished runs after that, it either reports that a download
 * is already running or registers the progress and start/stop receivers and then starts the
 * download service. release dismisses the dialog, unregisters the receivers, drops pending
 * messages and clears the references.
 */
package com.renverix.commhelper.components.increment;

import com.renverix.commhelper.constant.ServerConfig2;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;
import android.util.Log;

import com.json.util.JsonHelper;
import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.increment.IncrementRequest;
import com.renverix.commhelper.bean.increment.IncrementRespond;
import com.renverix.commhelper.bean.increment.VersionData;
import com.renverix.commhelper.bean.increment.VersionInfo;
import com.renverix.commhelper.components.DownApkReceiver;
import com.renverix.commhelper.components.SmsLoadCallback;
import com.renverix.commhelper.util.CommonUtil;
import com.renverix.commhelper.util.LogUtils;
import com.renverix.commhelper.util.http.NetUtils;
import com.renverix.commhelper.view.custom.LoadingDialog;
import com.renverix.increment.MyUtil;

/**
 * 版本更新检查类
 *
 */
public final class UpdateChecker implements SmsLoadCallback {
    // 提示更新
    private final int msgNoUpdate = 1;
    /**
     * These codes must match the numeric cases in UpdateHandler and the literals that
     * VersionCheckTask sends.
     */
    private final int msgShowUpdate = 2;
    private final int msgDownloading = 3;
    private final int msgNoNewVersion = 4;
    // 显示等待框
    private final int msgShowLoading = 5;
    // 隐藏等待框
    private final int msgHideLoading = 6;
    /**
     * Set on the handler thread when message 2 arrives; non-null means an update was offered.
     */
    VersionData versionData;
    String defaultDownUri = null;
    boolean showToast;
    Context context;
    Activity activity;
    /**
     * A Handler built with no arguments binds to the constructing thread's Looper, so this object
     * must be created on a thread that has one.
     */
    Handler handler = new UpdateHandler(this);
    LoadingDialog progressDialog;
    private DownApkReceiver apkReceiver;
    private MyReceive downReceiver;//增量包广播
    private String apkName = "Commhelper.apk";

    /**
     * 构造函数
     *
     * @param activity  上下文
     * @param showToast 是否显示提示
     */
    public UpdateChecker(Activity activity, boolean showToast) {
        // With a null activity no fields are set and no check runs.
        if (null == activity) {
            return;
        }
        this.showToast = showToast;
        this.activity = activity;
        // The application context is used for receivers and toasts, so they do not depend on the
        // activity's lifetime.
        this.context = this.activity.getApplicationContext();
        if (!CommonUtil.isNetworkAvailable(context)) {
            CommonUtil.showToastInfo(R.string.no_net, context);
            return;
        }
        // The network request runs off the calling thread; its results come back through the
        // handler.
        new Thread(new VersionCheckTask(this)).start();
    }

    public final void release() {
        try {
            if (progressDialog != null) {
                progressDialog.dismiss();
                progressDialog = null;
            }
            // Receivers are unregistered before the context is cleared, because unregistering
            // needs the context.
            activity = null;
            versionData = null;
            if (downReceiver != null) {
                context.unregisterReceiver(downReceiver);
            }
            if (this.apkReceiver != null) {
                context.unregisterReceiver(apkReceiver);
            }
            context = null;
            this.downReceiver = null;
            this.apkReceiver = null;
            if (this.handler != null) {
                handler.removeMessages(msgShowUpdate);
                handler.removeMessages(msgNoUpdate);
                handler.removeMessages(msgDownloading);
                handler.removeMessages(msgNoNewVersion);
                handler.removeMessages(msgShowLoading);
                handler.removeMessages(msgHideLoading);
                // VersionCheckTask tests this field before sending, so after release it sends no
                // more messages.
                handler = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public final void onInitFinished(int code) {
        // versionData is non-null only after message 2 has been handled.
        if (versionData != null) {//说明是要立马下载
            // If the service is already running, message 3 shows a toast and no second download is
            // started.
            if (MyUtil.isCurrentServiceRun(context)) {//判断下载服务是否运行
                handler.sendEmptyMessage(msgDownloading);
            } else {//运行下载
                //显示进度条
                if (downReceiver == null) {
                    IntentFilter intentFilter = new IntentFilter();
                    intentFilter.addAction("FUNO_INCREMENT_DOWN_PROCESS_ACTION");
                    intentFilter.addAction("FUNO_INCREMENT_DOWN_PROCESS_ACTION_AFTER");
                    // MyReceive gets the same VersionData so it can build the notification and
                    // install file names.
                    downReceiver = new MyReceive(versionData);
                    context.registerReceiver(downReceiver, intentFilter);
                }
                if (apkReceiver == null) {
                    IntentFilter intentFilter = new IntentFilter();
                    // These are the actions that MyReceive's notification taps broadcast.
                    intentFilter.addAction("com.renverix.enter.update.start_service");
                    intentFilter.addAction("com.renverix.enter.update.stop_service");
                    apkReceiver = new DownApkReceiver(versionData);
                    context.registerReceiver(apkReceiver, intentFilter);
                }
                //启动服务
                Log.i("scj", versionData.getDownUri());
                // The service gets the URI and file name; its progress comes back through the
                // broadcasts registered above.
                MyUtil.startDownService(context, versionData.getDownUri(), versionData.getDownFileName());
            }
        }
    }


    /**
     * Blocking call, made from VersionCheckTask's thread. It serializes the request to JSON, posts
     * it and parses the reply. It returns data only when rtncode is "0" and prmOut is present; a
     * null request, a null reply, another code or any exception yields null.
     */
    public static VersionData requestVersion(IncrementRequest request) {
        try {

            if (request == null) {
                LogUtils.e("", "解析获取版本信息请求参数失败");
                return null;
            }
            String requestStr = JsonHelper.toJson(request);
            String url = ServerConfig2.address("http://203.0.113.10/IVBSYS/spring/ivb");
            String result = NetUtils.doHttpPost(url, requestStr, false);
            if (result != null) {
                IncrementRespond respond = JsonHelper.fromJson(result, IncrementRespond.class);
                if (respond != null && "0".equals(respond.getRtncode()) && respond.getPrmOut() != null) {
                    return respond.getPrmOut().getData();
                } else {
                    // When the reply is rejected, the parsed object is logged if parsing succeeded
                    // and the raw reply otherwise.
                    LogUtils.e("", "返回数据：" + (respond != null ? respond.toString() : result));
                }
            } else {
                LogUtils.e("", "请求服务器信息失败");
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e("", "解析服务器信息失败");
        }
        return null;
    }

    /**
     * Returns null if the version name or version code is null; the tags value may be null and is
     * passed through as given.
     */
    public static IncrementRequest buildRequest(String versionName, String versionCode, String tags) {
        try {
            if (versionName == null || versionCode == null) {
                return null;
            }
            VersionInfo version = new VersionInfo(versionName, versionCode, tags);
            return new IncrementRequest("1", "38", version);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
