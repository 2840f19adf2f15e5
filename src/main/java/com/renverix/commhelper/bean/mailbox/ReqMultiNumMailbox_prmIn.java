/*
 * Input block for ReqMultiNumMailbox_Bean that carries just the number.
 */
package com.renverix.commhelper.bean.mailbox;

public class ReqMultiNumMailbox_prmIn {
	public String msisdn;
}
