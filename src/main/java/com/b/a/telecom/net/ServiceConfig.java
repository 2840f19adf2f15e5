/*
 * Builds the service URL once, at class initialization, from the commhelper.server system
 * property, falling back to a local default host and port.
 */
package com.b.a.telecom.net;

public final class ServiceConfig {
	public static String serviceUrl = "http://" + System.getProperty("commhelper.server", "127.0.0.1:8094") + "/KDCServer/control/bossService";
}
