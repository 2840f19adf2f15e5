package com.renverix.commhelper.bean.netmonitor.req;

/**
 * Single-product order body: opr_code starts at 1 and obj_type at 0, while send_sms and inure_type
 * default to 0 (send SMS, take effect immediately).
 */
public class OrderProduct_PrmIn {
	
	/** 订购对象类型（ 2：(联通)在用号码 3：货源号码），取值 0 */
	public int obj_type = 0;
	/** 订购对象号码 */
	public String obj_id;
	/** 客户当前所在地市 */
	public int home_city;
	/** 操作代码（ 1：订购 2：退订），取值 1 */
	public int opr_code = 1;
	/** 发送短信标识（0：发送 1：不发送）*/
	public int send_sms;
	/** 产品id */
	public long product_id;
	/** 生效方式（ 0：立即生效 1：次月生效） */
	public int inure_type;
	
	/** 当前机器码 */
	public String imei;
	/** 转发手机号码 */
	public String fromtelphone;
	/** 客户端上报的包名 */
	public String packagename;

}
