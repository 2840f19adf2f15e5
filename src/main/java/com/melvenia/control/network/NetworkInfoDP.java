/*
 * Holds the last known network state in static fields shared across the process, so every caller
 * sees the same values; setters overwrite them and clear() restores the defaults.
 */
package com.melvenia.control.network;

import java.util.HashMap;

public class NetworkInfoDP {

	private static boolean onlyCmwap = false;
	private static NetworkTypeEnum networkType = NetworkTypeEnum.NONE;
	private static boolean online = false;

	private static boolean wlanStatus = true;

	/**
	 * Resets each field to its declared initial value, including ssid back to null; wlanStatus
	 * goes back to true, not false.
	 */
	public static void clear() {
		onlyCmwap = false;
		networkType = NetworkTypeEnum.NONE;
		online = false;
		wlanStatus = true;
		ssid = null;
	}

	public static String getSSID() {
		return ssid;
	}

	public static void setSSID(String ssid) {
		NetworkInfoDP.ssid = ssid;
	}

	public static boolean isOnlyCMWAP() {
		return onlyCmwap;
	}

	private HashMap<String, String> infoMap = new HashMap<String, String>();

	public static void setOnlyCMWAP(boolean onlyCmwap) {
		NetworkInfoDP.onlyCmwap = onlyCmwap;
	}

	public static NetworkTypeEnum getNetworkType() {
		return networkType;
	}

	public static void setNetworkType(NetworkTypeEnum networkType) {
		NetworkInfoDP.networkType = networkType;
	}

	public static boolean isOnline() {
		return online;
	}

	public static void setOnline(boolean online) {
		NetworkInfoDP.online = online;
	}

	public static void setWlanStatus(boolean wlanStatus) {
		NetworkInfoDP.wlanStatus = wlanStatus;
	}

	public static boolean getWlanStatus() {
		return wlanStatus;
	}

	/**
	 * Declared last, but like the other statics it is null before any method runs, so getSSID
	 * returns null until it is set.
	 */
	private static String ssid;
}
