package com.b.a.telecom.net;

public final class ServiceConfig {
	public static String serviceUrl = "http://service.example/KDCServer/control/bossService";
}
