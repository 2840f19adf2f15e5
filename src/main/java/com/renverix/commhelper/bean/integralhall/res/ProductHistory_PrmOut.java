/*
 * Output block with a numeric status code and a ProductHistoryInfo list that is null until
 * assigned.
 */
package com.renverix.commhelper.bean.integralhall.res;

import com.renverix.commhelper.bean.integralhall.ProductHistoryInfo;

import java.util.List;

public class ProductHistory_PrmOut {

	
	public int resp_code;
//描述
	public String resp_desc;
	public List<ProductHistoryInfo> data;
}
