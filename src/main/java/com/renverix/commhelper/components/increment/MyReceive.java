/*
 * Turns download-progress and merge-result broadcasts into a single status-bar notification posted
 * under id 0. Full-APK broadcasts carry a percent string that is parsed into a progress bar.
 * Delta-package broadcasts react only to "0%", which creates the notification, and "100%", which
 * marks the start of merging; the result of merging then arrives under a second action. The
 * notification and manager fields are created by the first "0%" broadcast and reused by every
 * later update, so later updates depend on that start broadcast having arrived. On completion or
 * merge success the content becomes an install action, and on failure it becomes a tap that sends
 * the start_service broadcast. The receiver unregisters itself once the download or merge
 * finishes.
 */
package com.renverix.commhelper.components.increment;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.increment.VersionData;
import com.renverix.commhelper.util.LogUtils;
import com.renverix.commhelper.view.custom.ToastUtil2;
import com.renverix.increment.MyUtil;

import java.io.File;

/**
 * 接收下载进度广播并更新通知栏
 */
public class MyReceive extends BroadcastReceiver {
    private final static String TAG = MyReceive.class.getSimpleName();
    public static boolean enabled = true;

    /**
     * Static, so the value is shared by all instances; each download path sets it when its "0%"
     * broadcast creates the notification.
     */
    static boolean downloading = false;//标识启动了下载
    /**
     * Holds the last percent text so that full-APK updates are re-posted only when the value
     * changes; it starts empty, so the first non-empty value always counts.
     */
    private String lastProgress = "";//记录上一次下载进度
    /**
     * Used as the notification title; each path replaces this default when its notification is
     * created.
     */
    private String apkName = "Commhelper.apk";
    private NotificationManager notificationManager = null;
    /**
     * Both stay null until a "0%" broadcast or showFailedNotification creates them, and are then
     * reused by later broadcasts.
     */
    private Notification notification = null;
    private VersionData versionData;

    public MyReceive(VersionData versionData) {
        this.versionData = versionData;
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        //更新进度条------------------------------------------显示下载进度
        if ("FUNO_INCREMENT_DOWN_PROCESS_ACTION".equals(intent.getAction())) {
            String processM = intent.getStringExtra("DOWN_PROCESS");//下载进度
            String processTotal = intent.getStringExtra("DOWN_PROCESS_TOTAL");//下载总量
            // Defaults to true, so only an explicit false extra is treated as failure.
            boolean success = intent.getBooleanExtra("success", true);
            //是否是全量APK
            boolean isApk = intent.getBooleanExtra("isApk", true);

            LogUtils.e(TAG, "isApk " + isApk + " process= " + processM + " total "+ processTotal);


            // The failure path stops the service, posts the retry notification and returns before
            // any progress handling.
            if (!success) {//下载补丁包失败或者合成失败
                ToastUtil2.showShort(R.string.down_fail);
                //下载失败后，停掉后台服务
                MyUtil.stopDownService(context);
                //失败后发通知，点击重新下载
                showFailedNotification(context);
                LogUtils.e(TAG, "下载补丁包失败或者合成失败，重新下载最新APK文件");
                return;
            }

            //isApk----------------------------------------------------是否是增量包
            if (!isApk) {
                // On the delta path every value is recorded, even a repeat.
                lastProgress = processM;

                if ("0%".equals(processM)) {
                    ToastUtil2.showShort(R.string.begin_down);

                    // The delta notification title is built from the latest version name, not from
                    // the download file name.
                    apkName = "Commhelper" + versionData.getLasterVersionName() + ".apk";
                    LogUtils.d(TAG, "showNfNotSize=====nfName=" + apkName);
                    downloading = true;//设置下载中
                    notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

                    // 创建通知
                    notification = new Notification(R.drawable.appicon, apkName + "下载…", System.currentTimeMillis());
                    // The delta layout gets only a name and a "0%" label; no progress bar is set
                    // on it.
                    notification.contentView = new RemoteViews(context.getPackageName(), R.layout.nf_app_update2);

                    notification.contentView.setTextViewText(R.id.nf_name, apkName);
                    notification.contentView.setTextViewText(R.id.nf_tVpb, "0%");

                    // Tapping the in-progress notification sends the stop_service broadcast, which
                    // UpdateChecker registers to DownApkReceiver.
                    Intent stopIntent = new Intent("com.renverix.enter.update.stop_service");
                    PendingIntent pintent = PendingIntent.getBroadcast(context, 0, stopIntent, 0);

                    notification.contentIntent = pintent;
                    // Every notify in this class uses id 0, so each later post replaces this
                    // notification.
                    notificationManager.notify(0, notification); // 把Notification传递给NotificationManager

                } else if ("100%".equals(processM)) {
                    // 合并补丁包期间取消点击事件
                    notification.contentIntent = null;
                    // On the delta path "100%" means the download has ended and merging begins;
                    // the merge result arrives later under the _AFTER action.
                    notification.contentView.setTextViewText(R.id.nf_Sate, "正在合并增量包,请稍等...");
                    notificationManager.notify(0, notification);
                }
                // The delta path always returns here, so the code below only ever sees full-APK
                // broadcasts.
                return;
            }


            //如果下载位置有变化,更新notification
            if (!lastProgress.equals(processM) && !TextUtils.isEmpty(processM)) {
                lastProgress = processM;

                int processInt;
                try {
                    // Removes every '%' character, so "37%" becomes 37; any non-numeric text falls
                    // into the catch.
                    processInt = Integer.valueOf(processM.replaceAll("%", ""));
                } catch (Exception e) {
                    e.printStackTrace();

                    // A bad progress value shows the retry notification but leaves the service
                    // running.
                    showFailedNotification(context);
                    return;
                }

                // isApk is already true at this point, so only the value decides the branch.
                if (processInt == 0 && isApk) {//第一次开始下载,创建新的notification
                    apkName = versionData.getDownFileName();
                    downloading = true;//设置下载中

                    notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

                    // 创建通知
                    notification = new Notification(R.drawable.appicon, apkName + "下载…", System.currentTimeMillis());
                    notification.contentView = new RemoteViews(context.getPackageName(), R.layout.nf_app_update);

                    // The bar is determinate, with a maximum of 100 and a start value of 0.
                    notification.contentView.setProgressBar(R.id.nf_pb, 100, 0, false);
                    notification.contentView.setTextViewText(R.id.nf_name, apkName);
                    notification.contentView.setTextViewText(R.id.nf_tVpb, "0%");

                    Intent stopIntent = new Intent("com.renverix.enter.update.stop_service");
                    PendingIntent pintent = PendingIntent.getBroadcast(context, 0, stopIntent, 0);

                    notification.contentIntent = pintent;
                    notificationManager.notify(0, notification); // 把Notification传递给NotificationManager

                } else if (processInt == 100 && isApk) {
                    //全量APK下载完成，提示安装
                    showInstallNotification(context, new File(MyUtil.getHaveDownDir(),versionData.getDownFileName()));
                    LogUtils.d(TAG, "文件更新的目录=getHaveDownDir()==== " + MyUtil.getHaveDownDir());
                    LogUtils.d(TAG, "文件更新的名称=getDownFileName()==== " + versionData.getDownFileName());
                    ToastUtil2.showShort(R.string.end_down);
                    //取消注册
                    context.unregisterReceiver(this);
                } else {
                    LogUtils.e(TAG, "isApk=====processInt " + processInt);
                    // Example: processInt 37 sets the bar to 37 of 100 and the label to "37%".
                    notification.contentView.setProgressBar(R.id.nf_pb, 100, processInt, false);
                    notification.contentView.setTextViewText(R.id.nf_tVpb, processInt + "%");
                    notificationManager.notify(0, notification);
                }
            }
            // This test runs even when the progress value repeats, so every "0%" broadcast on the
            // full-APK path shows the toast again.
            if ("0%".equals(processM)) {
                ToastUtil2.showShort(R.string.begin_down);
            }
        } else if ("FUNO_INCREMENT_DOWN_PROCESS_ACTION_AFTER".equals(intent.getAction())) {
            //增量包合成回调
            boolean success = intent.getBooleanExtra("success", false);                //结果
            // For the merge result the success extra defaults to false, so a missing extra counts
            // as failure.
            LogUtils.d(TAG, "文件更新的目录=getHaveDownDir()==== " + MyUtil.getHaveDownDir());
            LogUtils.d(TAG, "文件更新的名称=getDownFileName()==== " + versionData.getDownFileName());
            //合并完成后，结果
           if (success) {
                //合并完成，安装
               showInstallNotification(context, new File(MyUtil.getHaveDownDir(), context.getPackageName() + "_hc.apk"));
                //取消注册
                context.unregisterReceiver(this);
            } else {
                //合并失败
                notification.icon = R.drawable.appicon;
                // Clearing the custom views and calling setLatestEventInfo with a null intent
                // leaves a plain title and text that does nothing when tapped.
                notification.contentView.removeAllViews(R.id.layout_nf);
                notification.setLatestEventInfo(context, apkName, "增量包合并失败！", null);
                ToastUtil2.showLong("增量包合并失败！");
                notificationManager.notify(0, notification);
                //取消注册
                context.unregisterReceiver(this);
            }
           LogUtils.e(TAG, "合并文件结果" + success);
        }
    }

    /**
     * Relies on the notification and manager already made by a "0%" broadcast. It swaps the
     * content for a title and text, and a tap opens the file given here with the package-archive
     * MIME type. FLAG_CANCEL_CURRENT replaces any earlier pending activity intent with the same
     * request code.
     */
    private void showInstallNotification(Context context, File fileLoc) {
        notification.icon = R.drawable.appicon;
        notification.contentView.removeAllViews(R.id.layout_nf);

        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK is needed because the activity is started from a notification and not from
        // inside an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(Uri.fromFile(fileLoc), "application/vnd.android.package-archive");

        PendingIntent contentIntent2 = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        notification.setLatestEventInfo(context, apkName, "下载完成，点击安装", contentIntent2);
        notificationManager.notify(0, notification);
    }

    /**
     * Can run before any start broadcast, so it creates the manager and a blank notification when
     * none exists; the contentView check covers that blank case.
     */
    private void showFailedNotification(Context context) {
        if (notification == null) {
            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            notification = new Notification();
        }
        notification.icon = R.drawable.appicon;
        if (notification.contentView != null) {
            notification.contentView.removeAllViews(R.id.layout_nf);
        }

        // The retry tap sends the start_service broadcast, which UpdateChecker registers to
        // DownApkReceiver.
        Intent intent = new Intent("com.renverix.enter.update.start_service");
        PendingIntent pintent = PendingIntent.getBroadcast(context, 0, intent, 0);
        notification.setLatestEventInfo(context, apkName, "下载新版本失败,点击重新下载！", pintent);
        ToastUtil2.showLong("下载新版本失败，点击重新下载！");
        notificationManager.notify(0, notification);
    }

}
