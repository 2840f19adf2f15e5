/*
 * Order request envelope with a fixed version and act code and a pre-built parameter object.
 */
package com.renverix.commhelper.bean.netmonitor.req;

/**
 * 订购接口
 */
public class OrderProductReq {

	public int version = 1;
	public int act = 62;
	public OrderProduct_PrmIn prmIn = new OrderProduct_PrmIn();
	
}
