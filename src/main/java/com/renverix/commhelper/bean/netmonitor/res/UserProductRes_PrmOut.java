/*
 * Product-list response payload: a monthly flow total plus the per-product UserProduct entries.
 */
package com.renverix.commhelper.bean.netmonitor.res;

import java.util.ArrayList;

public class UserProductRes_PrmOut {

	/** 月度（包月）所有产品流量总和*/
	public long yd_sum;
	
	/** 返回产品列表（组） */
	public ArrayList<UserProduct> items;

}
