/*
 * Request bean sent with version 1, act 81 and fromclient "0", its parameters held in prmIn.
 */
package com.renverix.commhelper.bean.integralhall.req;

public class ProductHistoryReq {
	public int version = 1;
	// 接口编号
	public int act = 81;
	// 客户端类型 android:1。iphone:2。web:3。wap:4。
	public String fromclient = "0";
	public ProductHistoryReq_PrmIn prmIn = new ProductHistoryReq_PrmIn();

}
