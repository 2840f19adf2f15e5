/*
 * Wraps a single pre-created product under the field name user_product.
 */
package com.renverix.commhelper.bean.netmonitor.req;

public class OrderProduct_UserProductList {
	
	/** 订购产品	列表 */
	public OrderProduct_UserProduct user_product = new OrderProduct_UserProduct();

}
