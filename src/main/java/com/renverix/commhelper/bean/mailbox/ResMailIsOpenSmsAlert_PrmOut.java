/*
 * Status fields of the SMS-alert response, each a String, plus a shared constant "0" named for the
 * not-open state.
 */
package com.renverix.commhelper.bean.mailbox;

public class ResMailIsOpenSmsAlert_PrmOut {
	public String ret;
	public String resultcode;
	public String message;
	public String usernumber;
	public String notifyStatus;
	public static final String NOT_OPEN_SMS_ALERT_STATE = "0";
}
