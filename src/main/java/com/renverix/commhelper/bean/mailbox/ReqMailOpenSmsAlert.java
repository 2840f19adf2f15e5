/*
 * Request with act fixed at 43 and version 1; it declares both fields itself rather than
 * inheriting them.
 */
package com.renverix.commhelper.bean.mailbox;

public class ReqMailOpenSmsAlert {
	public int act = 43;
	public int version = 1;
	public ReqMailOpenSmsAlert_PrmIn prmIn = new ReqMailOpenSmsAlert_PrmIn();
}
