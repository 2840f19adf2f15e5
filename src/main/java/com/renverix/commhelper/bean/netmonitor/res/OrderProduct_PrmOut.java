/*
 * Order result payload holding only a numeric response code and its description.
 */
package com.renverix.commhelper.bean.netmonitor.res;

public class OrderProduct_PrmOut {

	/** 返回码 */
	public int resp_code;
	/** 返回描述 */
	public String resp_desc;
}
