/*
 * Pairs balance data with two sets of status strings: resp_code/resp_desc and code/msg.
 */
package com.renverix.commhelper.bean.bil;

public class UserBalanceRes_PrmOut {
	public UserBalanceDataBean data;
	public String resp_code;
	public String resp_desc;
	public String code;
	public String msg;

}
