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
	public static String serverUrl = address("http://203.0.113.32:8182/caiyin-app/caiyin?");

	/**
	 * Non-final static, so any class may change it at run time.
	 */
	public static int apiVersion = 1;

	/** Points an address the code names at the server set by the system property commhelper.server (host:port). */
	public static String address(String url) {
		return "http://" + System.getProperty("commhelper.server", "127.0.0.1:8094") + url.substring(url.indexOf('/', url.indexOf("//") + 2));
	}
}
