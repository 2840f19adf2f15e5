/*
 * Downloads a theme file with progress UI. showNoticeDialog warns about mobile data use and offers
 * a confirm button. showDownloadDialog shows a progress dialog and starts ApkDownloadTask on a new
 * thread, and installApk hands the downloaded file to ACTION_VIEW as an Android package. The
 * progress views, paths, sizes, interceptFlag and mHandler are package-private, so the helper
 * objects built with this instance can reach them.
 */
package com.renverix.commhelper.util;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.theme.Theme;
import com.renverix.commhelper.bean.theme.ThemeBean;
import com.renverix.commhelper.view.custom.CommonDialog;

import java.io.File;
import java.text.DecimalFormat;

/**
 * 主题下载用的工具类
 */
public class UpdateManager {
    Context mContext;

    ThemeBean mtheme;
    /*
     * 下载应用程序的路径和临时路径
	 */
    static final String DEFAULT_FOLDER_NAME = Environment
            .getExternalStorageDirectory().getAbsolutePath() + "/CommHelper/update" + "/";
    /**
     * The paths start empty, and installApk acts only once apkFilePath names an existing file.
     */
    String savePath = "";
    // 下载后的APK路径
    String apkFilePath = "";

    String tmpFilePath = "";

    private String curVersionName = "";
    private int curVersionCode;
    private Thread downLoadThread;

    public UpdateManager(Context context, Theme theme) {
        this.mContext = context;
        // Casts theme to ThemeBean, so any other Theme implementation throws ClassCastException
        // here.
        mtheme = (ThemeBean) theme;
    }

    /*
     * 提示非wifi下载会产生的流量，是否开始下载
     */
    public void showNoticeDialog() {
        CommonDialog dialog = new CommonDialog(mContext);
        dialog.setTitleText("主题下载");

        DecimalFormat df = new DecimalFormat("0.00");
        // The byte count is divided twice by 1024 and shown with two decimals, so 5242880 bytes
        // reads as "5.00MB".
        String fileSizeFormat = df.format((float) mtheme.getThemeFileSize() / 1024 / 1024) + "MB";
        dialog.setMessage("检测到你没有使用wifi,下载会产生" + fileSizeFormat + "的流量，确认是否开始下载？");
        dialog.setCancelable(false);
        dialog.setLeftText("立即下载");
        // Only the left button gets a listener here; the right button is given text alone.
        dialog.setLeftListener(new UpdateConfirmListener(this));
        dialog.setRightText("取消");
        dialog.show();
    }

    Dialog downloadDialog;

    /*
     * 显示下载进度对话框
     */
    public void showDownloadDialog() {
        CommonDialog dialog = new CommonDialog(mContext);
        dialog.setTitleText("正在下载" + mtheme.getThemeName());
        View contentView = LayoutInflater.from(mContext)
                .inflate(R.layout.update_progress, null);
        // mProgress and mProgressText are assigned before downloadApk starts the worker thread, so
        // they are set by the time the download begins.
        mProgress = (ProgressBar) contentView.findViewById(R.id.update_progress);
        mProgressText = (TextView) contentView.findViewById(R.id.update_progress_text);
        mProgress.setProgress(0);
        dialog.appendContentView(contentView);
        dialog.setLeftText("后台下载");
        dialog.setLeftListener(new UpdateCancelListener(this));
        dialog.setCancelable(false);
        // Stored in a field so the dialog stays reachable after this method returns.
        downloadDialog = dialog;
        dialog.show();

        // 下载文件
        downloadApk();
    }

    /*
     * 下载apk文件
     */
    private void downloadApk() {
        // 启动新线程下载软件
        downLoadThread = new Thread(mdownApkRunnable);
        downLoadThread.start();
    }

    private static final int DOWN_NOSDCARD = 0;
    private static final int DOWN_UPDATE = 1;
    private static final int DOWN_OVER = 2;

    boolean interceptFlag;
    String tmpFileSize;
    String apkFileSize;
    ProgressBar mProgress;
    TextView mProgressText;
    int progress;

    Handler mHandler = new UpdateMessageHandler(this);

    private Runnable mdownApkRunnable = new ApkDownloadTask(this);

    /*
     * 下载完成后的安装提示
     */
    final void installApk() {
        File apkfile = new File(apkFilePath);
        // A missing file, including the default empty path, makes this return without starting
        // anything.
        if (!apkfile.exists()) {
            return;
        }
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setDataAndType(Uri.parse("file://" + apkfile.toString()),
                "application/vnd.android.package-archive");
        mContext.startActivity(i);
    }
}
