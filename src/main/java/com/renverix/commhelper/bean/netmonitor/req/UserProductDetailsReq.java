/*
 * Request envelope asking for the details of products whose ids are placed in prmIn.
 */
package com.renverix.commhelper.bean.netmonitor.req;

/**
 * 获取指定的产品信息
 */
public class UserProductDetailsReq {

	public int version = 1;
	public int act = 29;
	public UserProductDetailsReq_PrmIn prmIn = new UserProductDetailsReq_PrmIn();
}
