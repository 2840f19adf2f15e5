/*
 * Mutable static network settings. RequestManager reads the charset to turn response bytes into a
 * string.
 */
package com.b.a.telecom.net;

public final class NetConfig {
	public static String charset = "utf-8";
	public static String host = "10.0.0.172";
	public static String port = "80";
}
