/*
 * Output of ResMailUnread; maillist has no initializer and stays null until assigned, so check it
 * before iterating.
 */
package com.renverix.commhelper.bean.mailbox;

import java.util.ArrayList;

public class ResMailUnread_PrmOut {
	public String resultcode;
	public String subretcode;
	public String usernumber;
	public String message;
	public ArrayList<ResMailUnread_MailItem> maillist;
}
