/*
 * Request keyed by a number that declares act itself with no initializer, so act is 0 unless the
 * caller sets it.
 */
package com.renverix.commhelper.bean.mailbox;

public class ReqMailMsisdn {
	public int act;
	public int version = 1;
	public ReqMailMsisdn_PrmIn prmIn = new ReqMailMsisdn_PrmIn();
	
}
