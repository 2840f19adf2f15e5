/*
 * Inputs for ReqMailOpenSmsAlert; notifystatus starts as "1" unless the caller overwrites it.
 */
package com.renverix.commhelper.bean.mailbox;

public class ReqMailOpenSmsAlert_PrmIn {
	public String msisdn;
	public String notifystatus = "1";
}
