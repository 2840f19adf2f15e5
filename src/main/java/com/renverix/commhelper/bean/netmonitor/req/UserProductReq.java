/*
 * Request envelope with a fixed version and act code, parameterised by a mobile number.
 */
package com.renverix.commhelper.bean.netmonitor.req;

/**
 * 查询包年叠加产品年度套餐余量
 */
public class UserProductReq {

	public int version = 1;
	public int act = 54;
	public UserProductReq_PrmIn prmIn = new UserProductReq_PrmIn();
}
