package com.renverix.commhelper.bean.integralhall.req;

/**
 * Parameters for OrderReq; every field is a string, including bingoTime and product_id.
 */
public class OrderReq_PrmIn {
	// 操作类型
	public String operate_type;
	// 产品编号
	public String product_id;
	// 中奖时间
	public String bingoTime;
	// 产品名称
	public String productName;
	// 销售表ID
	public String sale_id;
	// 当前APP客户端当前用户号码
	public String fromtelphone;
	// 手机归属地ID
	public String home_city;
	// 授权码
	public String authorizationCode;
	// 验证码
	public String verifyCode;
}
