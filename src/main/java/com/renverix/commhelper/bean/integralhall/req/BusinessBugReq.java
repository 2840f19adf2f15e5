/*
 * Request bean sent with version 1, act 78 and fromclient "0", its parameters held in prmIn.
 */
package com.renverix.commhelper.bean.integralhall.req;

public class BusinessBugReq {
	public int version = 1;
	// 接口编号
	public int act = 78;
	// 客户端类型 android:1。iphone:2。web:3。wap:4。
	public String fromclient = "0";
	public BusinessBugReq_PrmIn prmIn = new BusinessBugReq_PrmIn();
}
