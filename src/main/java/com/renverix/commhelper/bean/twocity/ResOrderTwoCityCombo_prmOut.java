/*
 * Result code and description returned by the combo order call.
 */
package com.renverix.commhelper.bean.twocity;

public class ResOrderTwoCityCombo_prmOut{
	/** 返回码 */
	public int resp_code;

	/** 返回码描述 */
	public String resp_desc;
}
