/*
 * Lists network kinds with fixed integer codes and converts between codes and constants.
 */
package com.melvenia.control.network;

public enum NetworkTypeEnum {
	NONE(0), CMWAP(1), CMNET(2), WIFI(3), OTHER(-1);

	private int value;

	private NetworkTypeEnum(int v) {
		value = v;
	}

	/**
	 * 获取该枚举的整数值。
	 * 
	 * @return 该枚举的整数值
	 */
	public final int toInt() {
		return value;
	}

	/**
	 * 获取整数值对应的枚举。
	 * 
	 * @param value
	 *            整数值
	 * @return 枚举类型
	 */
	public static NetworkTypeEnum toEnum(int value) {
		NetworkTypeEnum ret;
		// Codes 0 to 3 map back to their constants; any other code, including -1, yields NONE.
		switch (value) {
		case 0:
			ret = NONE;
			break;
		case 1:
			ret = CMWAP;
			break;
		case 2:
			ret = CMNET;
			break;
		case 3:
			ret = WIFI;
			break;
		default:
			ret = NONE;
		}
		return ret;
	}
}
