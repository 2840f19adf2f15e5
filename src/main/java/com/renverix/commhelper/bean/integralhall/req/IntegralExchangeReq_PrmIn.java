package com.renverix.commhelper.bean.integralhall.req;

/**
 * The int fields opr_code, inure_type and send_sms default to 0, which is already a listed code.
 */
public class IntegralExchangeReq_PrmIn {
	// 产品id
	public String product_id;
	// 包名
	public String packagename = "com.renverix.commhelper";
	// 产品类型0-4G、1-移动惠省、2-视频业务（详见产品目录表）
	public String obj_type;
	// 手机IMEI
	public String imei;
	// 手机号码
	public String fromtelphone;
	// 手机归属地
	public String home_city;
	// 商品类型 0 积分抵扣 1优惠券
	public int opr_code;
	// 送达类型 0-激活码，1-激活码+密码，2-客户充值，3-生日礼包，4-通用sim卡，9-兑换码
	public int inure_type;
	// 0短信通知 1手机详单 2用户详单 3不通知
	public int send_sms;
	// 产品业务号码
	public String obj_id;
}
