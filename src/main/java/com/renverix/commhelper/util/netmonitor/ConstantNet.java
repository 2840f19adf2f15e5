/*
 * Holds the monthly-query intent key and the dash shown for invalid traffic values.
 */
package com.renverix.commhelper.util.netmonitor;

public class ConstantNet {

	//流量上网详情 查询是否按月查询
	public static final String NET_MONTH_INTENT = "netMonth";
	
	/**
	 * 错误的流量值用"--"来表示
	 */
	public static final CharSequence NET_VALUE_NULL = "--";
}
