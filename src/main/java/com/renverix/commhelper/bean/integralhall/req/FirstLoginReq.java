/*
 * Request bean sent with version 1, act 64 and fromclient "0", its parameters held in prmIn.
 */
package com.renverix.commhelper.bean.integralhall.req;

public class FirstLoginReq {
	public int version = 1;
	// 接口编号
	public int act = 64;
	// 客户端类型 android:1。iphone:2。web:3。wap:4。
	public String fromclient = "0";
	public FirstLoginReq_PrmIn prmIn = new FirstLoginReq_PrmIn();
}
