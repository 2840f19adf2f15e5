/*
 * Single-field parameter object carrying the mobile number for the product query.
 */
package com.renverix.commhelper.bean.netmonitor.req;

public class UserProductReq_PrmIn {
	public String mobile;

}
