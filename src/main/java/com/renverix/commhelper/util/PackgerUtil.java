/*
 * Inspects installed packages through PackageManager. queryAppInfo builds a label-sorted list of
 * non-system apps, and both the installed check and the core-app count run on top of it, so each
 * call queries the package list again. A separate helper resolves the default home activity and
 * compares it with two fixed launcher packages.
 */
package com.renverix.commhelper.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.renverix.commhelper.bean.AppInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PackgerUtil {
	/**
	 * 小米桌面包名
	 */
	private static final String XIAOMI_DESK = "com.miui.mihome2";
	private static final String XIAOMI_DESK_SYSTEM = "com.miui.home";

	/**
	 * 核心APP
	 */
	public static String PACKAGE_MM1 = "com.mm.zebra";
	/**
	 * Either this package or the one before it meets the MM requirement in checkIsPeremsPurchase.
	 * The constants below count toward its core-app tally.
	 */
	public static String PACKAGE_MM2 = "cn.richinfo.mmassistantpicker";
	public static String PACKAGE_GAMEHALL = "cn.emagsoftware.gamehall";//游戏基地
	public static String PACKAGE_HISUNFLY = "com.hisunflytone.android";
	public static String PACKAGE_LITE = "com.whty.wicity.china";
	public static String PACKAGE_COMMHELPER = "com.renverix.commhelper";
	/**
	 * 新增核心APP
	 */
	public static String PACKAGE_READER = "com.ophone.reader.ui";
	public static String PACKAGE_IFLYTEK = "com.iflytek.cmcc";
	public static String PACKAGE_BUSFJ = "com.mygolbs.mybusfj";
	public static String PACKAGE_MCLOUD = "com.chinamobile.mcloud";
	public static String PACKAGE_CMCCMAP = "com.autonavi.cmccmap";
	public static String PACKAGE_MOBILEMUSIC = "cmccwm.mobilemusic";
	public static String PACKAGE_LZONE = "com.domobile.lzone.android";
	public static String PACKAGE_FJ12580 = "com.cmcc.fj12580";//福建12580
	public static String PACKAGE_VIDEO = "com.cmcc.mobilevideo";//咪咕视频
	public static String PACKAGE_GREENPOINT = "com.greenpoint.android.mc10086.activity";//绿色积分
	public static String PACKAGE_HESHIJIE = "cn.cmvideo.isj";//和视界
	/**
	 * 查询出当前手机所有安装的非系统应用信息
	 * @param context
	 * @return
	 */
	public static List<AppInfo> queryAppInfo(Context context) {
		PackageManager pm = context.getPackageManager(); // 获得PackageManager对象
		// 查询所有已经安装的应用程序
		List<ApplicationInfo> listAppcations = pm
				.getInstalledApplications(PackageManager.GET_UNINSTALLED_PACKAGES);
		// DisplayNameComparator loads each app's label to sort, so the list is alphabetical by
		// label, not by package name.
		Collections.sort(listAppcations,new ApplicationInfo.DisplayNameComparator(pm));// 排序
		List<AppInfo> appInfos = new ArrayList<AppInfo>();
		appInfos.clear();
		// Keeps only apps without FLAG_SYSTEM. Updated system apps still carry that flag, so they
		// are excluded too.
		for (ApplicationInfo app : listAppcations) {
			// 如果该应用是用户自己安装的
			if ((app.flags & ApplicationInfo.FLAG_SYSTEM) <= 0) {
				AppInfo tmpInfo = new AppInfo();
				tmpInfo.setAppLabel(app.loadLabel(pm).toString());
				tmpInfo.setPkgName(app.packageName);
				appInfos.add(tmpInfo);
			}
		}
		return appInfos;
	}
	
	/**
	 * 判断某个应用是否安装
	 * @param context
	 * @param packageName
	 * @return
	 */
	public static boolean isAvilible(Context context, String packageName) {
		// 获取已安装应用信息
		List<AppInfo> appInfos = queryAppInfo(context);
		// 用于存储所有已安装程序的包名
		List<String> packageNames = new ArrayList<String>();
		// 从pinfo中将包名字逐一取出，压入pName list中
		for (AppInfo pInfo : appInfos) {
			String pName = pInfo.getPkgName();
			packageNames.add(pName);
		}
		// Since the names come from queryAppInfo, a package installed as a system app gives false
		// here even when it is present.
		return packageNames.contains(packageName);
	}
	
	/**
	 * 判断当前桌面是否为小米桌面
	 * @return
	 */
	public static boolean getLauncherPackageName(Context context) {
		// Returns true only when the activity resolved for ACTION_MAIN with CATEGORY_HOME belongs
		// to one of the two launcher packages. Any exception, such as a null resolve result,
		// leaves false.
		final Intent intent = new Intent(Intent.ACTION_MAIN);
		intent.addCategory(Intent.CATEGORY_HOME);
		boolean falg = false;
		try {
			final ResolveInfo res = context.getPackageManager().resolveActivity(intent, 0);
			if (res.activityInfo != null) {
				if (res.activityInfo.packageName.equals(XIAOMI_DESK)
						|| res.activityInfo.packageName.equals(XIAOMI_DESK_SYSTEM)) {
					falg = true;
				}
			}
		} catch (Exception e) {}
		return falg;
	}
	
	/**
	 * 检查是否已安装MM且至少安装了5个核心APP
	 * @return
	 */
	public static boolean checkIsPeremsPurchase(Context context) {
		int haveApps = 0;
		boolean hasMM = false;
		List<AppInfo> appInfos = queryAppInfo(context);
		for (AppInfo info : appInfos) {
			// MM packages go to hasMM and never to the tally, because of the else-if. Each
			// installed package is seen once, so MM plus four listed apps gives false and MM plus
			// five gives true.
			if (PACKAGE_MM1.equals(info.getPkgName()) || PACKAGE_MM2.equals(info.getPkgName()) ) {
				hasMM = true;
			} else if (PACKAGE_GAMEHALL.equals(info.getPkgName()) || PACKAGE_HISUNFLY.equals(info.getPkgName())
					|| PACKAGE_LITE.equals(info.getPkgName()) || PACKAGE_COMMHELPER.equals(info.getPkgName())
					|| PACKAGE_READER.equals(info.getPkgName()) || PACKAGE_IFLYTEK.equals(info.getPkgName()) 
					|| PACKAGE_BUSFJ.equals(info.getPkgName()) || PACKAGE_MCLOUD.equals(info.getPkgName())
					|| PACKAGE_CMCCMAP.equals(info.getPkgName()) || PACKAGE_HESHIJIE.equals(info.getPkgName())
					|| PACKAGE_MOBILEMUSIC.equals(info.getPkgName()) || PACKAGE_LZONE.equals(info.getPkgName())
					|| PACKAGE_VIDEO.equals(info.getPkgName()) || PACKAGE_GREENPOINT.equals(info.getPkgName())
					|| PACKAGE_FJ12580.equals(info.getPkgName())) {
				haveApps++;
				System.out.println(info.getAppLabel()+"haveApps"+haveApps);
				
			}
		}
		// Both conditions are required, so ten listed apps without an MM package still give false.
		return hasMM && haveApps >= 5;
	}
}
