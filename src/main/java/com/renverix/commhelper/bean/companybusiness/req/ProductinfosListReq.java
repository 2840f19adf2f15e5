/*
 * Envelope with version 1, act 201 and a prmIn of appid and requestType.
 */
package com.renverix.commhelper.bean.companybusiness.req;

/**
 * 根据商品编码获取产品信息
 * 
 */
public class ProductinfosListReq {
	public int version = 1;
	public int act = 201;
	public ProductinfosList_PrmIn prmIn = new ProductinfosList_PrmIn();
}
