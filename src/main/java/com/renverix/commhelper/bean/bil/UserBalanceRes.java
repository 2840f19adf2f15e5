/*
 * Outer wrapper whose res field holds balance data and status fields.
 */
package com.renverix.commhelper.bean.bil;

public class UserBalanceRes {
	public UserBalanceRes_PrmOut res;

}
