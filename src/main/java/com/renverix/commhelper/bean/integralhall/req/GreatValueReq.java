/*
 * Request bean with version 1, act 80 and fromclient "0", parameters in prmIn.
 */
package com.renverix.commhelper.bean.integralhall.req;

public class GreatValueReq {
	public int version = 1;
	public int act = 80;
	// 客户端类型 android:1。iphone:2。web:3。wap:4。
	public String fromclient = "0";
	public GreatValueReq_PrmIn prmIn = new GreatValueReq_PrmIn();
}
