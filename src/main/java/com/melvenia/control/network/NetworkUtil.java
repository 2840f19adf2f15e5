/*
 * Classifies the device's current connection as none, WiFi or a mobile APN type, and reports
 * whether data is usable. Both public checks first consult the airplane-mode setting and return
 * their "nothing" result when it is on. getNetworkType asks ConnectivityManager for the active
 * network, falls back to the mobile network's details, and maps the lowercased APN extra info to a
 * type through getApnType.
 */
package com.melvenia.control.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.telephony.TelephonyManager;

public class NetworkUtil {
	/**
	 * 当连上CMWAP默认网络时，
	 * NetworkInfo.getExtraInfo()会返回"cmwap"，NetworkInfo.getType()==0。
	 * 当连上CMNET默认网络时，
	 * NetworkInfo.getExtraInfo()会返回"cmnet"，NetworkInfo.getType()==0。
	 * 当使用WIFI时，NetworkInfo.getType()==1
	 */

	/**
	 * 判断飞行模式。
	 * 
	 * @return true for airplane mode
	 */
	public static boolean isAirplaneModeOn(Context context) {
		// Any value other than 1 counts as off, and a missing setting throws
		// SettingNotFoundException, which also yields false.
		try {
			int stats = Settings.System.getInt(
					context.getContentResolver(),
					Settings.System.AIRPLANE_MODE_ON);
			return stats == 1 ? true : false;
		} catch (Settings.SettingNotFoundException e) {

		}
		return false;
	}

	/**
	 * 获取当前默认网络类型。
	 * 
	 * @return NetworkTypeEnum，失败返回NONE。
	 */
	public static NetworkTypeEnum getNetworkType(Context context) {
		NetworkTypeEnum type = NetworkTypeEnum.NONE;

		if (isAirplaneModeOn(context)) {
			return NetworkTypeEnum.NONE;
		}

		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeinfo = cm.getActiveNetworkInfo();
		NetworkInfo mobileNetworkInfo = cm
				.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		String extraInfo = "";
		// An available active network decides the type: WiFi directly, mobile through its APN
		// name; for example, extra info "CMWAP" is lowercased to "cmwap" and maps to CMWAP.
		if (activeinfo != null && activeinfo.isAvailable()) {
			if (activeinfo.getType() == ConnectivityManager.TYPE_WIFI) {
				type = NetworkTypeEnum.WIFI;
			} else if (activeinfo.getType() == ConnectivityManager.TYPE_MOBILE) {
				extraInfo = (mobileNetworkInfo.getExtraInfo() == null) ? "" : mobileNetworkInfo.getExtraInfo().toLowerCase();
				type = getApnType(extraInfo);
			}
		} else if (mobileNetworkInfo != null && mobileNetworkInfo.getDetailedState() != NetworkInfo.DetailedState.DISCONNECTED) {

			if (mobileNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
				type = NetworkTypeEnum.WIFI;
			} else if (mobileNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
				extraInfo = (mobileNetworkInfo.getExtraInfo() == null) ? ""
						: mobileNetworkInfo.getExtraInfo().toLowerCase();
				type = getApnType(extraInfo);
				// When the fallback mobile network is available and neither disconnected nor
				// failed, the type becomes CMNET whatever the APN said; otherwise it becomes NONE.
				if (mobileNetworkInfo.isAvailable() 
						&& (mobileNetworkInfo.getDetailedState() != NetworkInfo.DetailedState.DISCONNECTED 
						&& mobileNetworkInfo.getDetailedState() != NetworkInfo.DetailedState.FAILED)) {
					if (mobileNetworkInfo.isAvailable() 
							&& ( mobileNetworkInfo.getDetailedState() != NetworkInfo.DetailedState.FAILED)) {
						type = NetworkTypeEnum.CMNET;
					}
				} else {
					type = NetworkTypeEnum.NONE;
				}
			}
		}
		return type;
	}

	/**
	 * 根据 extraInfo 判断 APN 类型。
	 * @param apnType 小写的 extraInfo
	 * @return 对应的网络类型
	 */
	private static NetworkTypeEnum  getApnType(String apnType) {
		NetworkTypeEnum type = NetworkTypeEnum.NONE;
		// Only exact lowercase matches count; an empty string gives NONE, and any other name, such
		// as "3gnet", gives OTHER.
		if("cmwap".equals(apnType)) {
			type = NetworkTypeEnum.CMWAP;
		} else if("cmnet".equals(apnType)) {
			type = NetworkTypeEnum.CMNET;
		}else if(!"".equals(apnType)){
			type = NetworkTypeEnum.OTHER;
		}
		return type;
	}
	/**
	 * 判断是否有可用的网络。
	 * 
	 * @return true for network enable
	 */
	public static boolean getNetworkConnectionStatus(Context context) {

		// Any exception from the system services is swallowed and reported as no connection.
		try {
			if (isAirplaneModeOn(context)) {
				return false;
			}

			final ConnectivityManager connManager = (ConnectivityManager) context
					.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
			if (connManager == null) {
				return false;
			}

			NetworkInfo activeinfo = connManager.getActiveNetworkInfo();
			if (activeinfo == null) {
				return false;
			}

			TelephonyManager tm = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
			if (tm == null) {
				return false;
			}

			boolean isDataConnected = false;
			// True when the telephony data state is DATA_CONNECTED or DATA_DISCONNECTED; other
			// states, such as connecting or suspended, give false.
			isDataConnected = tm.getDataState() == TelephonyManager.DATA_CONNECTED
					|| tm.getDataState() == TelephonyManager.DATA_DISCONNECTED;
			isDataConnected = isDataConnected && (activeinfo != null);

			return isDataConnected;

		} catch (Exception e) {
		}

		return false;
	}
}
