/*
 * Output block with a numeric status code and a ProductInfo list that is null until assigned.
 */
package com.renverix.commhelper.bean.integralhall.res;

import com.renverix.commhelper.bean.integralhall.ProductInfo;

import java.util.List;

/**
 * 功能描述：底价商城列表
 * 
 * 
 */
public class PreferencehallRes_PrmOut {
	public int resp_code;
	public String resp_desc;

	public List<ProductInfo> data;
}
