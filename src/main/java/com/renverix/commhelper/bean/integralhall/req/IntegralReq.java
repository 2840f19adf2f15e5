/*
 * Request bean with act 65 and no fromclient; its parameter object sits in prmOut.
 */
package com.renverix.commhelper.bean.integralhall.req;

public class IntegralReq {
	public int version = 1;
	// 接口编号
	public int act = 65;
	public IntegralReq_PrmIn prmOut = new IntegralReq_PrmIn();
}
