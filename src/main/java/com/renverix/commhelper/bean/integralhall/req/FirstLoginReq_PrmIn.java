package com.renverix.commhelper.bean.integralhall.req;

/**
 * Parameters for FirstLoginReq; the service flags are string codes, for example colorprint "2"
 * meaning no color print is ordered.
 */
public class FirstLoginReq_PrmIn {
	// IMEI
	public String imei;
	// 当前APP客户端当前用户号码
	public String fromtelphone;
	// 包名
	public String packagename;
	// 1、8位日历版彩铃；2、0位挂尾版彩铃；3、个性化彩印
	public String orderproductid;
	public String ordertype;
	// 订单标示：
	// 0、套餐变更立即生效-实时计费； 1、套餐变更次月生效-按月计费；
	// 3、成员新增立即生效-实时计费；30、成员新增次月生效-按月计费；
	// 13、成员取消实时生效-实时计费；40、成员取消次月生效-按月计费；
	public String ordertypedesc;
	public String ordertime;
	// 手机号（首次彩印成功时需传入）
	public String mulnumber;
	// 手机归属地
	public String home_city;
	// 备注
	public String remark;
	// 0 登陆 1 撤销
	public String login139;
	// 0 申请飞信,1取消飞信
	public String prinofen;
	// 0申请彩铃,1取消彩铃
	public String colorbell;
	// 0申请彩印,1取消,2没有订彩印
	public String colorprint;
}
