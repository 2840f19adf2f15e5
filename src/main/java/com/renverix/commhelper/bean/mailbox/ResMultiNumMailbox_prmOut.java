/*
 * Output block of ResMultiNumMailbox_Bean; code and result are longs, unlike the String codes in
 * the other output blocks.
 */
package com.renverix.commhelper.bean.mailbox;

public class ResMultiNumMailbox_prmOut {
	public String msg;
	public long code;
	public String ssosid;
	public long result;
}
