package com.renverix.commhelper.util.apn;

/** One row of the APN table. */
public class ApnObject {
	public int id;
	public String apn;
	public String proxy;
	public int port;
}
