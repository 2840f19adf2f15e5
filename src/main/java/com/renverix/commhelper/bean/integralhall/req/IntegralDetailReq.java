/*
 * Request bean sent with version 1, act 76 and fromclient "0", its parameters held in prmIn.
 */
package com.renverix.commhelper.bean.integralhall.req;

public class IntegralDetailReq {
	public int version = 1;
	// 接口编号
	public int act = 76;
	// 客户端类型 android:1。iphone:2。web:3。wap:4。
	public String fromclient = "0";
	public IntegralDetailReq_PrmIn prmIn = new IntegralDetailReq_PrmIn();
}
