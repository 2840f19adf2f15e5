/*
 * One mail entry in ResMailUnread_PrmOut.maillist, with every field held as a String.
 */
package com.renverix.commhelper.bean.mailbox;

public class ResMailUnread_MailItem {
	public String mid;
	public String from;
	public String subject;
	public String date;
	public String size;
	public String status;
}
