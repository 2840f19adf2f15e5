package com.renverix.commhelper.constant;

/**
 * 服务器配置对象
 * 
 * 
 */
public final class ServerConfig2 {

	/**
	 * 服务器地址
	 */
	public static String serverUrl = "http://203.0.113.32:8182/caiyin-app/caiyin?";

	/**
	 * Non-final static, so any class may change it at run time.
	 */
	public static int apiVersion = 1;
}
