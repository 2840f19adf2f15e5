/*
 * Response payload with two BestProduct lists, so each entry carries the request fields along with
 * isHot and the deal descriptions.
 */
package com.renverix.commhelper.bean.netmonitor.res;

import com.renverix.commhelper.bean.netmonitor.req.BestProduct;

import java.util.ArrayList;

public class BestProductRes_PrmOut {
	
	/** 返回产品列表（组） */
	public ArrayList<BestProduct> data;

	/** 国漫的产品信息 */
	public ArrayList<BestProduct> items;
}
