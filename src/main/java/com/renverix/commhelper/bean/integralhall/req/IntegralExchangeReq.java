/*
 * Request bean for a points exchange, sent with version 1, act 79 and fromclient "0", parameters
 * in prmIn.
 */
package com.renverix.commhelper.bean.integralhall.req;

public class IntegralExchangeReq {
	public int version = 1;
	// 接口编号
	public int act = 79;
	// 客户端类型 android:1。iphone:2。web:3。wap:4。
	public String fromclient = "0";
	public IntegralExchangeReq_PrmIn prmIn = new IntegralExchangeReq_PrmIn();
}
