/*
 * Order parameters nesting one target object and a product list; both are created eagerly, so
 * callers can fill them directly.
 */
package com.renverix.commhelper.bean.netmonitor.req;

public class OrderProduct_PrmIn4GFly {
	/** 订购类型（2：生成订单通用产品订购）照填 */
	public int order_type = 2;
	/** 发送短信标识（0：发送 1：不发送）默认发送填0 */
	public int send_sms;
		
	public OrderProduct_ObjectInfo object_info = new OrderProduct_ObjectInfo();
	public OrderProduct_UserProductList4G user_product_list = new OrderProduct_UserProductList4G();



}
