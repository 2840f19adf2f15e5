/*
 * Single-field input block holding the number that ReqMailMsisdn sends.
 */
package com.renverix.commhelper.bean.mailbox;

public class ReqMailMsisdn_PrmIn {
	public String msisdn;

}
