/*
 * Wraps PackageManager, ActivityManager and activity intents to launch, install and uninstall apps
 * by package name or file path. It also reads an installed app's icon or version name and checks
 * which package owns the top task. A failed package lookup is caught and becomes null, an empty
 * string or no action instead of an exception.
 */
package com.renverix.commhelper.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.util.List;

/**
 * 应用操作
 */
public class AppOperateUtil {
	/**
	 * 根据包名 打开一个已安装的应用
	 */
	public static void openApplication(Context ctx, String pakName) {
		 Intent intent = new Intent();
		  try
		  {
			  // A package with no launch intent gives null here, and then nothing is started.
			  intent = ctx.getPackageManager().getLaunchIntentForPackage(pakName);
		  }
		  catch (Exception e)
		  {
			  e.printStackTrace();
		  }
		  if (intent != null) {
			  ctx.startActivity(intent);
		  }
	}

	/**
	 * 卸载应用
	 */
	public static void uninstallApplaction(Context ctx, String pakName) {
		Intent intent = new Intent("android.intent.action.DELETE", Uri.parse("package:" + pakName));
		// NEW_TASK is needed to start the activity from a context that is not an activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		ctx.startActivity(intent);
	}

	/**
	 * 安装应用
	 */
	public static void appInstall(Context ctx, String apkPath) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.parse("file://" + apkPath),
				"application/vnd.android.package-archive");
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		ctx.startActivity(intent);
	}

	/**
	 * 获取已安装应用的 图标drawable
	 *
	 */
	public static Drawable copyGetInstalledAppInfo(Context ctx, String pakName) {

		Drawable drawable = null;
		try {
			PackageManager pm = ctx.getPackageManager();
			System.out.println("copyGetInstalledAppInfo ---->" + pakName);
			// An unknown package throws NameNotFoundException, which is caught below so the method
			// returns null.
			drawable = pm.getApplicationIcon(pakName);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return drawable;
	}

	/**
	 * 检测安装客户端
	 */
	public static String checkAppIsInstalled(Context context, String packageName) {
		PackageManager manager = context.getPackageManager();
		PackageInfo info = null;
		try {
			info = manager.getPackageInfo(packageName, 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// An empty string means the package is not installed. Otherwise the version name is
		// returned, and a null versionName becomes the text "null" through String.valueOf.
		if (info == null) {
			return "";
		} else {
			String versionName = info.versionName;
			return String.valueOf(versionName);
		}
	}

	/**
	 * 判断app是否处于前台
	 *
	 */
	public static boolean isTopActivity(Context ctx, String pakName) {
		ActivityManager activityManager = (ActivityManager) ctx.getSystemService (Context.ACTIVITY_SERVICE);
		// Asks only for the most recent task and compares its top activity's package with pakName.
		// When no task is returned, the result is false.
		List<ActivityManager.RunningTaskInfo> runningTaskInfos = activityManager.getRunningTasks(1);
		if (runningTaskInfos.size() > 0) {
			String cmpNameTemp = runningTaskInfos.get(0).topActivity.getPackageName();
			if (pakName.equals(cmpNameTemp)) {
				return true;
			} else {
				return false;
			}
		}
		return false;
	}

}
