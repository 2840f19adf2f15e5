/*
 * Request envelope pairing a fixed version and act code with a parameter object.
 */
package com.renverix.commhelper.bean.netmonitor.req;

/**
 * 黄金流量优选
 */
public class BestProductReq {

	public int version = 1;
	public int act = 53;
	public BestProductReq_PrmIn prmIn = new BestProductReq_PrmIn();

}
