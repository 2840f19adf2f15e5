package com.renverix.commhelper.bean.netmonitor.req;

/**
 * One product entry with opr_code preset to 1; the time fields are yyyymmdd strings and start
 * null.
 */
public class OrderProduct_UserProduct {
	
	/** 生效方式（ 0：立即生效 1：次月生效） */
	public int inure_type;
	/** 订购产品ID */
	public long product_id;
	/** 订单生效时间 yyyymmdd*/
	public String inure_time;
	/** 订单失效时间 yyyymmdd*/
	public String expire_time;
	/** 操作代码（ 1：订购 2：退订），取值 1 */
	public int opr_code = 1;

}
