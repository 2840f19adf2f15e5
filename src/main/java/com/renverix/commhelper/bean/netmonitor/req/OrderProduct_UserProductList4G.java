/*
 * Uses the same field name as the single-product wrapper, but holds a list that starts empty.
 */
package com.renverix.commhelper.bean.netmonitor.req;

import java.util.ArrayList;

public class OrderProduct_UserProductList4G {
	
	/** 订购产品	列表 */
	public ArrayList<OrderProduct_UserProduct> user_product = new ArrayList<OrderProduct_UserProduct>();

}
